/*
 * Holds an error flag, message and status, each optional and null by default.
 */
package com.cyvitec.cyvitec.models.network

data class PushTokenResponse(val error: Boolean? = null, val message: String? = null, val status: String? = null)
