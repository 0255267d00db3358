/*
 * Reified wrappers over Gson that take the target class from the type argument, so callers write
 * fromJson<Foo>(json) instead of passing Foo::class.java.
 */
package com.cyvitec.cyvitec.core.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

inline fun <reified T: Any> Gson.fromJson(json: JsonElement): T = fromJson(json, T::class.java)

inline fun <reified T : Any> Gson.fromJson(json: String): T = fromJson(json, T::class.java)

inline fun <reified T: Any> GsonBuilder.registerTypeAdapter(adapter: Any): GsonBuilder {
    return registerTypeAdapter(T::class.java, adapter)
}
