/*
 * Status subtype that carries an OnlineDemoStoreModel as its only value.
 */
package com.oblania.wikimenu.features.online

data class EditDemoScreenStatus(
    val model: OnlineDemoStoreModel
) : OnlineStoreStatus()
