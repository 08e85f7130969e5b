package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Obtiene los contenedores del usuario remoto y los sincroniza con la BBDD local */
suspend fun ContainerRepository.fetchByUser(userId: String): List<ContainerEntity> = withContext(Dispatchers.IO) {
    // A blank user id fails before any network call.
    checkEmpty(userId, "It needs to have a valid userId")
    val containers = containerRemote.fetchByUser(userId)
    // The remote list is merged into local storage and the merged result returned.
    mergeRemotes(containers)
}
