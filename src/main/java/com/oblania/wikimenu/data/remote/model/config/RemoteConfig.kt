/*
 * Immutable holder for nullable settings: a language, info entries, a help phone string and sell
 * strings.
 */
package com.oblania.wikimenu.data.remote.model.config

data class RemoteConfig(
    val language: String?,
    val infoList: List<RemoteInfo>?,
    val phoneHelp: String?,
    val sell: List<String>?
)
