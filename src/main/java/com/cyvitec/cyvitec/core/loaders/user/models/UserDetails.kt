/*
 * Holds user, oven and term status data together; every field defaults to null, so any subset may
 * be present.
 */
package com.cyvitec.cyvitec.core.loaders.user.models

import com.cyvitec.cyvitec.models.Oven
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.models.network.TermStatusesItem

data class UserDetails(
    val user: User? = null,
    val oven: Oven? = null,
    val termStatuses: List<TermStatusesItem>? = null,
)
