/*
 * Brings each remote container into local storage and returns the full local list. A remote with
 * no local match by id is inserted with new content. A remote that already exists locally only has
 * its location replaced. The location is the local one found by the remote location id, or null
 * when that id is absent, empty or unmatched.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity

internal class MergeRemotesCoroutine(
    private val remoteContainers: List<ContainerEntity>,
    private val repository: ContainerRepository
) {
    suspend operator fun invoke(): List<ContainerEntity> {
        remoteContainers.forEach { remotecontainer ->
            val id = remotecontainer.id!!
            val remoteLocationId = remotecontainer.location?.id?.takeIf { it.isNotEmpty() }
            val newLocation =
                remoteLocationId?.let { repository.containerLocal.findLocationById(it) }
            val localContainer = repository.containerLocal.findWithContentById(id)

            if (localContainer == null) {
                run {
                    val content =
                        repository.insertContent(
                            container = remotecontainer
                        )
                    val shouldBePublishedUid = repository.containerLocal.insert(
                        remotecontainer.copy(
                            content = content,
                            location = newLocation
                        )
                    )

                    // The reloaded container is discarded; only the final list is returned.
                    repository.containerLocal.findWithContent(uid = shouldBePublishedUid)
                }
            } else {
                // Existing local containers keep their content; only location is refreshed from the
                // remote.
                val shouldBePublishedContainer = localContainer.copy(
                    location = newLocation
                )

                repository.containerLocal.update(shouldBePublishedContainer)
            }

        }

        return repository.containerLocal.list()
    }
}
