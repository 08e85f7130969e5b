/*
 * Declares the launch and navigation calls the home screen can make. Seven of them take a location
 * id, and four of those accept null. hasUser answers whether a user is present.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.features.base.ResourceType

interface HomeActions {

    fun importContentFromFile()

    fun launchPurchaseWall(resource: ResourceType?)
    fun launchExportContent(container: ContainerEntity)
    fun launchNewMenu(locationId: String?)
    fun launchNewService(locationId: String?)
    fun launchNewBanner(locationId: String)
    fun launchEditMenu(containerUid: Long)
    fun launchAdditions(locationId: String)
    fun launchEditBanner(container: ContainerEntity)
    fun launchSettings(locationId: String?)
    fun launchNewLocation()
    fun launchOrders(locationId: String)
    fun launchReport(locationId: String)


    fun hasUser(): Boolean

}
