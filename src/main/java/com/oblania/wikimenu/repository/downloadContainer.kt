package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.checkEmpty

/**
 * Descarga un contenedor publicado por su id remoto.
 */
suspend fun ContainerRepository.download(container: ContainerEntity): ContainerEntity =
    this.sync(
        containerRemote.fetch(
            checkEmpty(
                container.id,
                "The container needs to have a valid uid"
            )
        )
    )
