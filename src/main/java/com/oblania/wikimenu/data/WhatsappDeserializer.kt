/*
 * Reads a Whatsapp by pulling the phone string out, parsing the remaining fields with the plain
 * Gson, and then storing the phone as converted by stringToLocalPhone; a missing phone reaches
 * that conversion as null.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.locale.stringToLocalPhone
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class WhatsappDeserializer(val gson: Gson) : JsonDeserializer<Whatsapp> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Whatsapp? = json
        ?.asJsonObject
        ?.run {
            // The phone arrives as a plain string and is converted separately
            val phone = get("phone")?.asString
            // Removing it keeps the plain Gson from reading the raw string into the phone field;
            // this edits the caller's JSON object in place.
            remove("phone")
            gson.fromJson(this, Whatsapp::class.java)
                ?.copy(phone = phone.stringToLocalPhone())
        }
}
