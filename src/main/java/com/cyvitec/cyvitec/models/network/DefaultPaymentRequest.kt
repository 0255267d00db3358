/*
 * Holds a single sourceid string value.
 */
package com.cyvitec.cyvitec.models.network

data class DefaultPaymentRequest(
        val sourceid: String
)
