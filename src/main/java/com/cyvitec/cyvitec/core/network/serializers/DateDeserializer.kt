package com.cyvitec.cyvitec.core.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.joda.time.format.DateTimeFormat
import timber.log.Timber
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOF: Type, context: JsonDeserializationContext?
    ): Date {
        // Throws if the element is not a primitive.
        var dateStr = jsonElement.asString
        if (!dateStr.contains("T")) {
            // Turns every space into "T". For example, "2017-08-09 18:35:33+0000" becomes
            // "2017-08-09T18:35:33+0000".
            dateStr = jsonElement.asString.replace(" ", "T")
        }

        // Parsing with the pattern below fails if the date has milliseconds,
        // so remove this field and assume the date is UTC
        if (dateStr.contains(".")) {
            Timber.d("Bad-Date-Parsed: $dateStr")
            // Drops the fraction and any offset after it. For example,
            // "2017-08-09T18:35:33.123+0200" becomes "2017-08-09T18:35:33Z".
            dateStr = "${dateStr.split(".")[0]}Z"
        }

        // Unparseable input yields the current time, never an exception.
        return try {
            // Parses UTC dates like this:
            // 2017-08-09T18:35:33+0000
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(dateStr).toDate()
        } catch (exception: ParseException) {
            Date()
        } catch (exception: UnsupportedOperationException) {
            Date()
        } catch (exception: IllegalArgumentException) {
            Date()
        }
    }
}
