package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

data class Oven (
  val id: String,
  val type: String,
  val model: String,
  val name: String,
  @SerializedName("cyvitec") val cyvitecOvenInfo: CyvitecOvenInfo?
) {
  /**
   * Only type "cyvitec" counts as a Cyvitec oven. Model "gen2" gives Gen2, and any other Cyvitec
   * model gives AirVala.
   */
  val make: OvenMake
    get() =
      if (type == "cyvitec") {
        if (model == "gen2") {
          OvenMake.Gen2
        } else {
          OvenMake.AirVala
        }
      } else {
        OvenMake.Other
      }
}
