/*
 * Builds one MenuComponents value from a JSON component object, chosen by its "type" string.
 * deserialize reads type, id and the "properties" object, then passes the properties and id to one
 * private parser per known type. Most parsers let Gson map properties onto the matching data class
 * and then copy in the top-level id. Each parser catches its own exceptions, logs them and returns
 * MenuComponents.Unknown, so bad properties yield Unknown rather than an exception from that
 * parser.
 */
package com.cyvitec.cyvitec.models.menucomponents

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.cyvitec.cyvitec.core.network.GsonHelpers
import java.lang.reflect.Type
import timber.log.Timber

class MenuComponentDeSerializer : JsonDeserializer<MenuComponents> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MenuComponents {
        val jsonObj = json as JsonObject
        val type = jsonObj["type"].asString
        val id: String? = jsonObj["id"].asString
        // Without a properties object, Unknown is returned before the type is checked, even for
        // known types.
        val obj = jsonObj["properties"] as? JsonObject ?: return MenuComponents.Unknown

        return when (type) {
            "textImageStack" -> textImageStack(obj, id!!)
            "backgroundImageHeader" -> backgroundImageHeader(obj, id!!)
            "menuFeedback" -> menuFeedback(obj, id!!)
            "mealWithExtra" -> mealExtra(obj, id!!)
            "animatedMealCarousel" -> parseAsAnimatedMealCarousel(obj, id!!)
            "meal" -> asMeal(obj, id!!)
            "oldWorldMenu" -> MenuComponents.Unknown
            "textBanner" -> asTextBanner(obj, id!!)
            "twoMealPicker" -> asTwoMealPicker(obj, id!!)
            else -> {
                // Only unrecognized types are logged; "oldWorldMenu" also becomes Unknown, but
                // without a log entry.
                Timber.e("Unknown MenuComponent type: $type")
                MenuComponents.Unknown
            }
        }
    }

    private fun parseAsAnimatedMealCarousel(obj: JsonObject, id: String) = try {
        // A missing key makes obj["buttonTitle"] null, and the resulting exception falls to the
        // catch below.
        val buttonTitle = obj["buttonTitle"].asString
        // The cast throws if mealOptions is missing or is not an array, which also ends in
        // Unknown.
        val mealChoices = (obj["mealOptions"] as JsonArray).let {
            // The anonymous TypeToken subclass keeps the List element type, which a plain class
            // literal would lose to erasure.
            GsonHelpers.gson.fromJson<List<AnimatedMealCarouselChoice>>(
                it,
                object : TypeToken<List<AnimatedMealCarouselChoice>>() {}.type
            )
        }
        MenuComponents.AnimatedMealCarousel(id, buttonTitle!!, mealChoices!!)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse animatedMealCarousel")
        MenuComponents.Unknown
    }

    private fun asTextBanner(obj: JsonObject, id: String) = try {
        // A missing title leaves obj["title"] null; the exception this raises is caught and the
        // result is Unknown.
        MenuComponents.TextBanner(id, obj["title"].asString)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse textBanner")
        MenuComponents.Unknown
    }

    private fun asTwoMealPicker(obj: JsonObject, id: String) = try {
        // copy returns a new instance with _id replaced by the id read outside properties.
        GsonHelpers.gson.fromJson(obj, MenuComponents.TwoMealPicker::class.java)
            .copy(_id = id)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse twoMealPicker")
        MenuComponents.Unknown
    }

    private fun asMeal(obj: JsonObject, id: String) = try {
        // A missing mealID key yields Unknown before Gson runs; an explicit JSON null is a
        // JsonNull, not null, so it passes this check.
        when (obj["mealID"]) {
            null -> {
                Timber.e("Meal is missing mealID")
                MenuComponents.Unknown
            }
            else -> GsonHelpers.gson.fromJson(obj, MenuComponents.Meal::class.java)
                .copy(_id = id)
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse meal")
        MenuComponents.Unknown
    }

    private fun backgroundImageHeader(obj: JsonObject, id: String) = try {
        GsonHelpers.gson.fromJson(obj, MenuComponents.BackgroundImageHeader::class.java)
            .copy(_id = id)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse backgroundImageHeader")
        MenuComponents.Unknown
    }

    private fun textImageStack(obj: JsonObject, id: String) = try {
        GsonHelpers.gson.fromJson(
            obj,
            MenuComponents.TextImageStackComponent::class.java
        ).copy(_id = id)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse TextImageStack")
        MenuComponents.Unknown
    }

    private fun menuFeedback(obj: JsonObject, id: String) = try {
        GsonHelpers.gson.fromJson(obj, MenuComponents.MenuFeedbackComponent::class.java)
            .copy(_id = id)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse MenuFeedback")
        MenuComponents.Unknown
    }

    private fun mealExtra(obj: JsonObject, id: String) = try {
        GsonHelpers.gson.fromJson(obj, MenuComponents.MealWithExtraComponent::class.java)
            .copy(_id = id)
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse MealExtras")
        MenuComponents.Unknown
    }
}
