/*
 * Loads and saves the stored after-accept and after-create task sets for a settings view.
 * onCreateView must run first to set params from the init data. Each resume then calls fetch,
 * which reads the stored sets and publishes one event per enabled list through the shared
 * onOrderSettingsEvent LiveData. The two item-change handlers write the active ids back as sets.
 */
package com.oblania.wikimenu.features.order

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class OrderTaskViewModel @Inject constructor(
    private val preferencesDataSource: AppPreferencesDataSource
) : BaseViewModel() {

    /**
     * Set only in onCreateView, so reading it earlier, as fetch does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: OrderTaskParams

    private val onOrderSettingsEvent = MutableLiveData<OrderSettingsEvent>()
    fun onOrderSettingsEvent(owner: LifecycleOwner, observer: (OrderSettingsEvent) -> Unit) {
        this.observe(onOrderSettingsEvent, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // The cast throws ClassCastException when the init data is not an OrderTaskParams.
        params = initData.data as OrderTaskParams

    }

    /**
     * Reloads on every resume, so the lists reflect the latest stored sets.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetch()
    }

    fun fetch() {
        launchWithProgress {
            if (params.enableAccept) {
                val actions = preferencesDataSource.getAfterAcceptTask()
                // Each offered action is active when the stored set contains it; for example,
                // stored {PRINT} gives PRINT active and FINISH_APP inactive.
                val mutableList = listOf(ActionTask.PRINT, ActionTask.FINISH_APP).map {
                    FeatureActionTask(id = it, active = actions.find { s -> s == it } != null)
                }
                onOrderSettingsEvent.value = OrderTasksAcceptEvent(mutableList)
            }
            if (params.enableCreate) {

                val actions = preferencesDataSource.getAfterCreateTask()
                // Only PRINT is offered after create, so any other stored id is ignored here.
                val mutableList = listOf(ActionTask.PRINT).map {
                    FeatureActionTask(id = it, active = actions.find { s -> s == it } != null)
                }
                onOrderSettingsEvent.value = OrderTasksCreateEvent(mutableList)
            }
        }
    }

    fun onAcceptItemChange(changed: List<FeatureActionTask>) {
        launchWithProgress {

            // Keeps only active ids, and the set drops duplicates, so an all-inactive list stores
            // an empty set.
            val l = changed.filter { it.active }.map { it.id }.toSet()
            log.debug("onAcceptItemChange $l")

            preferencesDataSource.setAfterAcceptTasks(l)
        }

    }

    fun onCreateItemChange(changed: List<FeatureActionTask>) {
        launchWithProgress {
            log.debug("onCreateItemChange changed $changed")
            val l = changed.filter { it.active }.map { it.id }.toSet()
            log.debug("onCreateItemChange $l")

            preferencesDataSource.setAfterCreateTasks(l)
        }

    }
}
