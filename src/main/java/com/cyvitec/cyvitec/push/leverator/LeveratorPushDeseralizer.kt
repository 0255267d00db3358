/*
 * Builds a LeaveratorPush for Gson from a payload with top-level requiresInteraction, showPopUp
 * and actions fields and an aps.alert object that holds title, subTitle and body.
 */
package com.cyvitec.cyvitec.push.leverator

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class LeveratorPushDeseralizer : JsonDeserializer<LeaveratorPush> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LeaveratorPush {
        // Anything that is not a JSON object, null included, throws IllegalStateException.
        if (json !is JsonObject) error("This should not be null")

        // Each field read below throws if its key is missing or has another JSON type.
        var alert = json.get("aps").asJsonObject.get("alert").asJsonObject

        val requiresInteraction = json.get("requiresInteraction").asBoolean
        val showPopUp = json.get("showPopUp").asBoolean

        val title = alert.get("title").asString
        val subtitle = alert.get("subTitle").asString
        val message = alert.get("body").asString

        // The actions array is kept as raw JSON text, for example "[]" when it is empty.
        val actions = json.get("actions").asJsonArray.toString()

        return LeaveratorPush(requiresInteraction= requiresInteraction, showPopUp= showPopUp, title= title, subTitle= subtitle, body= message, actions = actions)
    }
}
