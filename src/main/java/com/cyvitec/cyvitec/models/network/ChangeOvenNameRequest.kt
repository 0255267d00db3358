/*
 * Immutable request body holding one name string; instances are equal when their names match.
 */
package com.cyvitec.cyvitec.models.network

data class ChangeOvenNameRequest(
    val name: String
)
