/*
 * Ties a term to a user by integer ids, with nullable subscription-type and sub-term ids and
 * optional notes.
 */
package com.cyvitec.cyvitec.models.network

data class UserTermStatus (
        val termid: Int,
        val userid: Int,
        val subscriptionTypeID: String?,
        val subTermID: String?,
        val notes: String = ""
)
