/*
 * Dagger subcomponent, scoped to the activity, that injects ChatActivity using ChatModule's
 * bindings.
 */
package com.oblania.wikimenu.features.chat

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@Subcomponent(modules = [ChatModule::class])
@ActivityScope
interface ChatComponent {
    fun inject(activity: ChatActivity)
}
