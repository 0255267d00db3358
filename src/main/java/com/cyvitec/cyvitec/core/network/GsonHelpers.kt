/*
 * Builds one shared Gson with custom adapters for Address, Date, LeaveratorPush, ButtonAction and
 * MenuComponents, and wraps it in a Retrofit converter factory. Both are created lazily on first
 * access, and the factory reads the gson property, so it always uses this configured instance.
 */
package com.cyvitec.cyvitec.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyvitec.cyvitec.core.network.serializers.AddressSerializer
import com.cyvitec.cyvitec.core.network.serializers.DateDeserializer
import com.cyvitec.cyvitec.models.Address
import com.cyvitec.cyvitec.models.ButtonAction
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentDeSerializer
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.push.leverator.ButtonLeveratorActionDeseralizer
import com.cyvitec.cyvitec.push.leverator.LeaveratorPush
import com.cyvitec.cyvitec.push.leverator.LeveratorPushDeseralizer
import java.util.Date
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Convenience item for unparcelling and parcelling JSON to models.
 */
object GsonHelpers {


    /**
     * Kotlin's lazy is synchronized by default, so concurrent first access still builds only one
     * instance. Each adapter is registered for its exact class only, not for subclasses.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Address::class.java, AddressSerializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(LeaveratorPush::class.java, LeveratorPushDeseralizer())
            .registerTypeAdapter(ButtonAction::class.java, ButtonLeveratorActionDeseralizer())
            .registerTypeAdapter(MenuComponents::class.java, MenuComponentDeSerializer())
            .create()
    }

    /**
     * Retrofit services built with this factory parse response bodies through the adapters
     * registered above.
     */
    val gsonConverterFactory: GsonConverterFactory by lazy { GsonConverterFactory.create(gson) }
}
