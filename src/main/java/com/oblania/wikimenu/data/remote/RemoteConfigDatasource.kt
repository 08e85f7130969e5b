/*
 * Loads the app configuration for a language from MenuApi and maps the remote config and its info
 * items to domain entities, filling missing fields with defaults.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.model.config.RemoteConfig
import com.oblania.wikimenu.data.remote.model.config.RemoteInfo
import com.oblania.wikimenu.domine.config.ConfigEntity
import com.oblania.wikimenu.domine.config.InfoEntity
import javax.inject.Inject

class RemoteConfigDatasource @Inject constructor(
    private val service: MenuApi
) {
    fun getConfig(language: String): ConfigEntity {
        return CallService<RemoteConfig, ConfigEntity>()
            .onResultMap {
                it.toConfigEntity()
            }
            .request(service.getConfig(language))
    }
}

/**
 * A null language becomes "EN", null infoList or sell become empty lists, and a null phoneHelp
 * becomes an empty string.
 */
fun RemoteConfig.toConfigEntity(): ConfigEntity = ConfigEntity(
    language ?: "EN",
    infoList?.toListEntities() ?: listOf(),
    phoneHelp ?: "",
    sell ?: listOf(),
)

/**
 * id, url and image pass through unchanged, while view, description and title default to empty
 * strings when null.
 */
fun RemoteInfo.toInfoEntity(): InfoEntity = InfoEntity(
    id,
    view ?: "",
    description ?: "",
    title ?: "",
    url,
    image

)

fun List<RemoteInfo>.toListEntities(): List<InfoEntity> = this.map { item -> item.toInfoEntity() }
