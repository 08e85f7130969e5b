/*
 * Merges a container received remotely into local storage on the IO dispatcher: old local content
 * is deleted, remote content inserted, and the container stored as published and unedited under
 * the local uid when one exists, then read back with content.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkEmpty
import com.oblania.wikimenu.domine.error.EntityNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When a Container is received we need to verify if exists locally and merge it
 */
internal suspend fun ContainerRepository.sync(remoteContainer: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO) {
    val containerId = checkEmpty(remoteContainer.id, "The container needs to have a valid uid")
    val localContainer = containerLocal.findWithContentById(containerId)
    localContainer?.let { containerContent ->
        containerLocal.deleteContent(containerContent)
    }
    insertContent(remoteContainer)
    // A null or empty remote location id gives a null location; otherwise the locally stored
    // location is used.
    val containerLocation = if (!remoteContainer.location?.id.isNullOrEmpty()) {
        containerLocal.findLocationById(remoteContainer.location?.id!!)
    } else null
    val insertedId = containerLocal.insert(
        remoteContainer.copy(
            uid = localContainer?.uid ?: 0L,
            published = true,
            edited = false,
            location = containerLocation
        )
    )
    containerLocal.findWithContent(insertedId) ?: throw EntityNull("ContainerEntity")
}
