/*
 * Maps the app user between UserApp and the stored UserData. The stored uid is passed in by the
 * caller, not taken from UserApp.
 */
package com.oblania.wikimenu.data.local.map

import com.oblania.wikimenu.data.local.UserData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp

fun UserApp.toUserData(uid: Int): UserData {
    return UserData(
        uid = uid,
        email = email,
        id = id,
        username = username,
        view = view.name,
        gallery = gallery,
        language = language,
        provider = provider
    )
}

fun UserData.toAppUser(): UserApp {
    // A null or empty view reads as ADMIN. Any other value is uppercased before it is matched
    // against AppView.
    val viewApp=if (view.isNullOrEmpty()) AppView.ADMIN else AppView.valueOf(view.uppercase())
    // The arguments are positional, so their order must follow UserApp's constructor.
    return UserApp(
       email,
       id,
       username,
       gallery,
       viewApp,
       language,
       provider
    )
}
