/*
 * Status subtype that carries an OnlineTypeOrdersModel as its only value.
 */
package com.oblania.wikimenu.features.online

data class EditTypeOrdersStatus(
    val model: OnlineTypeOrdersModel
) : OnlineStoreStatus()
