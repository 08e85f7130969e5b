/*
 * Lets a lifecycle owner subscribe to the edit-category screen's position, image-visibility and
 * price-visibility values.
 */
package com.oblania.wikimenu.features.category

import androidx.lifecycle.LifecycleOwner

interface EditCategoryObservable {
    fun onPosition(owner: LifecycleOwner, observer: (Int) -> Unit)
    fun onShowImage(owner: LifecycleOwner, observer: (Boolean) -> Unit)
    fun onShowPrice(owner: LifecycleOwner, observer: (Boolean) -> Unit)
}
