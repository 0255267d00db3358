/*
 * Turns JSON of two shapes into an Address: the address fields are either nested in an "address"
 * object or sit at the top level beside the name and phone. Each string field falls back to an
 * empty string when it is missing or JSON null. The ship period list is parsed with a plain Gson
 * and falls back to an empty list.
 */
package com.cyvitec.cyvitec.core.network.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.cyvitec.cyvitec.models.Address
import com.cyvitec.cyvitec.models.ShipPeriodInfo
import java.lang.reflect.Type

class AddressSerializer : JsonDeserializer<Address> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Address {

        // A null element, or a non-object such as an array, throws here instead of producing a
        // default Address.
        val jsonObject = json!!.asJsonObject

        // Prefers "userName", then "name". If both are missing or null it is an empty string.
        val userName =
            jsonObject.get(
                "userName"
            )?.takeUnless { it.isJsonNull }?.asString
                ?: jsonObject.get(
                    "name"
                )?.takeUnless { it.isJsonNull }?.asString
                ?: ""
        val phone =
            jsonObject.get(
                "phone"
            )?.takeUnless { it.isJsonNull }?.asString
                ?: ""

        // The address fields are either nested under "address" or sit at the top level
        val address =
            if (jsonObject.has("address")) jsonObject.get("address").asJsonObject else jsonObject

        val line1 = address.get("line1")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val line2 = address.get("line2")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val city = address.get("city")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val state = address.get("state")?.takeUnless { it.isJsonNull }?.asString ?: ""

        // Accepts either key, so {"postal_code": "12345"} yields zipCode "12345".
        val zipCode = address.get("zipCode")?.takeUnless { it.isJsonNull }?.asString
            ?: address.get("postal_code")?.takeUnless { it.isJsonNull }?.asString
            ?: ""

        // isDefault is read from the outer object even when the other fields are nested.
        val isDefault =
            jsonObject.get("isDefault")?.takeUnless { it.isJsonNull }?.asBoolean ?: false

        // This plain Gson has none of the adapters registered in GsonHelpers, so they do not apply
        // to the list items.
        val gson =
            GsonBuilder().create()

        val shipPeriodInfo: List<ShipPeriodInfo> =
            if (jsonObject.has("shipPeriodInfo")) {

                val jsonArray =
                    jsonObject.get("shipPeriodInfo").asJsonArray

                gson.fromJson<List<ShipPeriodInfo>>(jsonArray, object : TypeToken<List<ShipPeriodInfo>>() {}.type)!!
            } else {
                emptyList()
            }

        return Address(
            userName,
            line1,
            line2,
            city,
            state,
            zipCode,
            phone,
            isDefault,
            shipPeriodInfo
        )
    }
}
