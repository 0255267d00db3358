/*
 * Builds a push token request whose token type defaults to "fcm".
 */
package com.cyvitec.cyvitec.models.network

import android.os.Build

data class PushTokenRequest(
        val token_type: String = "fcm",
        val push_tokens: Map<String,String>) { // map phone_model -> token

    companion object {
        fun forOneToken(token: String) : PushTokenRequest {
            // Keys the token by Build.MODEL, giving a map with a single entry.
            val pushTokens = mapOf<String, String>(Build.MODEL to token)
            return PushTokenRequest(push_tokens = pushTokens)
        }
    }

}
