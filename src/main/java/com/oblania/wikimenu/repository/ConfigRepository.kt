package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource
import com.oblania.wikimenu.domine.config.ConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigRepository(
    private val configDatasource: RemoteConfigDatasource,
    private val preferencesDataSource: AppPreferencesDataSource,
    private val language: String
) {
    /**
     * Holds the last config returned, after any mute filtering.
     */
    private var configEntity: ConfigEntity? = null

    private var mutePhone = false

    suspend fun getConfig(fetch: Boolean = false): ConfigEntity {
        return withContext(Dispatchers.IO) {
            // With fetch false, a cached config is reused and the remote source is called only
            // when nothing is cached yet; fetch true always reloads.
            var config = if (fetch) configDatasource.getConfig(language)
            else configEntity ?: configDatasource.getConfig(language)
            // Mute is checked on every call, so the cached copy drops phoneHelp once help is muted,
            // but a phoneHelp already cleared is not restored by unmuting until a fetch.
            if (preferencesDataSource.isMuteHelp()) {
                config = config.copy(phoneHelp = null)
            }
            configEntity = config
            configEntity!!
        }
    }

    suspend fun setMuteHelp(mute: Boolean) {
        return withContext(Dispatchers.IO) {
            preferencesDataSource.setMuteHelp(mute)
        }
    }

    suspend fun isMuteHelp(): Boolean {
        return withContext(Dispatchers.IO) {
            preferencesDataSource.isMuteHelp()
        }
    }
}
