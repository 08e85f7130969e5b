/*
 * Lists a location's additions and turns user actions on them into AdditionsEvent values posted on
 * one LiveData. onCreateView stores the location, mode and item uid from InitData, and each
 * onResume reloads the list and caches it in additionsEntity. Selection, removal, cloning and the
 * size check reuse that cache, so onCreateView and a finished fetch must come first.
 */
package com.oblania.wikimenu.features.additions

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.repository.AdditionsRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class AdditionsViewModel @Inject constructor(
    private val additionsRepository: AdditionsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val menuRepository: MenuRepository
) : BaseViewModel() {

    private lateinit var locationId: String
    /**
     * Last loaded list; reading it before fetch assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var additionsEntity: AdditionsEntity
    /**
     * True only when InitData's action is EDIT_ADDITION; selection then emits EditAddition instead
     * of PickAddition.
     */
    private var editAddition: Boolean = false
    private var itemUid: Long? = null

    private val onAdditionEvent = MutableLiveData<AdditionsEvent>()

    fun onAdditionEvent(owner: LifecycleOwner, observer: (AdditionsEvent) -> Unit) {
        observe(onAdditionEvent, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        log.info("onCreateView")
        // A null locationId throws here, so the screen cannot start without one.
        locationId = initData.locationId ?: throw RuntimeException("There are not locationId")
        editAddition = initData.action == Action.EDIT_ADDITION
        itemUid = initData.itemUid
    }

    override fun onResume() {
        fetch()
    }

    private fun fetch() {
        launchWithProgress {
            additionsEntity = additionsRepository.getByLocationWithUsages(locationId)
            notifyList(additionsEntity.list)
        }
    }

    fun selectItem(addition: AdditionsItemEntity) {
        log.info("selectItem: $addition")

        launchWithProgress {
            if (editAddition) {
                log.info("edit adding: $addition")
                onAdditionEvent.value = EditAddition(addition)
            } else {
                // Pick mode emits only for an itemUid of exactly 0; null or any other value emits
                // nothing.
                if (itemUid == 0L) {
                    log.info("pick adding: $addition")
                    onAdditionEvent.value = PickAddition(addition)
                }
            }
        }
    }

    fun remove(item: AdditionsItemEntity) {
        launchWithProgress {
            log.info("remove:$item")
            // Matched by uid against the cached list; an unknown item ends the call with no event.
            val addition = additionsEntity.list.firstOrNull { it.uid == item.uid } ?: return@launchWithProgress
            // An addition with any usages is reported as ErrorBusyAddition and is not removed.
            if (!addition.usages.isNullOrEmpty()) {
                onAdditionEvent.value = ErrorBusyAddition(addition)
                return@launchWithProgress
            }

            val newList = additionsRepository.remove(locationId, item)
            notifyList(newList.list)
        }
    }

    private fun notifyList(list: List<AdditionsItemEntity>) {
        onAdditionEvent.value = ListAddition(list, deleteAction = true, editAction = true)
    }

    fun checkNewAddition() {
        launchWithProgress {
            // A non-null error from the subscription limit check goes to onError and suppresses
            // AdditionsSizeOk.
            val error = subscriptionRepository.checkMaxAdditions(additionsEntity)
            if (error != null) {
                onError.value = error
                return@launchWithProgress
            }

            val size = additionsEntity.list.size
            onAdditionEvent.value = AdditionsSizeOk(size)
        }
    }

    fun clone(addition: AdditionsItemEntity) {
        launchWithProgress {
            // The copy gets uid 0 and a CLONE prefix on its name, e.g. Cheese becomes CLONE
            // Cheese.
            val newAddition = additionsRepository.insert(locationId, addition.copy(uid = 0, name = "CLONE ${addition.name}"))
            // Reloads the cached list so it includes the clone.
            fetch()

            onAdditionEvent.value = ClonedAddition(newAddition)
        }
    }

}
