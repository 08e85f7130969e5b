/*
 * Activity-scoped Dagger subcomponent using AssignMVModule that fills SelectMemberActivity's
 * injected fields.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [AssignMVModule::class])
interface MemberComponent {

    fun inject(activity: SelectMemberActivity)

}
