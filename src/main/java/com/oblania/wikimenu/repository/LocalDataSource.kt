/*
 * Generic contract for storing, reading and removing local entities of type T by Long uid.
 */
package com.oblania.wikimenu.repository

interface LocalDataSource<T> {

    fun find(uid: Long = 0): T?

    fun update(entity: T)

    fun insert(entity: T): Long

    fun delete(entity: T)

    @Deprecated("Will be removed")
    fun deleteById(uid: Long = 0)
}
