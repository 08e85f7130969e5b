/*
 * Lets a lifecycle owner subscribe to the progress flag, errors and the container list, each
 * through its own observer.
 */
package com.oblania.wikimenu.features.home

import androidx.lifecycle.LifecycleOwner
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.error.ErrorData

interface HomeMenusObservable {

    fun onProgress(owner: LifecycleOwner, observer: (Boolean) -> Unit)
    fun onError(owner: LifecycleOwner, observer: (ErrorData) -> Unit)
    fun onContainers(owner: LifecycleOwner, observer: (List<ContainerEntity>) -> Unit)
}
