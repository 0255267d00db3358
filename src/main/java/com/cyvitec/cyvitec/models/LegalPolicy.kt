package com.cyvitec.cyvitec.models

/**
 * One entry of the CDN's legal/policies.json: the title shown in the list and the page it opens.
 */
data class LegalPolicy(
    val title: String,
    val url: String
)
