/*
 * Declares non-suspending operations that fetch one ContainerEntity by id, list those for a user,
 * publish, update, delete, and build a String preview.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContainerEntity

interface ContainerClient {
    fun fetch(containerId: String): ContainerEntity
    fun fetchByUser(userId: String): List<ContainerEntity>
    fun publish(container: ContainerEntity): ContainerEntity
    fun update(container: ContainerEntity): ContainerEntity
    fun delete(container: ContainerEntity)
    fun preview(container: ContainerEntity): String
}
