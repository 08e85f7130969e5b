/*
 * Writes a Whatsapp as the plain Gson tree, then swaps its phone property for the string from
 * toFormatPhone, the reverse of WhatsappDeserializer; a null phone is written as JSON null.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.domine.Whatsapp
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class WhatsappSerializer(val gson: Gson) : JsonSerializer<Whatsapp> {
    override fun serialize(
        src: Whatsapp?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        gson.toJsonTree(src).asJsonObject
            .apply {
                remove("phone")
            }
            .apply {
                addProperty("phone", src?.phone?.toFormatPhone())
            }
}
