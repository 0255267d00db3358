/*
 * Turns a JSON object into a ButtonAction by pairing its "actionIdentifier" string with the action
 * parsed by deserializeLeveratorAction. Any input that is not an object, or that lacks that key,
 * becomes ButtonAction("", NoAction).
 */
package com.cyvitec.cyvitec.push.leverator

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.cyvitec.cyvitec.models.ButtonAction
import java.lang.reflect.Type

class ButtonLeveratorActionDeseralizer : JsonDeserializer<ButtonAction> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ButtonAction =
        (json as? JsonObject)?.let { jsonObject ->
            val action = deserializeLeveratorAction(json)
            // The same key also picks the action subtype in deserializeLeveratorAction, so
            // {"actionIdentifier":"web",...} both names the button and yields a WebViewAction.
            val identifier = jsonObject["actionIdentifier"]?.asString ?: return@let null
            ButtonAction(
                identifier,
                action
            )
        } ?: kotlin.run {
            ButtonAction(
                "",
                LeveratorAction.NoAction
            )
        }
}
