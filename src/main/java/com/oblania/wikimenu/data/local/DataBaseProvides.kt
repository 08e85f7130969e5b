/*
 * Builds the app's Room database under one file name and carries the schema upgrades from version
 * 1 to 11. Each Migration object alters tables with raw SQL, and providesDatabase registers all
 * ten so Room can chain them from whatever version is installed. A test variant builds an
 * in-memory database with no migrations, and a deprecated helper deletes the database file.
 */
package com.oblania.wikimenu.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DataBaseProvides {
    /**
     * Matches the end version of MIGRATION_10_11.
     */
    const val DATA_BASE_VERSION = 11
    const val DATA_BASE_NAME = "data-model"

    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Added TEXT columns are nullable, so rows already stored read as NULL.
            database.execSQL("ALTER TABLE categoryData  ADD COLUMN image TEXT");

            // SQLite needs a DEFAULT to add a NOT NULL column, so existing rows get 0.
            database.execSQL("ALTER TABLE itemData  ADD COLUMN delivery INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE userData  ADD COLUMN view TEXT");
        }
    }

    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE LocationData  ADD COLUMN takeOrder TEXT");
        }
    }

    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MenuData  ADD COLUMN version TEXT");
            database.execSQL("ALTER TABLE MenuData  ADD COLUMN showCurrency INTEGER");
            database.execSQL("ALTER TABLE LocationData  ADD COLUMN currency TEXT");
        }
    }

    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE PurchaseData  ADD COLUMN  isAutoRenewing INTEGER NOT NULL DEFAULT 0");
        }
    }

    private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates the table outright with id as primary key; IF NOT EXISTS keeps the statement
            // from failing when the table is already there.
            database.execSQL("CREATE TABLE IF NOT EXISTS `OrderData` (`id` TEXT NOT NULL, `client` TEXT, `location` TEXT, `status` TEXT, `raiderId` TEXT, `timestamp` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`))");

        }
    }

    private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UserData  ADD COLUMN gallery TEXT");
            database.execSQL("ALTER TABLE UserData  ADD COLUMN language TEXT");
            database.execSQL("ALTER TABLE UserData  ADD COLUMN provider TEXT");
        }
    }

    private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ItemData  ADD COLUMN type TEXT");
        }
    }

    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ItemData  ADD COLUMN additions TEXT");
        }
    }

    private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Any SQL error is printed and the migration still completes. Because both statements
            // share one try, a failure on details also skips country.
            try {
                database.execSQL("ALTER TABLE LocationData  ADD COLUMN details TEXT");
                database.execSQL("ALTER TABLE LocationData  ADD COLUMN country TEXT");
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // Same pattern: a failure is printed instead of stopping the upgrade.
                database.execSQL("ALTER TABLE LocationData  ADD COLUMN selfOrder TEXT");
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Room runs the registered migrations in sequence from the installed version. For example, a
     * version 8 database runs 8_9, 9_10 and 10_11 in that order before it opens.
     */
    fun providesDatabase(
        appContext: Context
    ): AppDatabase {
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            DATA_BASE_NAME
        )
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(MIGRATION_5_6)
            .addMigrations(MIGRATION_6_7)
            .addMigrations(MIGRATION_7_8)
            .addMigrations(MIGRATION_8_9)
            .addMigrations(MIGRATION_9_10)
            .addMigrations(MIGRATION_10_11)
            .build()
    }

    @Deprecated("")
    fun deleteDataBase(appContext: Context) {
        // Removes the database file stored under DATA_BASE_NAME.
        appContext.deleteDatabase(DATA_BASE_NAME)
    }


    fun providesDatabaseTest(appContext: Context): AppDatabase {
        // Kept only in memory: no migrations apply, and the data is gone once the database closes.
        return Room.inMemoryDatabaseBuilder(
            appContext,
            AppDatabase::class.java
        ).build()
    }
}
