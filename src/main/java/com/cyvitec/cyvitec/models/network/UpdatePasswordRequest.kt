/*
 * Carries name, email, and both the old and new password for a user update.
 */
package com.cyvitec.cyvitec.models.network

data class UpdatePasswordRequest (
        val name: String,
        val email: String,
        val passwordOld: String,
        val password: String
): UpdateUserRequest
