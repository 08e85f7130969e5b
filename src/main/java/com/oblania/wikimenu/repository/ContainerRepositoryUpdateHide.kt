/*
 * Applies hide flags on the IO dispatcher: all uids are checked before any write, then each
 * published container with a remote id is saved locally, then remotely, and restored locally if
 * the remote call throws.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContainerRepository.updateHide(list: List<ContainerEntity>) = withContext(Dispatchers.IO) {
    list.forEach { conta ->
        checkUid(conta.uid, "The container needs to have a uid")
    }
    // A container not found locally ends the whole call, so later items stay unchanged.
    list.forEach { container ->
        val containerContent = containerLocal.findWithContent(container.uid) ?: return@withContext
        val localContainer = containerContent.copy(hide = container.hide)
        if (localContainer.published) {
            if (!localContainer.id.isNullOrEmpty()) {
                containerLocal.update(localContainer)
                try {
                    containerRemote.update(localContainer)
                } catch (ex: java.lang.Exception) {
                    containerLocal.update(localContainer.copy(hide = containerContent.hide))
                    throw ex
                }
            }
        }
    }
}
