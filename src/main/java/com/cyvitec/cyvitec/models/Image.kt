/*
 * Describes an image by its hash, URL, key, caption, dominant color and filename, and makes it
 * Parcelable so it can pass between Android components. writeToParcel and CREATOR must keep the
 * same six-string order.
 */
package com.cyvitec.cyvitec.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.cyvitec.cyvitec.core.utils.parseImageURL

data class Image(
    val hash: String,
    val url: String,
    val key: String,
    val caption: String,
    val dominantColor: String,
    val filename: String
) : Parcelable {
    fun fetchURL() = url.parseImageURL()

    /**
     * Parses the URL that fetchURL returns into an Android Uri.
     */
    fun fetchURI(): Uri = Uri.parse(fetchURL())

    override fun describeContents() = 0

    /**
     * Writes the six fields in declaration order. createFromParcel reads them back by position, so
     * reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(hash)
        writeString(url)
        writeString(key)
        writeString(caption)
        writeString(dominantColor)
        writeString(filename)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Image> {
            // Each read uses !!, so a null string in the parcel throws a NullPointerException and
            // no Image is built.
            override fun createFromParcel(parcel: Parcel) = Image(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}
