/*
 * Profile fields nested in User, where null token maps are read as empty; only email is mutable.
 */
package com.cyvitec.cyvitec.models

data class UserInfo(
        val name : String,
        var email: String,
        val qaModeEnabled: Boolean,
        val isEmployee: Boolean,
        val goodCustomer: Boolean,
        val emailVerified: Boolean,
        val fcmTokens: Map<String, String>?,
        val pushTokens: Map<String, String>?
)
