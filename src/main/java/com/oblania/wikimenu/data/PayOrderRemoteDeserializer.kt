package com.oblania.wikimenu.data

import com.oblania.wikimenu.data.local.PaymentDisplayProvider
import com.oblania.wikimenu.features.order.model.PayRemote
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PayOrderRemoteDeserializer(
    val gson: Gson,
    private val displayProvider: PaymentDisplayProvider
) : JsonDeserializer<PayRemote> {
    /**
     * Uses the plain gson, not the context, so this adapter is not re-entered; the displayName field is
     * always replaced by the provider's display name.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PayRemote? =
        gson.fromJson(json, PayRemote::class.java)?.let { it.copy(displayName = displayProvider.getDisplayName(it.id)) }
}
