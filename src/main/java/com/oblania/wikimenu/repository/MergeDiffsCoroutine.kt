/*
 * Reconciles the local containers with those the remote holds for a user. The containers that
 * filterDiff returns are deleted locally with their content. The remotes are then merged, and each
 * diff is inserted again as a new local row.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.checkEmpty

internal class MergeDiffsCoroutine(
    private val userId: String,
    private val repository: ContainerRepository
) {
    suspend operator fun invoke() {
        checkEmpty(userId, "It needs to have a valid userId")

        val remotes = repository.containerRemote.fetchByUser(userId)
        val locals = repository.containerLocal.list()
        val diffs = repository.filterDiff(
            input = remotes,
            existing = locals
        )

        repository.containerLocal.deleteWithContent(diffs)
        repository.mergeRemotes(remotes = remotes)

        diffs.forEach { container ->
            val location = container.location?.id?.takeIf { it.isNotEmpty() }?.let {
                repository.containerLocal.findLocationById(it)
            }
            val content = repository.insertContent(container, false)

            // The uid is reset, and the copy is marked synced and inactive for the user. It is
            // linked to freshly inserted content and to the locally found location.
            repository.containerLocal.insert(
                container.copy(
                    uid = 0,
                    activeByUser = false,
                    synced = true,
                    content = content,
                    location = location
                )
            )
        }
    }
}
