/*
 * Loads the container and its content from local storage by uid, then copies it with purged menu
 * UIDs and no location. It writes gson's JSON of that copy to the Uri and returns the same text.
 */
package com.oblania.wikimenu.repository

import android.net.Uri
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Exporta el contenedor a un fichero JSON (purga los UIDs) */
suspend fun ContainerRepository.exportToFile(
    containerUId: Long,
    uri: android.net.Uri,
): String = withContext(Dispatchers.IO) {
    checkUid(containerUId, "The container needs to have a valid uid")
    // If no container matches the uid, EntityNull is thrown and nothing is written.
    val container = containerLocal.findWithContent(containerUId) ?: throw EntityNull("Container not found")

    val exportContainer = container.copy(
        content = container.content?.purgeContentMenuUIDs(),
        location = null
    )
    val json = gson.toJson(exportContainer, ContainerEntity::class.java)
    fileDataSource.writeTextFile(uri, json)
    json
}
