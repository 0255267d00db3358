/*
 * Pairs the token returned on user creation with a CreateUser value.
 */
package com.cyvitec.cyvitec.models.network

import com.cyvitec.cyvitec.models.CreateUser

data class CreateUserResponse(
        val token: String,
        val user: CreateUser
)
