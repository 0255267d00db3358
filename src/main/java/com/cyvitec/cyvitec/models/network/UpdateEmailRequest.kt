/*
 * Carries a user's name and email for an update; password may be omitted when constructing.
 */
package com.cyvitec.cyvitec.models.network

data class UpdateEmailRequest (    
        val name: String,
        val email: String,
        val password: String = ""    
): UpdateUserRequest
