/*
 * Kinds of mode value; SerializedName maps lowercase JSON strings such as "time" to each constant.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

enum class OvenModeType {
  @SerializedName("time") TIME,
  @SerializedName("temperature") TEMPERATURE,
  @SerializedName("index") INDEX
}
