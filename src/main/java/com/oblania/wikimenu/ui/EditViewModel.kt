/*
 * Backs EditObservable with four MutableLiveData holders that subclasses write values into. Three
 * subscriptions call LiveData.observe directly, so they are tied to the caller's lifecycle.
 * isEditing gives subclasses the current edit flag.
 */
package com.oblania.wikimenu.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.Local

abstract class EditViewModel : BaseViewModel(),
    EditObservable {

    protected val onActiveNew = MutableLiveData<Boolean>()
    protected val onEditing = MutableLiveData<Boolean>()
    protected val onCreated =  MutableLiveData<Local>()
    /**
     * Unlike the other holders this is a var, so a subclass can swap it. Observers registered
     * earlier stay on the old instance.
     */
    protected var onUpdated =  MutableLiveData<Local>()

    override fun onActiveNew(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        onActiveNew.observe(owner, observer)
    }

    override fun onEditMode(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        onEditing.observe(owner, observer)
    }

    override fun onCreated(owner: LifecycleOwner, observer: (Local) -> Unit) {
        onCreated.observe(owner, observer)
    }

    override fun onUpdated(owner: LifecycleOwner, observer: (Local) -> Unit) {
        // Goes through BaseViewModel's observe helper rather than calling onUpdated.observe.
        observe(onUpdated, owner, observer)
    }

    /**
     * Returns false until onEditing gets its first value.
     */
    protected fun isEditing() = onEditing.value ?: false


}
