/*
 * Declares lifecycle-bound subscriptions: two Boolean streams, for active-new and edit mode, and
 * two Local streams, for created and updated.
 */
package com.oblania.wikimenu.ui

import androidx.lifecycle.LifecycleOwner
import com.oblania.wikimenu.domine.Local

interface EditObservable {
    fun onActiveNew(owner: LifecycleOwner, observer: (Boolean) -> Unit)
    fun onEditMode(owner: LifecycleOwner, observer: (Boolean) -> Unit)
    fun onCreated(owner: LifecycleOwner, observer: (Local) -> Unit)
    fun onUpdated(owner: LifecycleOwner, observer: (Local) -> Unit)
}
