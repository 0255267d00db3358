/*
 * Pairs a displayed title with an integer value; equality compares both.
 */
package com.cyvitec.cyvitec.order.util

data class ResponseOption(val title: String, val value: Int)
