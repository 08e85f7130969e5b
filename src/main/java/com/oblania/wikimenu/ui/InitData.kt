/*
 * Holds an immutable bundle of optional startup parameters for a screen, plus integer codes kept
 * as constants in its companion object.
 */
package com.oblania.wikimenu.ui

import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.base.ResourceType

/**
 * Every property has a default, so callers name only the fields they need. copy() derives
 * variants, and equality compares all properties, including the untyped data and entity values.
 */
data class InitData(
    val action: Action = Action.NONE,
    val code: String? = null,
    val menuUid: Long = 0L,
    val categoryUid: Long = 0L,
    val itemUid: Long = 0L,
    val locationUid: Long = 0L,
    val containerUid: Long = 0L,
    val launch: Int = 0,
    val view: AppView? = null,
    val provider: String? = null,
    val orderId: String? = null,
    val locationId: String? = null,
    val resource: ResourceType? = null,
    val teamId: String? = null,
    val data: Any? = null,
    val entity: Any? = null,
    val placeId: String? = null,
    val jsonData: String? = null,
    val additionId: Long? = null,
    val locationIds: List<String>? = null,
    val role: TeamRole? = null,
    val hideChangeRole: Boolean = false,
    val orderStatus: StatusOrder? = null
) {
    /**
     * These are compile-time Int constants, so they can serve as when-branch labels. Each value is
     * distinct.
     */
    companion object {
        const val NONE = 0
        /**
         * RESULT_ERROR is the only negative code, which keeps it apart from zero and the positive
         * codes below.
         */
        const val RESULT_ERROR = -3

        const val NEW_ITEM = 10001
        const val EDIT_ITEM = 10002
        const val NEW_CATEGORY = 10003
        const val EDIT_CATEGORY = 10004
        const val NEW_LOCATION = 10005
        const val AUTH_AND_RESULTS = 10006
        const val EDIT_IMAGE = 10007
        const val NEW_MENU = 10008
        const val NEW_BANNER = 10009
        const val EDIT_BANNER = 10010
        const val EDIT_MENU = 10011
        const val NEW_IMAGE = 10012
        const val SELECT_PLACE = 10013
        const val PREVIEW_MENU = 1006
    }
}
