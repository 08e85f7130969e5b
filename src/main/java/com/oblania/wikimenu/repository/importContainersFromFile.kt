package com.oblania.wikimenu.repository

import android.net.Uri
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkEmpty
import com.google.gson.reflect.TypeToken

/**
 * Importa una lista de contenedores desde un fichero JSON (exportación de una ubicación)
 * asignándolos a la ubicación local con id [locationId].
 */
suspend fun ContainerRepository.importContainersFromFile(
    locationId: String,
    toUri: Uri,
) {
    checkEmpty(locationId, "The target location needs to have a valid id")
    // If the target location is not found locally, the call returns without reading the file.
    locationLocal.findById(locationId)
        ?.toLocationInfo()
        ?.let { locationInfo ->
            val type = object : TypeToken<List<ContainerEntity>>() {}.type
            val imported: List<ContainerEntity> =
                gson.fromJson(fileDataSource.readTextFile(toUri), type)
            imported.forEach {
                // Each container gets its remote id cleared and is reassigned to the target location.
                insertWithContent(
                    it.copy(
                        id = null,
                        location = locationInfo
                    ), false
                )
            }
        }
}
