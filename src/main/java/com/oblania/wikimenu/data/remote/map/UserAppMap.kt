/*
 * Maps both UserLogin and UserMe into the same UserApp, copying email, id, username, language and
 * provider as they are. Both send a non-null view string through the shared toAppView helper.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.user.UserLogin
import com.oblania.wikimenu.data.remote.model.user.UserMe
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp

/**
 * A missing or unknown view gives the ADMIN menu. gallery takes the gallery id here, while UserMe
 * passes gallery itself.
 */
fun UserLogin.toAppUser(): UserApp {
    return UserApp(
        email = this.email,
        id = this.id,
        username = this.username,
        gallery = this.gallery?.id,
        view = this.view?.let { toAppView(it) } ?: AppView.ADMIN,
        language = this.language,
        provider = this.provider
    )
}

fun UserMe.toAppUser(): UserApp {
    return UserApp(
        email = this.email,
        id = this.id,
        username = this.username,
        gallery = this.gallery,
        view = this.view?.let { toAppView(it) }?: AppView.ADMIN,
        language = this.language,
        provider = this.provider
    )
}


/**
 * The view is uppercased before the lookup, so "admin" and "Admin" both resolve to AppView.ADMIN.
 * Any name that valueOf rejects falls back to ADMIN rather than letting the exception escape.
 */
private fun toAppView(view: String): AppView {
    return try {
        AppView.valueOf(view.uppercase())
    } catch (e: Exception) {
        AppView.ADMIN
    }
}
