/*
 * Groups the name, email and password for creating a user, and callers may omit notes.
 */
package com.cyvitec.cyvitec.models.network

data class CreateUserRequest(
        val name: String,
        val email: String,
        val password: String,
        val notes: String = ""
)
