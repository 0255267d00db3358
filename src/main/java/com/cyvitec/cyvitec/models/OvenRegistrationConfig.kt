/*
 * Parcelable model of one oven registration option read by Gson, where three snake_case JSON keys
 * map to renamed properties and oven_model keeps its JSON key and may be null.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OvenRegistrationConfig(
    @SerializedName("display_name")
    val name: String,
    @SerializedName("hero_image")
    val image: String,
    @SerializedName("registration_method")
    val registrationMethod: String,
    val oven_model: String?
) : Parcelable
