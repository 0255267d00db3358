/*
 * Closed set of oven makes, Gen2, AirVala and Other, each a singleton holding its lowercase string
 * name. Each is Parcelable on its own, and parseOvenMake maps such a string back to a make.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcel
import android.os.Parcelable

/**
 * toString is a plain property, not an override of Any.toString(), so printing a make does not
 * show this string.
 */
sealed class OvenMake(val toString: String): Parcelable {
  object Gen2 : OvenMake("gen2") {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Gen2> = object : Parcelable.Creator<Gen2> {
      override fun createFromParcel(parcel: Parcel): Gen2 {
        // Consumes the int written by writeToParcel so the parcel's read position stays aligned;
        // the value itself is ignored.
        parcel.readInt()
        return Gen2
      }

      override fun newArray(size: Int): Array<Gen2?> {
        return arrayOfNulls(size)
      }
    }
  }
  object AirVala : OvenMake("airvala") {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AirVala> = object : Parcelable.Creator<AirVala> {
      override fun createFromParcel(parcel: Parcel): AirVala {
        parcel.readInt()
        return AirVala
      }

      override fun newArray(size: Int): Array<AirVala?> {
        return arrayOfNulls(size)
      }
    }
  }
  object Other : OvenMake("unknown") {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
      override fun createFromParcel(parcel: Parcel): Other {
        parcel.readInt()
        return Other
      }

      override fun newArray(size: Int): Array<Other?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/**
 * Matches exact lowercase strings only; anything else, including "unknown" and mixed case, yields
 * Other.
 */
fun String.parseOvenMake(): OvenMake {
  return when(this){
    "gen2" -> OvenMake.Gen2
    "airvala" -> OvenMake.AirVala
    else -> OvenMake.Other
  }
}
