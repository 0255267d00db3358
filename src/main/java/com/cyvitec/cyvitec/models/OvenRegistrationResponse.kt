/*
 * Gson model of a versioned response holding the list of oven registration options.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

data class OvenRegistrationResponse(
    val version: Int,
    @SerializedName("registration_methods")
    val registrationMethods: List<OvenRegistrationConfig>
)
