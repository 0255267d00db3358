/*
 * Replaces placeholders in push payload strings with the token and current user details, and turns
 * string maps into Android Bundles.
 */
package com.cyvitec.cyvitec.push.leverator

import android.os.Bundle

import com.cyvitec.cyvitec.core.CurrentUser

const val leveratorDataKey = "payloadID"

suspend fun Map<String, String>?.subLeaverVars(currentUser: CurrentUser, token: String): Map<String, String> {
    if (this == null) return emptyMap()

    return mapValues {
        it.value.subLeaverVars(currentUser, token)
    }
}

suspend fun String?.subLeaverVars(currentUser: CurrentUser, token: String): String {
    // A null string becomes empty text.
    if (this == null) return ""

    var result: String = this
    // An empty token leaves %TOKEN% in the text.
    if (token.isNotEmpty()) {
        result = result.replace("%TOKEN%", token)
    }
    // With no user, or a null field, that placeholder stays as is; userId 42 turns %USERID% into
    // 42.
    currentUser.get()?.userId?.toString()?.let { result = result.replace("%USERID%", it) }
    currentUser.get()?.email?.let { result = result.replace("%EMAIL%", it) }

    return result
}

/**
 * Each entry becomes a string extra under the same key.
 */
fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()

    forEach {
        bundle.putString(it.key, it.value)
    }

    return bundle
}
