package com.oblania.wikimenu.repository

import android.net.Uri
import com.oblania.wikimenu.domine.checkEmpty

/**
 * Exporta los contenedores remotos de una ubicación a un fichero JSON en [uri].
 */
suspend fun ContainerRepository.exportContainersToFile(
    locationId: String,
    uri: Uri,
): String {
    checkEmpty(locationId, "The location needs to have a valid id")
    val location = locationRemote.get(locationId)
    // One remote fetch per container, in order; a container without an id throws here, before
    // anything is written.
    val containers = location.containers.map { containerRemote.fetch(it.id!!) }
    val json = gson.toJson(containers.toList())
    fileDataSource.writeTextFile(uri, json)
    return json
}
