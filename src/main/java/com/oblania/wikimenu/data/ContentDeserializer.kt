/*
 * Gson deserializer for Container that hands all work to deserializeAsContainer, passing it the
 * plain Gson so the outer fields are read without re-entering this adapter.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.data.remote.model.Container
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ContentDeserializer(val gson: Gson) : JsonDeserializer<Container> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Container? =
        deserializeAsContainer(json, context, gson)
}
