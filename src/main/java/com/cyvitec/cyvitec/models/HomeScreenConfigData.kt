/*
 * Home screen configuration that holds only the sign-up prompt data.
 */
package com.cyvitec.cyvitec.models

data class HomeScreenConfigData(
        val signUpPrompt: SignUpData
)
