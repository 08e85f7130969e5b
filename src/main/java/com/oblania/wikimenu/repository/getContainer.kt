package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkEmpty

/**
 * Always fetched remotely; the local database is neither read nor updated.
 */
suspend fun ContainerRepository.get(containerId: String): ContainerEntity =
    containerRemote.fetch(checkEmpty(containerId, "The container needs to have a valid uid"))
