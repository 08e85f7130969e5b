/*
 * Dagger subcomponent, scoped per activity, injecting PosActivity from PosModule bindings.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [PosModule::class])
interface PosComponent {
  fun inject(activity: PosActivity)
}
