/*
 * Loads a preview of one container's menu and hands it to observers. onCreateView checks the init
 * data, then starts previewMenu inside viewModelScope. previewMenu looks the container up, asks
 * the repository for its preview and posts the result to onHtmlMenu. Throughout, it turns the
 * inherited progress flag on and off and passes data errors to onError.
 */
package com.oblania.wikimenu.features.menu

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.domine.PreviewEntity
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject
import kotlinx.coroutines.launch

class PreviewViewModel @Inject constructor(
    private val containerRepository: ContainerRepository,
    private val menuRepository: MenuRepository,
) : BaseViewModel() {
    private var onHtmlMenu = MutableLiveData<PreviewEntity>()
    /**
     * Binds the observer to the owner's lifecycle. LiveData also hands a new observer the latest
     * preview it holds.
     */
    fun onHtmlMenu(owner: LifecycleOwner, observer: (PreviewEntity) -> Unit) {
        onHtmlMenu.observe(owner, observer)
    }

    /**
     * Only Action.PREVIEW_MENU with a nonzero containerUid gets through. PREVIEW_MENU with uid 0
     * fails the first check, and any other action fails the second.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        if (initData.action == Action.PREVIEW_MENU && initData.containerUid == 0L) {
            throw IllegalArgumentException("It needs a containerUid for recover content")
        }
        if (initData.action != Action.PREVIEW_MENU) {
            throw IllegalArgumentException("It Action.PREVIEW_MENU and initData.containerUid")
        }
        previewMenu(initData.containerUid)
    }

    private fun previewMenu(containerUid: Long) {
        viewModelScope.launch {
            inProgress.value = true
            try {
                val container = containerRepository.find(containerUid)
                val content = containerRepository.preview(container)
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                onHtmlMenu.value = content
            } catch (exception: ErrorDataException) {
                exception.printStackTrace()
                onError.value = exception.error
            } finally {
                inProgress.value = false
            }
        }
    }
}
