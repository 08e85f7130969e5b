/*
 * Parses a container object in two passes: the outer fields through the plain Gson, and the
 * content object through the context as the class named by the type field.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

fun deserializeAsContainer(
    json: JsonElement?,
    context: JsonDeserializationContext?,
    gson: Gson
): Container? = json?.asJsonObject?.let {

    // The context is required because the content must pass through the full set of registered
    // adapters.
    require(context != null) { "Context can no be null" }

    val type = it["type"].asString ?: throw IllegalArgumentException("Bat format, the content.type can be null or empty")
    val content = it["content"] ?: throw IllegalArgumentException("Bat format, the content.json can be null or empty")
    // The content is dropped before the plain parse so only the outer fields are mapped; this
    // edits the caller's JSON object.
    it.remove("content")

    // The content is deserialized separately, its class depends on the container type
    val customContainer = gson.fromJson(it, Container::class.java)
    // For example, type "Banner" reads content as BannerEntity. A type string that matches no
    // ContentType makes valueOf throw IllegalArgumentException before the else branch.
    val contentJson: ContainerContent = when {
        ContentType.valueOf(type) == ContentType.Menu -> {
            context.deserialize(content, MenuEntity::class.java)
        }
        ContentType.valueOf(type) == ContentType.Banner -> {
            context.deserialize(content, BannerEntity::class.java)
        }
        ContentType.valueOf(type) == ContentType.Additions -> {
            context.deserialize(content, AdditionsEntity::class.java)
        }
        else -> {
            throw IllegalArgumentException("ContentType [$type] Deserializer unknown, add it please")
        }
    }

    customContainer.copy(content = contentJson)
}
