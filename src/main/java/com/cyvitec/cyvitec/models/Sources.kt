/*
 * One batch of payment sources, with total count and a has-more flag.
 */
package com.cyvitec.cyvitec.models

data class Sources(val has_more: Boolean, val total_count: Int, val data: List<PaymentSource> = listOf())
