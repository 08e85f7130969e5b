/*
 * Chooses which gallery hint to show from the file list and the help flags that
 * ActionHelpController keeps.
 */
package com.oblania.wikimenu.features.gallery

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.repository.ActionHelpController

import javax.inject.Inject

class GalleryActionHelpController @Inject constructor(
        preferences: HelpPreferencesDataSource
) : ActionHelpController(preferences) {

    /**
     * The EMPTY hint needs an empty list with both the EMPTY and SELECT hints still shown. SELECT
     * needs at least one file. For example, an empty list whose EMPTY hint was already dismissed
     * gives NONE.
     */
    fun getAction(files : List<GalleryItem>) : GalleryHelpAction {
        return when {
            files.isEmpty() && showHelpAction(GalleryHelpAction.EMPTY) && showHelpAction(GalleryHelpAction.SELECT) ->
                GalleryHelpAction.EMPTY

            (showHelpAction(GalleryHelpAction.SELECT) && files.isNotEmpty())  ->
                GalleryHelpAction.SELECT

            else -> GalleryHelpAction.NONE
        }
    }

}
