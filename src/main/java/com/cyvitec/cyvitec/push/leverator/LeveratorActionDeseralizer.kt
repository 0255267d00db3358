/*
 * Gson adapter that hands LeveratorAction parsing to the shared deserializeLeveratorAction
 * function.
 */
package com.cyvitec.cyvitec.push.leverator

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class LeveratorActionDeseralizer : JsonDeserializer<LeveratorAction> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LeveratorAction {
        // Arrays, primitives and JSON null become null here, which the parser maps to NoAction.
        return deserializeLeveratorAction(json as? JsonObject)
    }
}
