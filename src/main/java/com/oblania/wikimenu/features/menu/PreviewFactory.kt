/*
 * Builds a PreviewViewModel from a container repository and a menu repository whenever a
 * ViewModelProvider asks for one.
 */
package com.oblania.wikimenu.features.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.MenuRepository

class PreviewFactory(
    val repository: ContainerRepository,
    val menuRepository: MenuRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so a different requested type fails
        // only at use.
        return PreviewViewModel(repository, menuRepository) as T

    }

}
