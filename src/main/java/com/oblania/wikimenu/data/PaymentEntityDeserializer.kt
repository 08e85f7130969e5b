/*
 * Reads a PayMethodRemote with the plain Gson, which has no adapter for this type and so never
 * calls back into this deserializer, then overwrites its name with the provider's display name
 * looked up by id.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.data.local.PaymentDisplayProvider
import com.oblania.wikimenu.data.remote.model.location.PayMethodRemote
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PaymentEntityDeserializer(
    val gson: Gson,
    private val displayProvider: PaymentDisplayProvider
) : JsonDeserializer<PayMethodRemote> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PayMethodRemote? =
        gson.fromJson(json, PayMethodRemote::class.java)?.let { it.copy(name = displayProvider.getDisplayName(it.id)) }
}
