package com.cyvitec.cyvitec.models.network

/**
 * The JWT returned by login, sign-up and token refresh.
 */
data class TokenResponse(
    val token: String
)
