/*
 * Unpublishes a container on the IO dispatcher: its remote copy is deleted, then the local record
 * loses its remote id, is saved as unpublished and edited, and is reread with content.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContainerRepository.unpublish(container: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO) {
    checkUid(container.uid, "The container needs to have a valid uid")
    val containerContent = containerLocal.findWithContent(container.uid)
            ?: throw EntityNull("ContainerEntity")
    // Remote deletion is tried only when a remote id exists; its failure does not stop the local
    // change.
    if (!containerContent.id.isNullOrEmpty()) try {
        containerRemote.delete(containerContent)
    } catch (ex: Exception) {
        // a failed remote deletion is ignored
    }
    val localContainer = containerContent.copy(id = null, published = false, edited = true)
    containerLocal.update(localContainer)
    containerLocal.findWithContent(localContainer.uid)
            ?: throw EntityNull("ContainerEntity")
}
