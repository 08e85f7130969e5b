/*
 * Writes new positions on the IO dispatcher: all uids are checked first, each position is saved
 * locally, and for a published container with a remote id also sent remotely, restoring the
 * earlier local record if that call throws.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update the position of several containers
 */
internal suspend fun ContainerRepository.updatePositions(list: List<ContainerEntity>) = withContext(Dispatchers.IO) {
    list.forEach { conta->
        checkUid(conta.uid, "The container needs to have a uid")
    }
    // A container missing locally ends the call; earlier items keep their changes.
    list.forEach { conta ->
        val containerContent = containerLocal.findWithContent(conta.uid) ?: return@withContext
        val localContainer = containerContent.copy(position = conta.position)
        containerLocal.update(localContainer)
        if (localContainer.published) {
            if (!localContainer.id.isNullOrEmpty()) {
                try {
                    containerRemote.update(localContainer)
                } catch (ex: java.lang.Exception) {
                    containerLocal.update(containerContent)
                    throw ex
                }
            }
        }
    }
}
