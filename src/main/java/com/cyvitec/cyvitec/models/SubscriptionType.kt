/*
 * Describes a subscription plan that Gson parses from JSON and that Android passes between
 * components as a Parcelable. Each @SerializedName field accepts either its snake_case key or its
 * camelCase alternate. As a SelectorItem, it is labelled by its selection count.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.views.SelectorItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionType(override val id: String,
                            @SerializedName(value = "max_selections", alternate = arrayOf("maxSelections")) val maxSelections: Int,
                            val shippingCents: Int = 0,
                            val type: String? = "nx1",
                            @SerializedName(value = "price_cents", alternate = arrayOf("priceCents")) val fullPriceCents: Int,
                            @SerializedName(value = "name", alternate = arrayOf("typeName")) val name: String,
                            @SerializedName(value = "description", alternate = arrayOf("typeDescription")) val description: String): Parcelable, SelectorItem {

    /**
     * The selector label is only the selection count, so a maxSelections of 3 shows "3".
     */
    override val displayText: String
        get() = "$maxSelections"

    fun formattedShippinPrice(): String{
        // Zero shipping shows the literal "Free" instead of a formatted zero amount, and any other
        // value goes through centsToCurrencyString.
        return if (shippingCents == 0){
            "Free"
        }
        else {
            shippingCents.centsToCurrencyString()
        }
    }
}
