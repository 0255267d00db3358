/*
 * Holds a text and a button title, both defaulting to empty strings.
 */
package com.cyvitec.cyvitec.models.network

data class TOSResponse(
    val text: String = "",
    val buttonTitle: String = ""
)
