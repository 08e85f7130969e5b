/*
 * Assembles a GsonBuilder that carries every custom adapter of this package. One plain Gson with
 * no adapters is shared by the adapters that read or write raw shapes. The builder comes from a
 * separate Gson, so callers can add settings before create(). Payment adapters are added only when
 * a PaymentDisplayProvider is given.
 */
package com.oblania.wikimenu.data

import com.oblania.wikimenu.data.local.PaymentDisplayProvider
import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.data.remote.model.location.PayMethodRemote
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.features.order.model.PayRemote
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object WmConverterFactory {

    fun builder(paymentDisplayProvider: PaymentDisplayProvider? = null): GsonBuilder {
        // This instance must stay free of the adapters below, because they call it to parse their
        // own type, and it would recurse if it held them.
        val gson = Gson()
        val listItemsType = object : TypeToken<List<ItemEntity>>() {}.type
        return Gson()
            .newBuilder()
            .registerTypeAdapter(listItemsType, ListItemsSerializer())
            .registerTypeAdapter(Container::class.java, ContentDeserializer(gson))
            .registerTypeAdapter(ContainerEntity::class.java, ContentEntityDeserializer(gson))
            .registerTypeAdapter(Whatsapp::class.java, WhatsappDeserializer(gson))
            .registerTypeAdapter(Whatsapp::class.java, WhatsappSerializer(gson))
            .apply {
                // Without a provider, PayMethodRemote and PayRemote fall back to Gson's reflective
                // reading and keep the names from the JSON.
                paymentDisplayProvider?.let { provider ->
                    registerTypeAdapter(
                        PayMethodRemote::class.java,
                        PaymentEntityDeserializer(gson, provider)
                    )
                    registerTypeAdapter(
                        PayRemote::class.java,
                        PayOrderRemoteDeserializer(gson, provider)
                    )
                }
            }
    }
}
