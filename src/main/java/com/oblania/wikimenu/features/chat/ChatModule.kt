/*
 * Registers ChatViewModel with Dagger by contributing it to the view-model map under its class
 * key.
 */
package com.oblania.wikimenu.features.chat

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ChatModule {
    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindGalleryViewModel(viewModel: ChatViewModel): ChatViewModel
}
