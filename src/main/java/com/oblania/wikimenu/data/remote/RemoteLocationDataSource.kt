/*
 * Wraps the remote menu API for locations, turning domain entities into request models and
 * responses back into domain entities. Each method checks its ids or names with checkEmpty, builds
 * a PostLocation or PutLocation where needed, and runs the API call through a new CallService. A
 * mapper is registered on that CallService before request is called. The update, updateWhatsapp,
 * updateTakeOrder and updateSelfOrder methods all use the same updateLocation endpoint, each
 * filling a different set of PutLocation fields. Calls share no state, so they can be made in any
 * order.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.local.PaymentInfoDataSource
import com.oblania.wikimenu.data.remote.map.toAdditionsEntity
import com.oblania.wikimenu.data.remote.map.toEntity
import com.oblania.wikimenu.data.remote.map.toListLocationEntity
import com.oblania.wikimenu.data.remote.map.toLocationEntity
import com.oblania.wikimenu.data.remote.map.toRemote
import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.data.remote.model.location.Location
import com.oblania.wikimenu.data.remote.model.location.Report
import com.oblania.wikimenu.data.remote.model.location.TakeOrderRemote
import com.oblania.wikimenu.data.remote.model.request.PostLocation
import com.oblania.wikimenu.data.remote.model.request.PutLocation
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.SelfOrder
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.checkEmpty
import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.location.ReportEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import javax.inject.Inject

class RemoteLocationDataSource @Inject constructor(
    private val service: MenuApi,
    private val paymentInfoDataSource: PaymentInfoDataSource
) {

    /**
     * Both userId and name must be non-empty; the value checkEmpty returns for the name is the one
     * posted. Take-order and self-order settings are converted only when present, and the returned
     * entity is the server's response mapped back, not the argument.
     */
    fun create(userId: String, location: LocationEntity): LocationEntity {
        userId.checkEmpty("The userId can not be null or empty")
        val nameValid = location.name.checkEmpty("The name can not be null or empty")

        // A missing address becomes an empty string.
        val location = PostLocation(
            name = nameValid,
            address = location.address ?: "",
            description = location.description,
            latitude = location.latitude,
            longitude = location.longitude,
            opening = location.opening,
            type = location.type,
            user = userId,
            currency = location.currency,
            takeorder = location.takeOrder?.toRemote(),
            selforder = location.selfOrder?.toRemote(),
            details = location.details,
            country = location.country
        )
        // onResultMap must come before request so the Location response is turned into a
        // LocationEntity; the result is then cast to that type.
        return CallService<Location, LocationEntity>()
            .onResultMap(Location::toLocationEntity)
            .request(service.postLocation(location)) as LocationEntity
    }

    /**
     * Only the id is checked. takeOrder and selfOrder are not copied into PutLocation, so those
     * settings go through updateTakeOrder and updateSelfOrder instead.
     */
    fun update(update: LocationEntity): LocationEntity {
        val idValid = update.id.checkEmpty("The id can not be null or empty")
        val location = PutLocation(
            name = update.name,
            address = update.address,
            description = update.description,
            latitude = update.latitude,
            longitude = update.longitude,
            opening = update.opening,
            type = update.type,
            currency = update.currency,
            details = update.details,
            country = update.country
        )
        return CallService<Location, LocationEntity>()
            .onResultMap(Location::toLocationEntity)
            .request(service.updateLocation(idValid, location)) as LocationEntity
    }

    @Deprecated("use updateTakeOrder")
    fun updateWhatsapp(locationId: String, update: Whatsapp): LocationEntity {
        // Wraps the Whatsapp data in a TakeOrderRemote paired with a freshly constructed
        // DeliveryRates, so the take-order sent carries DeliveryRates() defaults rather than the
        // location's current rates.
        val location = PutLocation(
            takeorder = TakeOrderRemote(
                update.toRemote(),
                DeliveryRates()
            )
        )
        return CallService<Location, LocationEntity>()
            .onResultMap(Location::toLocationEntity)
            .request(service.updateLocation(locationId, location)) as LocationEntity
    }

    /**
     * Sends a PutLocation whose only set field is the converted take-order; unlike update, the
     * locationId is not checked for emptiness here.
     */
    fun updateTakeOrder(locationId: String, update: TakeOrder): LocationEntity {
        val location = PutLocation(
            takeorder = update.toRemote()
        )
        return CallService<Location, LocationEntity>()
            .onResultMap(Location::toLocationEntity)
            .request(service.updateLocation(locationId, location)) as LocationEntity
    }

    /**
     * Same pattern as updateTakeOrder, but only the converted self-order is set in the
     * PutLocation.
     */
    fun updateSelfOrder(locationId: String, update: SelfOrder): LocationEntity {
        val location = PutLocation(
            selforder = update.toRemote()
        )
        return CallService<Location, LocationEntity>()
            .onResultMap(Location::toLocationEntity)
            .request(service.updateLocation(locationId, location)) as LocationEntity
    }

    /**
     * No mapper is registered because both the response and the result are Unit; only the plain
     * delete endpoint is called.
     */
    fun delete(locationId: String) {
        locationId.checkEmpty("The id can not be null or empty")
        CallService<Unit, Unit>()
            .request(service.deleteLocation(locationId))
    }

    /**
     * Same id check as delete, but this calls the deleteLocationCascade endpoint instead.
     */
    fun deleteCascade(locationId: String) {
        locationId.checkEmpty("The id can not be null or empty")
        CallService<Unit, Unit>()
            .request(service.deleteLocationCascade(locationId))
    }

    fun fetchAll(userId: String): List<LocationEntity> {
        userId.checkEmpty("The userId can not be null or empty")

        // The list mapper already yields List<LocationEntity>, so unlike the single-location calls
        // no cast follows request.
        return CallService<List<Location>, List<LocationEntity>>()
            .onResultMap(List<Location>::toListLocationEntity)
            .request(service.getLocations(userId))
    }

    fun get(id: String): LocationEntity {
        id.checkEmpty("The locationId can not be null or empty")
        return CallService<Location, LocationEntity>()
            .onResultMap(Location::toLocationEntity)
            .request(service.get(id)) as LocationEntity
    }

    /**
     * The container type is fixed to "Additions", and the list of containers is mapped into a
     * single ContainerEntity, or null when the location has none yet.
     */
    fun getAdditions(locationId: String): ContainerEntity? {
        // The container type sent to the API is always the literal "Additions", whatever the
        // location.
        return CallService<List<Container>, ContainerEntity?>()
            .onResultMap(List<Container>::toAdditionsEntity)
            .request(
                service.listContainersByLocationAndType(locationId, "Additions")
            ) as ContainerEntity?
    }

    fun getReport(
        locationId: String,
        status: List<StatusOrder>,
        filterTime: FilterQuery
    ): ReportEntity {
        // Statuses are sent by their enum constant names, so the server must accept those exact
        // strings.
        val statusRemote = status.map { it.name }
        // The FilterQuery fields are passed positionally in the order greatThanEqual, lessThan,
        // id, which must match the parameter order of getReport on the service.
        return CallService<Report, ReportEntity>()
            .onResultMap(Report::toEntity)
            .request(
                service.getReport(
                    locationId, statusRemote,
                    filterTime.greatThanEqual, filterTime.lessThan, filterTime.id
                )
            ) as ReportEntity
    }
}
