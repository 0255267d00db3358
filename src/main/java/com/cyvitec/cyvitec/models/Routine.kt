/*
 * Parcelable wrapper around an optional routine id, so it can be passed between Android
 * components; the parcel carries only that single nullable string.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Only field on this should be ID until we move routine id")
data class Routine(val id: String? = null) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
      out: Parcel,
      flags: Int
  ) {
    out.writeString(id)
  }

  companion object CREATOR : Parcelable.Creator<Routine> {
    override fun createFromParcel(parcel: Parcel): Routine {
      // Reads back the one string written by writeToParcel, so a null id round-trips as null.
      return Routine(
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Routine?> {
      return arrayOfNulls(size)
    }
  }
}
