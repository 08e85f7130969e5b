/*
 * Dagger module that binds PosViewModel into the view-model map under its own class key.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PosModule {
  @ViewModelKey(PosViewModel::class)
  @Binds
  @IntoMap
  abstract fun bindPosViewModel(viewModel: PosViewModel): PosViewModel
}
