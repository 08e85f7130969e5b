/*
 * Keeps a working list of old kanban orders, each paired with a checked flag, and publishes
 * changes through one LiveData of CleanOrderEvent. onCreateView must run before onStart, because
 * fetch reads the location ids it stores. fetch can refresh the repository first, then reloads the
 * orders with every flag unchecked. updateChecked reports only whether any item is checked, while
 * checkAll re-emits the whole list. clearSelected deletes the checked orders and keeps the rest.
 */
package com.oblania.wikimenu.features.board

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class CleanOrdersViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val trackerEvents: TrackerEvents
) : BaseViewModel() {

    private val onCleanOrderEvents = MutableLiveData<CleanOrderEvent>()
    private var intentData: InitData? = null
    private var locationIds: List<String>? = null

    private var editingList = mutableListOf<ItemOrderClean>()

    fun onOrderListEvents(owner: LifecycleOwner, observer: (CleanOrderEvent) -> Unit) {
        observe(onCleanOrderEvents, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        intentData = initData.copy()
        locationIds = initData.locationIds
    }

    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }

    fun fetch() {
        launchWithProgress {
            // The refresh runs only when location ids exist. With null or empty ids, the list
            // still loads from the repository.
            if (!locationIds.isNullOrEmpty()) {
                val fetchAllRt = orderRepository.updateFromRt(locationIds!!)
                getLog().debug("fetch fetchAllRt: ${fetchAllRt.size}")
            }

            val old = orderRepository.getOldKanbanOrders()
            getLog().debug("fetch OldKanbanOrders: ${old.size}")

            editingList.clear()
            // Every order starts unchecked, so a fetch drops any earlier selection.
            editingList.addAll(old.map {
                ItemOrderClean(
                    it,
                    false
                )
            })

            onCleanOrderEvents.value = CleanOrderListEvent(editingList)
        }
    }

    fun updateChecked(item: ItemOrderClean) {
        // Throws if no entry has the item's order id. Example: with ids A, B, C, a tap on B that
        // sets checked to true replaces index 1, so "any checked" is true and the clear button is
        // enabled.
        val old = editingList.firstOrNull { it.order.id == item.order.id }!!
        val position = editingList.indexOf(old)

        editingList[position] = item
        onCleanOrderEvents.value =
            CleanOrderActionsEvent(editingList.any { it.checked })
    }

    fun clearSelected() {
        launchWithProgress {
            // The clear button is disabled while the deletion runs.
            onCleanOrderEvents.value = CleanOrderActionsEvent(false)
            val toDelete = editingList.filter { it.checked }
            orderRepository.cleanKanban(toDelete.map { it.order })

            trackerEvents.clearOrders("clear_kanban")

            val toKeep = editingList.filter { !it.checked }
            // With 3 of 3 checked, nothing is kept and fetch reloads from the repository. With 2
            // of 5 checked, the 3 left are emitted with no further repository call.
            if (toKeep.isEmpty()) {
                getLog().debug("clearSelected: empty")
                fetch()
            }
            else {
                editingList.clear()
                editingList.addAll(toKeep)
                onCleanOrderEvents.value = CleanOrderListEvent(editingList)
            }
        }
    }

    fun checkAll(check: Boolean) {
        launchWithProgress {
            // Each item is copied with the new flag, and the list is re-emitted.
            val newList = editingList.map { it.copy(checked = check) }

            editingList.clear()
            editingList.addAll(newList)

            onCleanOrderEvents.value = CleanOrderListEvent(editingList)
        }
    }
}
