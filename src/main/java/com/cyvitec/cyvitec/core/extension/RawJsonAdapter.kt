/*
 * Gson adapter keeping a JSON field as raw text: it reads any JSON value back into a compact
 * string and writes the string unchanged as JSON.
 */
package com.cyvitec.cyvitec.core.extension

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RawJsonAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter?, value: String?) {
        out?.jsonValue(value)
    }

    override fun read(reader: JsonReader?): String {
        return JsonParser.parseReader(reader).toString()
    }
}
