/*
 * Carries three nullable lists of integer IDs: suggested, avoided and excluded.
 */
package com.cyvitec.cyvitec.models.network

data class SuggestionResponse(
    val suggest: List<Int>?,
    val avoid: List<Int>?,
    val exclude: List<Int>?
)
