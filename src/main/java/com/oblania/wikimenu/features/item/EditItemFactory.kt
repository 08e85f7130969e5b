/*
 * Builds an EditItemModelView from the menu repository and subscription limits passed in.
 */
package com.oblania.wikimenu.features.item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.SubscriptionLimits

class EditItemFactory(
    val menuRepository: MenuRepository,
    val subscriptionLimits: SubscriptionLimits
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns an EditItemModelView, so a request for any other class
     * fails with a ClassCastException where the result is used.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return EditItemModelView(menuRepository, subscriptionLimits) as T
    }
}
