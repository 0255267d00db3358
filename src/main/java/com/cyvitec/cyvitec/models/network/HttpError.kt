/*
 * Pairs an error message text with a boolean error flag.
 */
package com.cyvitec.cyvitec.models.network

data class HttpError(
    val message: String,
    val error: Boolean
)
