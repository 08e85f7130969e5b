/*
 * Fetches one container straight from the remote source on the IO dispatcher, without reading or
 * updating local storage.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContainerRepository.get(containerId: String): ContainerEntity = withContext(Dispatchers.IO) {
    containerRemote.fetch(checkEmpty(containerId, "The container needs to have a valid uid"))
}
