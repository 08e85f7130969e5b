/*
 * Saves a container locally with the caller's edited flag and returns it reread with content;
 * unlike the sibling functions it does not switch to the IO dispatcher.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull

/**
 * Update a container entity locally.
 */
internal suspend fun ContainerRepository.update(
    container: ContainerEntity,
    edited: Boolean
): ContainerEntity {
    checkUid(container.uid, "The container needs to have a valid uid")
    containerLocal.update(container.copy(edited = edited))
    return containerLocal.findWithContent(container.uid)
            ?: throw EntityNull("ContainerEntity")
}
