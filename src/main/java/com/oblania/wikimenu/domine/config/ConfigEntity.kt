/*
 * App configuration: language, info entries, optional help phone and sell list.
 */
package com.oblania.wikimenu.domine.config

data class ConfigEntity(
    val language: String,
    val infoList: List<InfoEntity>,
    val phoneHelp: String?,
    val sell: List<String>?
)
