/*
 * Lists named constants, from the editing states NEW, EDIT and NONE to preview, authentication,
 * home, gallery and ticket values.
 */
package com.oblania.wikimenu.ui

enum class Action {
    NEW, EDIT, NONE,
    PREVIEW_MENU,
    AUTH_AND_RETURN,
    AUTH_AND_SPLASH,
    HOME_CONTAINERS,
    HOME_LOCATIONS,
    HOME_STORE,
    GALLERY_BRAND,
    GALLERY_VERTICAL,
    DETAILS_TICKET,
    ASSIGN_COURIER,
    EDIT_ADDITION,
    DETAILS_TICKET_INTENT,
    SELFORDER
}
