/*
 * Describes an app user; gallery, language and provider default to null, while the view must be
 * given.
 */
package com.oblania.wikimenu.domine.user

data class UserApp(
    val email: String,
    val id:String,
    val username: String,
    val gallery:String? = null,
    val view: AppView,
    val language: String? = null,
    val provider: String? = null,
) {
    /**
     * Returns the stored view unchanged, with no mapping from a role.
     */
    fun toAppView(): AppView {
        return view
    }
}
