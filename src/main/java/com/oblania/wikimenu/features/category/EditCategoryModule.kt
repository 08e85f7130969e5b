/*
 * Registers the edit-category view model with Dagger. It contributes the injected instance into a
 * multibound map keyed by its class.
 */
package com.oblania.wikimenu.features.category

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class EditCategoryModule {

    /**
     * Binds the constructor-injected EditCategoryModelView into the map under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditCategoryModelView::class)
    abstract fun bindEditCategoryModelView(viewModel: EditCategoryModelView): EditCategoryModelView
}
