/*
 * Enum with one value, which Gson reads and writes as the JSON string "sectioned".
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

enum class PresentationStyle {
    @SerializedName("sectioned") SECTIONED
}
