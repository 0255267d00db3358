/*
 * Bundles login credentials; type is "user" unless given otherwise.
 */
package com.cyvitec.cyvitec.models.network

data class LoginRequest(
    val email: String,
    val password: String,
    val type: String = "user"
)
