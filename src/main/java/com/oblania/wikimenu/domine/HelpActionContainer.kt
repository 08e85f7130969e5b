/*
 * Enumerates container help actions; each constant passes its key through the constructor to
 * satisfy HelpAction, so callers can read key from any constant.
 */
package com.oblania.wikimenu.domine

enum class HelpActionContainer(override val key: String) : HelpAction {
    HELP_NEW("hNew"),
    HELP_CATEGORY("hCategory"),
    HELP_LOCATION("hLocation"),
    HELP_ITEM("hItems"),
    HIDE("hHide"),
    HELP_PREVIEW("hPreview"),
    ILLEGAL("hIllegal"),
    HELP_PUBLISH("hPublish"),
    HELP_PUBLISHED("hPublished"),
    NONE(""),
    HELP_LOCATION_ASSIGN("hAssignLocation")
}
