/*
 * Maps a JSON object to a LeveratorAction subtype by its "actionIdentifier" string, reading the
 * fields from the nested "action" object with a plain Gson instance. Every missing or unknown
 * piece falls back to NoAction rather than throwing.
 */
package com.cyvitec.cyvitec.push.leverator

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

fun deserializeLeveratorAction(jsonObject: JsonObject?): LeveratorAction {
    jsonObject?.let { element ->
        element["actionIdentifier"]?.let {
            val actionIdentifier = element["actionIdentifier"].asString
            val builder = GsonBuilder()
            val gson = builder.create()
            // The identifier alone is not enough: {"actionIdentifier":"web"} with no "action" key
            // returns NoAction.
            val data = element["action"] ?: return LeveratorAction.NoAction
            // Matching is exact and case-sensitive, so "Web" or "inapp" falls to NoAction.
            return when (actionIdentifier) {
                "refreshData" -> gson.fromJson(data, LeveratorAction.RefreshData::class.java)
                "web" -> gson.fromJson(data, LeveratorAction.WebViewAction::class.java)
                "direct" -> gson.fromJson(data, LeveratorAction.DirectUrlAction::class.java)
                "inApp" -> {
                    gson.fromJson(data, LeveratorAction.NavigationAction::class.java)
                }
                else -> LeveratorAction.NoAction
            }
        } ?: run {
            return LeveratorAction.NoAction
        }
    } ?: run {
        return LeveratorAction.NoAction
    }
}
