/*
 * Wipes every table through Room's clearAllTables on the injected AppDatabase.
 */
package com.oblania.wikimenu.data.local

class LocalDataSourceImpl(
    val appDatabase: AppDatabase
) : LocalDataSource {

    /**
     * clearAllTables blocks, and Room rejects calls to it on the main thread.
     */
    override suspend fun deleteAllTables() {
        appDatabase.clearAllTables()
    }
}
