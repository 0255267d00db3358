/*
 * Carries a response's status string and error flag.
 */
package com.cyvitec.cyvitec.models.network

import java.util.Locale

data class GenericResponse(
    val status: String,
    val error: Boolean
) {
    /**
     * Compares case-insensitively, so "OK" and "ok" both give true.
     */
    val success = status.lowercase(Locale.getDefault()) == "ok"
}
