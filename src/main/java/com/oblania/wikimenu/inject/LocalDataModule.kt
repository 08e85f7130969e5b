/*
 * Supplies the app's local storage objects to the Dagger graph and caches each one as a singleton.
 * The database is built once from the Application. Every DAO-backed source receives that same
 * instance and pulls its DAOs from it, so all of them share one database. Preference sources take
 * the Application and Gson, and the file sources read a string resource for their folder or
 * language. The payment source is also exposed under a second type.
 */
package com.oblania.wikimenu.inject

import android.app.Application

import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.AppDatabase
import com.oblania.wikimenu.data.local.DataBaseProvides
import com.oblania.wikimenu.data.local.FileDataSource
import com.oblania.wikimenu.data.local.LocalDataSource
import com.oblania.wikimenu.data.local.LocalDataSourceImpl
import com.oblania.wikimenu.data.local.PaymentDisplayProvider
import com.oblania.wikimenu.data.local.PaymentInfoDataSource
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource
import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource
import com.oblania.wikimenu.data.local.surces.MenuLocalSource
import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.StoreDataSource
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocalDataModule {
    /**
     * Without this scope, each source that depends on AppDatabase would trigger its own
     * providesDatabase call.
     */
    @Provides
    @Singleton
    fun provideDatabase(appContext: Application): AppDatabase {
        return DataBaseProvides.providesDatabase(appContext)
    }

    @Provides
    @Singleton
    fun provideLocalDataSource(appDatabase: AppDatabase
    ): LocalDataSource {
        return LocalDataSourceImpl(appDatabase)
    }

    @Provides
    @Singleton
    fun providerLocalAppUser(database: AppDatabase
    ): AppUserLocalDataSource {
        return AppUserLocalDataSource(database.userDao())
    }

    @Provides
    @Singleton
    fun providerLocalCredentials(database: AppDatabase
    ): CredentialsLocalDataSource {
        return CredentialsLocalDataSource(database.credentialsDao())
    }

    @Provides
    @Singleton
    fun providerLocalMenu(database: AppDatabase
    ): MenuLocalSource {
        // One source spans menus, items and categories, so it gets three DAOs from the shared
        // database.
        return MenuLocalSource(database.menuDao(), database.itemDao(), database.categoryDao())
    }

    @Provides
    @Singleton
    fun providerLocalLocation(database: AppDatabase
    ): LocationLocalDataSource {
        return LocationLocalDataSource(database.locationDao())
    }

    @Provides
    @Singleton
    fun providerLocalBanner(database: AppDatabase
    ): BannerLocalDataSource {
        return BannerLocalDataSource(database.bannerDao())
    }

    @Provides
    @Singleton
    fun providerStoreLocal(application: Application, database: AppDatabase
    ): StoreDataSource {
        return StoreDataSource(application, database.purchaseDao())
    }

    @Provides
    @Singleton
    fun providerLocalContainer(database: AppDatabase
    ): ContainerLocalDataSource {
        // menuDao and bannerDao also feed MenuLocalSource and BannerLocalDataSource; all of them
        // come from the one AppDatabase instance.
        return ContainerLocalDataSource(database.containerDao(), database.menuDao(), database.bannerDao())
    }
    @Provides
    @Singleton
    fun providerHelpPreferences(application: Application
    ): HelpPreferencesDataSource {
        return HelpPreferencesDataSource(application)
    }

    @Provides
    @Singleton
    fun providerAppPreferences(application: Application, gson: Gson
    ): AppPreferencesDataSource {
        return AppPreferencesDataSource(application, gson)
    }
    @Provides
    @Singleton
    fun providerNotifyPreferences(application: Application, gson: Gson
    ): NotifyPreferencesDataSource {
        return NotifyPreferencesDataSource(application, gson)
    }

    @Provides
    @Singleton
    fun providerFileDataSourcePreferences(application: Application
    ): FileDataSource {
        // The folder name comes from a string resource, so it can differ per resource
        // configuration.
        val directoryLogs = application.getString(R.string.directory)
        return FileDataSource(application.applicationContext, directoryLogs)
    }

    @Provides
    @Singleton
    fun providerFileDataSourcePayment(application: Application
    ): PaymentInfoDataSource {
        // Android resolves config_language for the current configuration, so the language passed
        // in follows the device locale when localized values exist.
        val lang = application.resources.getString(R.string.config_language)
        return PaymentInfoDataSource(
            application.applicationContext,
            lang,
            "pay_methods.json"
        )
    }

    @Provides
    @Singleton
    fun providerDisplayPayment(paymentSources: PaymentInfoDataSource
    ): PaymentDisplayProvider {
        // Returns the same singleton PaymentInfoDataSource. Code that injects
        // PaymentDisplayProvider and code that injects PaymentInfoDataSource share one object and
        // see the same state.
        return paymentSources
    }
}
