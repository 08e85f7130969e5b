/*
 * Builds on ActionHelpController, passing along the help preferences it is constructed with. Each
 * subclass picks a possibly null HelpAction for a container from a list of possibly null
 * LocationInfo entries.
 */
package com.oblania.wikimenu.features.base

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.repository.ActionHelpController

abstract class ContainerHelpActionsController(helpPreferences: HelpPreferencesDataSource) : ActionHelpController(helpPreferences) {

    abstract fun getAction(container: ContainerEntity, listInfo: List<LocationInfo?>): HelpAction?

}
