/*
 * Creates ViewModels for ViewModelProvider from an injected map of class-to-provider bindings,
 * keyed by ViewModelKey. It looks for an exact class first and then falls back to any bound
 * subclass.
 */
package com.oblania.wikimenu.inject.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.AndroidViewModelFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]

        // No exact binding: use the first registered class assignable to the requested one
        if (creator == null) {
            // When several bound classes extend the requested type, the map's iteration order
            // decides which one wins.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure from the provider is rethrown unchecked, with the original exception as
            // its cause.
            throw RuntimeException(e)
        }
    }
}
