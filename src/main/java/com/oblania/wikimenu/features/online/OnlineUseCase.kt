/*
 * Manages a location's WhatsApp ordering settings. Each write method loads the location from
 * LocationRepository, builds a changed copy of its TakeOrder from safeTakeOrder and safeWhatsApp,
 * stamps version 2, saves it with updateTakeOrder, then sends a tracker event. Because the event
 * comes after the save, a save that throws sends no event. getDemoUrl only reads: it fills the
 * WhatsApp endpoint template and appends the demo flags from buildDemoQuery.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.safeTakeOrder
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.repository.LocationRepository
import javax.inject.Inject

class OnlineUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val endpoints: Endpoints,
    private val trackerEvents: TrackerEvents
) {

    /**
     * Builds the demo link from the stored WhatsApp number, so it only works once registerNumber
     * has saved a phone.
     */
    suspend fun getDemoUrl(params: DemoStoreParams):String?{
        val location = locationRepository.findById(params.locationId)

        // With no phone there is no URL to build, so it returns null before any tracking.
        val phone = location.safeWhatsApp().phone?.fullNumber ?: return null

        val demoQuery = buildDemoQuery(location, params)

        // The "_location" and "_phone" placeholders in the template are swapped for real values,
        // and a null location id throws here.
        val url = endpoints.whatsapp
            .replace("_location", location.id!!)
            .replace("_phone", phone)

        // Events follow the requested flags, so they fire even when buildDemoQuery left a flag out
        // because that feature is already active.
        trackerEvents.whatsapp("test")
        if(params.demoInfo) trackerEvents.whatsapp("test_info")
        if(params.demoFees) trackerEvents.whatsapp("test_fees")
        if(params.demoPay) trackerEvents.whatsapp("test_pay")

        // For example, asking for info and pay while payment is already active gives url +
        // "&demoinfo=true".
        return url + demoQuery
    }

    suspend fun activeOnline(locationId: String, active: Boolean): LocationEntity{
        val location = locationRepository.findById(locationId)
        // One flag sets both active and open, so they always end up equal.
        val takeOrder2 = location.safeTakeOrder().copy(
            whatsapp = location.safeWhatsApp().copy(active = active, open = active),
            version = 2
        )

        val result = locationRepository.updateTakeOrder(location.id!!, takeOrder2)

        if(active) trackerEvents.whatsapp("active")
        else trackerEvents.whatsapp("disable")

        return result
    }

    suspend fun registerNumber(locationId: String, phone: LocalPhone): LocationEntity{
        val location = locationRepository.findById(locationId)

        // Only the phone changes, and the existing active and open values are kept.
        val takeOrder2 = location.safeTakeOrder().copy(
            whatsapp = location.safeWhatsApp().copy(
                phone = phone
            ),
            version = 2
        )

        val result = locationRepository.updateTakeOrder(locationId, takeOrder2)
        trackerEvents.whatsapp("register")
        return result
    }

    suspend fun removeNumber(locationId: String): LocationEntity{
        val location = locationRepository.findById(locationId)

        // After this, getDemoUrl returns null for the location until a number is registered again.
        val takeOrder2 = location.safeTakeOrder().copy(
            whatsapp = location.safeWhatsApp().copy(
                phone = null
            ),
            version = 2
        )

        val result = locationRepository.updateTakeOrder(locationId, takeOrder2)
        trackerEvents.whatsapp("remove")
        return result
    }

    suspend fun updateOrderTypes(params: OrderTypesParams): LocationEntity{
        val location = locationRepository.findById(params.locationId)

        // The params say what to enable and the entity stores what to disable, so enabledDelivery
        // = true saves disableDelivery = false.
        val takeOrder2 = location.safeTakeOrder().copy(
            version = 2,
            disableDelivery = !params.enabledDelivery,
            disableTakeaway = !params.enableTakeaway
        )

        val result = locationRepository.updateTakeOrder(params.locationId, takeOrder2)
        trackerEvents.whatsapp("update_order_types")
        return result
    }
}
