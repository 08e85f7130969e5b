package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Borra el contenedor y, si es remoto, lo despublica primero */
suspend fun ContainerRepository.delete(entity: ContainerEntity) = withContext(Dispatchers.IO) {
    val id = entity.id
    // A null or empty id means it was never published, so only the local copy is deleted.
    if (!id.isNullOrEmpty()) {
        unpublish(entity)
    }
    containerLocal.deleteWithContent(entity)
}
