/*
 * Reads a ContainerEntity by first building a Container through deserializeAsContainer with the
 * plain Gson, so this adapter is not re-entered, then mapping it with toContentEntity; a null
 * result skips the mapping and yields null.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.data.remote.map.toContentEntity
import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.domine.ContainerEntity
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ContentEntityDeserializer(val gson: Gson) : JsonDeserializer<ContainerEntity> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ContainerEntity? =
        deserializeAsContainer(json, context, gson)?.let(Container::toContentEntity)
}
