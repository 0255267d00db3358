/*
 * Wraps one integer term ID in the field termid.
 */
package com.cyvitec.cyvitec.models.network

data class TermSkipRequest(
    val termid: Int
)
