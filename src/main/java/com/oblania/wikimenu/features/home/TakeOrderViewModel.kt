/*
 * Holds three private LiveData streams, for store items, purchase results and subscription limits.
 * A screen subscribes to each through a method tied to a LifecycleOwner. The two repositories
 * arrive through Dagger constructor injection.
 */
package com.oblania.wikimenu.features.home

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import com.oblania.wikimenu.features.bills.RemoteBillDataSource
import com.oblania.wikimenu.features.bills.StoreItem
import com.oblania.wikimenu.features.bills.SubsLimits
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.BaseViewModel
import javax.inject.Inject

class TakeOrderViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val locationRepository: LocationRepository
) : BaseViewModel() {

    /**
     * These stay private and mutable so that only this view model can post values, while outside
     * code can only observe them through the matching methods below.
     */
    private var onStoreItems: MutableLiveData<List<StoreItem>>
    private var onPurchase: MutableLiveData<ResultPurchase>
    private var onSubsLimits: MutableLiveData<SubsLimits>



    private var hasPendingAck = false
    private var listStore: List<StoreItem>? = null

    init {
        onStoreItems = MutableLiveData()
        onPurchase = MutableLiveData()
        onSubsLimits = MutableLiveData()

    }


    /**
     * The observer gets values only while the owner is at least started, receives the latest value
     * on registration if one exists, and is removed when the owner is destroyed.
     */
    fun onStoreItems(owner: LifecycleOwner, observer: (List<StoreItem>) -> Unit) {
        onStoreItems.observe(owner, observer)
    }

    fun onPurchase(owner: LifecycleOwner, observer: (ResultPurchase) -> Unit) {
        onPurchase.observe(owner, observer)
    }

    fun onSubsLimits(owner: LifecycleOwner, observer: (SubsLimits) -> Unit) {
        onSubsLimits.observe(owner, observer)
    }

    override fun onResume() {


    }

    fun setInitData(
        remoteBillDataSource: RemoteBillDataSource,
        savedInstance: Bundle?
    ) {


    }
}
