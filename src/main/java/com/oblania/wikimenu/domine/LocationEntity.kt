/*
 * Models one location as an immutable value: identity and place details, optional take-order,
 * self-order and currency settings, and a list of content containers. Every field has a default,
 * so an instance can be built with no arguments.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.LocalPhone

data class LocationEntity(
    override val uid: Long = 0,
    override val id: String? = null,
    override val position: Int? = null,
    override val name: String? = null,
    override val address: String? = null,
    override val latitude: Double? = null,
    override val longitude: Double? = null,
    override val details: String? = null,
    override val country: String? = null,
    @Deprecated("It is no in db yet")
    override val placeId: String? = null,
    @Deprecated("It is no in db yet")
    override val phone: LocalPhone? = null,
    val description: String? = null,
    val opening: String? = null,
    val type: LocationType = LocationType.RESTAURANT,
    val image:String? = null,
    val updated_at: String? = null,
    val currency: LocalCurrency? = null,
    val containers: List<ContainerInfo> = emptyList(),
    val takeOrder: TakeOrder? = null,
    val withContents: Int = 0,
    val selfOrder: SelfOrder? = null
) : DataPosition, Remote, Local, LocationPlace, PlaceInfo {
    /**
     * Builds a new instance through copy with only position replaced; the result is typed Any, so
     * callers cast it back.
     */
    override fun copyWithPosition(position: Int): Any {
        return copy(position = position)
    }

    /**
     * Counted again on each read; an empty container list gives 0.
     */
    val contentPublished: Int
        get() = containers.filter { it.published }.size
}
