/*
 * Publishes a stored container to the remote and marks the local row as published. A container
 * with a remote id is updated remotely, and publishing is the fallback when the remote reports it
 * not found. A container without an id is published directly. The returned remote id is saved
 * locally, and the row is reloaded with its content.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorService

internal class PublishCoroutine(
    private val containerUid: Long,
    private val repository: ContainerRepository
) {
    suspend operator fun invoke(): ContainerEntity {
        checkUid(containerUid, "The container needs to have a valid uid")

        val containerLocal = checkNotNull(
            repository.containerLocal.findWithContent(containerUid),
            { throw EntityNull("ContainerEntity") }
        )

        return containerLocal.run {
            if (!id.isNullOrEmpty()) {
                try {
                    repository.containerRemote.update(this)
                } catch (e: ErrorService) {
                    // A container missing on the remote side is published again
                    if (e.error.code == ErrorData.NOT_FOND) {
                        repository.containerRemote.publish(this)
                    } else {
                        // Other service error codes end as an EntityNull, the same exception type
                        // a missing local row raises.
                        throw EntityNull("ContainerEntity, not found")
                    }
                }
            } else {
                repository.containerRemote.publish(this)
            }
        }.let {
            // The remote id is copied back so later publishes update instead of creating
            // duplicates; the container is published with no pending edit.
            containerLocal.copy(
                published = true,
                edited = false,
                id = it.id
            ).also { container ->
                repository.containerLocal.update(container)
            }
        }.let {
            // Reloading returns the row as stored after the update, together with its content.
            checkNotNull(
                repository.containerLocal.findWithContent(it.uid),
                { throw EntityNull("ContainerEntity") }
            )
        }
    }
}
