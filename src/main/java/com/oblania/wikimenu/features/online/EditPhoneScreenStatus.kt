/*
 * Status carrying a phone model, with progress false unless passed.
 */
package com.oblania.wikimenu.features.online

data class EditPhoneScreenStatus(
    val model: OnlineEditPhoneModel,
    val progress: Boolean = false
) : OnlineStoreStatus()
