/*
 * Extends BaseObserver with callbacks for the new and edit flags and for created or updated
 * entities of type T.
 */
package com.oblania.wikimenu.ui

interface EditObserver<T> : BaseObserver {

    fun onActiveNew(active: Boolean)
    fun onEditMode(edit: Boolean)
    fun onCreatedEntity(entity: T)
    fun onUpdatedEntity(entity: T)

}
