/*
 * Supplies ContentsModelView instances to ViewModelProvider, holding the two repositories, the
 * fallback LocationInfo and the action controller until create runs.
 */
package com.oblania.wikimenu.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.repository.ActionHelpController
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository

class ContentsFactory(
    val containerRepository: ContainerRepository,
    val locationRepository: LocationRepository,
    private val notLocationName: LocationInfo,
    private val actionController: ActionHelpController
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ContentsModelView(containerRepository,locationRepository,notLocationName,actionController) as T
    }

}
