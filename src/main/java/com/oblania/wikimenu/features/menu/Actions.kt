/*
 * Immutable bundle of a content status with its main and overflow action flags and any pending
 * required action, defaulting to empty action sets and RequiresAction.NONE. hasIllegalStage needs
 * eleven flags to match: ten false and delete in moreActions true; flags it does not list cannot
 * change the result.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.domine.ContentStatus

data class Actions(val status: ContentStatus,
                   val mainActions: MainActions = MainActions(),
                   val moreActions: MoreActions = MoreActions(),
                   val requiresAction: RequiresAction = RequiresAction.NONE) {

    // True when delete is the only action left available
    fun hasIllegalStage(): Boolean = !mainActions.preview &&
            !mainActions.publish &&
            !mainActions.newCategory &&
            !mainActions.newLocation &&
            !moreActions.preview &&
            !moreActions.publish &&
            !moreActions.newCategory &&
            !moreActions.newLocation &&
            !moreActions.unpublish &&
            !moreActions.download &&
            moreActions.delete


}
