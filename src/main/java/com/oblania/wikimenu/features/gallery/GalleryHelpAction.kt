/*
 * Gallery help hints, each carrying the key it exposes as a HelpAction.
 */
package com.oblania.wikimenu.features.gallery

import com.oblania.wikimenu.domine.HelpAction

enum class GalleryHelpAction(override val key : String): HelpAction {
    EMPTY("galleryEmpty"),
    SELECT("gallerySelect"),
    NONE(""),
}
