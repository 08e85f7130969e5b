/*
 * Declares the Room database holding ten entity tables at schema version 16. Room generates the
 * concrete subclass, and callers reach each table through the abstract DAO getters rather than
 * querying the database directly.
 */
package com.oblania.wikimenu.data.local

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room upgrades an existing install to version 16 by chaining the listed single-step
 * auto-migrations. Generating each step needs the exported schema of both versions, which
 * exportSchema = true supplies.
 */
@Database(
    entities = [CredentialsData::class,LocationData::class,BannerData::class,
         MenuData::class,CategoryData::class, ItemData::class,
          OrderData::class, PurchaseData::class, ContainerData::class, UserData::class],
    version = 16,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 3, to = 4),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16)]
)
abstract class AppDatabase : RoomDatabase() {
    //DAO (Object Access for table CredentialsDao)
    abstract fun credentialsDao(): CredentialsDao
    abstract fun locationDao(): LocationDataDao
    abstract fun bannerDao(): BannerDataDao
    abstract fun menuDao(): MenuDataDao
    abstract fun categoryDao(): CategoryDataDao
    abstract fun itemDao(): ItemDataDao
    abstract fun containerDao(): ContainerDataDao
    abstract fun orderDao(): OrderDataDao
    abstract fun userDao(): UserDao

    abstract fun purchaseDao(): PurchaseDataDao

}
