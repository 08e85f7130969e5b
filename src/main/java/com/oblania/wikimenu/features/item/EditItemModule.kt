/*
 * Dagger module that puts EditItemModelView into the class-keyed view model map, so the edit item
 * subcomponent can provide it.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class EditItemModule {

    @Binds
    @IntoMap
    @ViewModelKey(EditItemModelView::class)
    abstract fun bindEditItemModelView(viewModel: EditItemModelView): EditItemModelView

}
