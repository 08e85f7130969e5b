/*
 * Writes a list of ItemEntity as a JSON array, serializing each element through the context so any
 * adapter registered for the item type applies; a null list is written as an empty array.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.domine.item.ItemEntity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ListItemsSerializer : JsonSerializer<List<ItemEntity>> {
    override fun serialize(
        src: List<ItemEntity>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        JsonArray().apply {
            src.orEmpty().forEach {
                add(context?.serialize(it))
            }
        }
}
