/*
 * Returns the containers stored locally for one location, after checkUid is applied to the
 * location uid.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid

internal class ListByLocationCoroutine(
    private val locationUid: Long,
    private val repository: ContainerRepository
) {
    suspend operator fun invoke(): List<ContainerEntity> {
        checkUid(locationUid, "The query needs have a location uid")
        return repository.containerLocal.listByLocation(locationUid)
    }
}
