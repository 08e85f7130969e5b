/*
 * Syncs a user's session by fetching all locations first, then merging container diffs.
 */
package com.oblania.wikimenu.repository

class SyncController(
    private val locationRepository: LocationRepository,
    private val containerRepository: ContainerRepository
) {
    suspend fun syncSession(userId: String) {
        locationRepository.fetchAll(userId)
        containerRepository.mergeDiffs(userId)
    }
}
