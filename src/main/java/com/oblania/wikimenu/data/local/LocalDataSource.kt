/*
 * Exposes one suspending call that wipes every table in local storage.
 */
package com.oblania.wikimenu.data.local

interface LocalDataSource {
    suspend fun deleteAllTables()
}
