/*
 * Holds one cooking step (mode, optional temperature, optional cook time) and makes it Parcelable
 * by hand, writing a presence flag before each nullable Int.
 */
package com.cyvitec.cyvitec.oven.cook

import android.os.Parcel
import android.os.Parcelable

import com.cyvitec.cyvitec.core.extension.formatAsTimeString

data class RecipeStep(
    val cookMode: String,
    val temperature: Int?,
    val cookTime: Int?
): Parcelable {
    /**
     * Derived once at construction and not parceled; createFromParcel rebuilds it from cookTime.
     */
    val timeString: String? = cookTime?.formatAsTimeString()

    override fun describeContents(): Int  = 0

    /**
     * Order must match createFromParcel: temperature null and cookTime 90 writes cookMode, 0, 1,
     * 90.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cookMode)
        if (temperature == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(temperature)
        }

        if (cookTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cookTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipeStep> {
        override fun createFromParcel(parcel: Parcel): RecipeStep {
            return RecipeStep(
                cookMode = parcel.readString()!!,
                temperature = if (parcel.readInt() != 0) parcel.readInt() else null,
                cookTime = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<RecipeStep?> {
            return arrayOfNulls(size)
        }
    }
}
