/*
 * Immutable nutrient entry holding name, value, unit and daily-value percentage as strings, made
 * Parcelable so it can be passed through an Android Parcel.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcel
import android.os.Parcelable

data class NutritionalInfo(
  val key: String,
  val name: String,
  val value: String,
  val unit: String,
  val dailyValuePercentage: String
): Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Writes in constructor order; createFromParcel reads in the same order, so the two must change
   * together.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(key)
    out.writeString(name)
    out.writeString(value)
    out.writeString(unit)
    out.writeString(dailyValuePercentage)
  }

  /**
   * Named CREATOR so Android finds the static factory field it looks up on Parcelable classes.
   */
  companion object CREATOR : Parcelable.Creator<NutritionalInfo> {
    override fun createFromParcel(parcel: Parcel): NutritionalInfo {
      return NutritionalInfo(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<NutritionalInfo?> {
      return arrayOfNulls(size)
    }
  }
}
