/*
 * Stores a container's changed content locally on the IO dispatcher and marks it edited, returning
 * the entity reread with its content.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update the container content and store it locally as edited
 */
internal suspend fun ContainerRepository.updateContent(container: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO) {
    checkUid(container.uid, "The container needs to have a valid uid")
    // No remote call is made; the edited flag records a local change.
    updateContentData(container)
    containerLocal.update(container.copy(edited = true))
    containerLocal.findWithContent(container.uid) ?: throw EntityNull("ContainerEntity")
}
