/*
 * Moves a container to a location on the IO dispatcher, giving it the position after the
 * containers already listed there and marking it edited, then rereads it with content.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Move the container to a location, placing it after the containers already there
 */
internal suspend fun ContainerRepository.updateLocation(
    container: ContainerEntity,
    location: LocationInfo
): ContainerEntity = withContext(Dispatchers.IO) {
    checkUid(container.uid, "The container needs to have a uid")
    checkUid(location.uid, "The location needs to have a uid")
    // Three containers already there give position 4; the moved container counts if it is already
    // there.
    val orderPosition = containerLocal.listByLocation(location.uid).size + 1
    containerLocal.update(container.copy(position = orderPosition, edited = true, location = location))
    containerLocal.findWithContent(container.uid)
        ?: throw EntityNull("ContainerEntity: ${container.uid}")
}
