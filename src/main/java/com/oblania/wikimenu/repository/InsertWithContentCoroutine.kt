package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.error.EntityNull

/**
 * Inserts the container's content first, then the container, and returns it reloaded with its
 * content.
 */
internal class InsertWithContentCoroutine(
    private val container: ContainerEntity,
    private val repository: ContainerRepository,
    private val override: Boolean
) {
    suspend operator fun invoke(): ContainerEntity {
        // A zero position places the container after the existing ones
        val position = if (container.position == 0)
            // With three stored containers the new one gets position 4; any nonzero incoming
            // position is kept.
            repository.containerLocal.list().size + 1
        else
            container.position
        val content = repository.insertContent(
            container,
            override = override
        )
        val insertedContainer = container.copy(
            position = position,
            content = content
        )
        val uid = repository.containerLocal.insert(insertedContainer)

        // Fails with EntityNull when the freshly inserted uid cannot be read back.
        return checkNotNull(
            repository.containerLocal.findWithContent(uid),
            { throw EntityNull("ContainerEntity:$uid") }
        )
    }
}
