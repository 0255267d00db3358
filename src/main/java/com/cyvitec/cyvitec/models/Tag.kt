/*
 * Models a tag read from JSON by Gson, turns its raw display-mode string into a TagDisplayMode,
 * normalizes its image address into a full URL, and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * (id, title, collapsedTitle, description, imageURLString, displayMode), or the read values land
 * in the wrong fields.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tag(val id: Int,
               val title: String,
               val collapsedTitle: String?,
               val description: String,
               @SerializedName("image")
               val imageURLString: String,
               @SerializedName("displayMode", alternate = ["display_mode"])
               val displayMode: String?
) : Parcelable {

    /**
     * Matching is exact and case-sensitive, so null, an unlisted value or a differently cased
     * string all give UNKNOWN.
     */
    fun displayMode() : TagDisplayMode {
        return when(displayMode) {
            "icon" -> TagDisplayMode.ICON
            "banner_text" -> TagDisplayMode.BANNER
            "customize_it_icon" -> TagDisplayMode.CUSTOMIZE_IT_ICON
            "menu_subtitle" -> TagDisplayMode.SUBTITLE
            "menu_category" -> TagDisplayMode.CATEGORY
            "hidden" -> TagDisplayMode.HIDDEN
            "chef_category_jumbo" -> TagDisplayMode.JUMBO_CATEGORY
            "chef_category_medium" -> TagDisplayMode.MEDIUM_CATEGORY
            "chef_category" -> TagDisplayMode.CHEF_CATEGORY
            "chef_category_tiny" -> TagDisplayMode.TINY_CATEGORY
            "ingredient_category" -> TagDisplayMode.INGREDIENT_CATEGORY
            "timer_category" -> TagDisplayMode.TIMER_CATEGORY
            "nutrition_note" -> TagDisplayMode.NUTRITION_NOTE
            "meal_banner_top_leading" -> TagDisplayMode.MEAL_BANNER_TOP_LEADING
            "meal_banner_top_center" -> TagDisplayMode.MEAL_BANNER_TOP_CENTER
            "meal_banner_top_trailing" -> TagDisplayMode.MEAL_BANNER_TOP_TRAILING
            "meal_banner_top_jumbo" -> TagDisplayMode.MEAL_BANNER_TOP_JUMBO
            "warning" -> TagDisplayMode.WARNING
            else -> TagDisplayMode.UNKNOWN
        }
    }

    fun fetchURL() : String {
        if (imageURLString.isBlank()) {
            return ""
        } else if (imageURLString.contains("http")) {
            return imageURLString
        } else if (imageURLString.contains("//", true)) {
            return "https:" + imageURLString
        } else {
            return "https://" + imageURLString
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(collapsedTitle)
        parcel.writeString(description)
        parcel.writeString(imageURLString)
        parcel.writeString(displayMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            // Reads follow the write order, and the !! on title, description and image match their
            // non-null declared types.
            return Tag(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
