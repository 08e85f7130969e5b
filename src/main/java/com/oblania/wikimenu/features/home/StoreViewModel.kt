/*
 * Holds the store screen's items, purchase results and subscription limits in LiveData for a
 * lifecycle owner to observe. onCreateView hooks the repository's purchase callbacks and runs
 * fetch, which puts purchasable billing items ahead of the local items and marks the free menu and
 * banner entries by container limits. hasPendingAck decides on each onResume between a full fetch
 * and only recomputing free flags on the cached listStore.
 */
package com.oblania.wikimenu.features.home

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.features.bills.AppPurchase
import com.oblania.wikimenu.features.bills.BillsErrorCode
import com.oblania.wikimenu.features.bills.StoreItem
import com.oblania.wikimenu.features.bills.StoreItemType
import com.oblania.wikimenu.features.bills.SubsLimits
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.StoreRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

class StoreViewModel(
    private val authDataRepository: AuthDataRepository,
    locationRepository: LocationRepository,
    private val containerRepository: ContainerRepository,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * Views subscribe only through the matching onX methods below.
     */
    private val onStoreItems = MutableLiveData<List<StoreItem>>()
    private val onPurchase = MutableLiveData<ResultPurchase>()
    private val onSubsLimits = MutableLiveData<SubsLimits>()

    fun onStoreItems(owner: LifecycleOwner, observer: (List<StoreItem>) -> Unit) {
        onStoreItems.observe(owner, Observer(observer))
    }

    fun onPurchase(owner: LifecycleOwner, observer: (ResultPurchase) -> Unit) {
        onPurchase.observe(owner, Observer(observer))
    }

    fun onSubsLimits(owner: LifecycleOwner, observer: (SubsLimits) -> Unit) {
        onSubsLimits.observe(owner, Observer(observer))
    }

    /**
     * Purchase callbacks are hooked before the first load.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        storeRepository.onPurchaseError { onErrorPurchase(it) }
        storeRepository.onPurchaseSuccess { onPurchaseSuccess(it) }
        fetch()
    }

    /**
     * Si esta a true, entonces se llama al metodo fect
     */
    private var hasPendingAck = false
    /**
     * Last list published; stays null until fetch stores the local list.
     */
    private var listStore: List<StoreItem>? = null

    /**
     * Example: startPurchase sets hasPendingAck, so coming back from the billing screen runs a
     * full fetch instead of only refreshing free flags.
     */
    override fun onResume() {
        if (hasPendingAck) {
            fetch()
        } else {
            refreshFree()
        }
    }

    private fun refreshFree() = launchTry {
        // Nothing is published before fetch has filled the cache.
        val local = listStore ?: return@launchTry
        val limits = storeRepository.getSubscriptionLimits()
        // After a fetch the cache also holds billing items; they pass through unchanged.
        val listWithFreeDisable = disableByLimits(local)
        listStore = listWithFreeDisable
        onSubsLimits.value = limits
        onStoreItems.value = listWithFreeDisable
    }

    private fun fetch() = launchWithProgress {
        val local = storeRepository.list()
        listStore = local
        // The local list is published before the billing query, then replaced below.
        onStoreItems.value = local
        val listBilling = storeRepository.fetchCanBuy().toMutableList()
        // Overwrites the flag with the repository's answer, so it stays true only while an ack is
        // still pending there.
        hasPendingAck = storeRepository.hasPendingAck()
        val limits = storeRepository.getSubscriptionLimits()
        val listWithFreeDisable = disableByLimits(local)
        onSubsLimits.value = limits
        // Billing items come first: 2 billing and 3 local items give 5, billing at indices 0 and
        // 1.
        listBilling.addAll(listWithFreeDisable)
        listStore = listBilling
        onStoreItems.value = listBilling
    }

    /**
     * An entry counts as free when checkErrorLimits returns null for its type. Only the FREE_MENU
     * and FREE_BANNER ids get a copy with the new flag; other items are kept as they are, in the
     * same order.
     */
    private suspend fun disableByLimits(local: List<StoreItem>) : List<StoreItem> {
        val itemsFinal = mutableListOf<StoreItem>()
        val freeMenu = containerRepository.checkErrorLimits(ContentType.Menu) == null
        val freeBanner = containerRepository.checkErrorLimits(ContentType.Banner) == null
        local.forEach { item ->
            if (item.id == StoreItemType.FREE_MENU.value) {
                itemsFinal.add(item.copy(free = freeMenu))
            } else if (item.id == StoreItemType.FREE_BANNER.value) {
                itemsFinal.add(item.copy(free = freeBanner))
            } else {
                itemsFinal.add(item)
            }
        }
        return itemsFinal
    }

    fun startPurchase(
        activityProvider: ActivityProvider,
        storeItem: StoreItem,
    ) = launchWithProgress {
        // Set before the purchase starts, so the next onResume refetches even if no callback
        // arrives.
        hasPendingAck = true
        storeRepository.purchase(activityProvider, storeItem)
    }

    fun purchaseOk() {
        hasPendingAck = true
    }

    private fun onErrorPurchase(it: ErrorData) {
        // Compra cancelada por el usuario: ya no queda ack pendiente
        if (it.code == 3000 && it.data == BillsErrorCode.USER_CANCELED) {
            hasPendingAck = false
        }
        onError.value = it
    }

    private fun onPurchaseSuccess(it: AppPurchase) = launchTry {
        // Published before addWithAck, so observers get the purchase even if that call then
        // throws.
        onPurchase.value = ResultPurchase(it)
        storeRepository.addWithAck(it)
    }

}
