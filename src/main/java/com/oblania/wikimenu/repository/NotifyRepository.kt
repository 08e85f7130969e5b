/*
 * Keeps a per-location mute flag for new self-order notifications in a preferences source.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource

class NotifyRepository(
    private val preferences: NotifyPreferencesDataSource,
) {
    /**
     * Appended to the location id, so location "A" is stored under "A_mute_new_self_order".
     */
    private val keyNewSelfOrder = "_mute_new_self_order"

    fun setMuteNewSelfOrderNotify(locationId: String, mute: Boolean) {
        preferences.setKey(locationId + keyNewSelfOrder, mute)
    }

    fun isMuteNewSelfOrder(locationId: String): Boolean {
        return preferences.isKey(locationId + keyNewSelfOrder)
    }

    fun deleteAll() {
        preferences.delete()
    }
}
