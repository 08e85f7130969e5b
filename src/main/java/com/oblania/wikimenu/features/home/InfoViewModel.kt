/*
 * Loads the config, the offered products and the current subscription on each resume and after
 * each purchase result, and publishes screen flags through LiveData. fetch reads the config first,
 * because its sell list limits which products the bills repository fetches. It then derives the
 * flags from the products and the purchase, and posts them as one InfoPurchases to observers added
 * via onInfoPurchases(owner, onChange). The config itself is posted to onConfigEntity after that.
 */
package com.oblania.wikimenu.features.home

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.StripePurchase
import com.oblania.wikimenu.domine.bills.TrialPurchase
import com.oblania.wikimenu.features.bills.PurchaseStatusAction
import com.oblania.wikimenu.features.bills.ResultPurchase
import com.oblania.wikimenu.repository.BillsRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class InfoViewModel @Inject constructor(
    private val billsRepository: BillsRepository,
    private val configRepository: ConfigRepository
) : BaseViewModel() {
    private var onInfoPurchases: MutableLiveData<InfoPurchases> = MutableLiveData()

    fun onInfoPurchases(owner: LifecycleOwner, onChange: (InfoPurchases) -> Unit) {
        observe(onInfoPurchases, owner, onChange)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {}

    override fun onResume() {
        fetch()
    }

    private fun fetch() = launchWithProgress {
        val config = configRepository.getConfig()
        // A null sell list becomes an empty list, so the repository always receives a list.
        val productsHolder = billsRepository.fetchAvailableProducts(config.sell ?: listOf())
        val trialUpgrade = productsHolder.find { it.purchaseStatus == PurchaseStatusAction.UPGRADE }
        val purchase = billsRepository.getCurrentSubscription()
        log.debug("getCurrentSubscription $purchase")
        val isSub =
            purchase.appPurchase is GooglePurchase || purchase.appPurchase is StripePurchase
        // This is true only when some product has UPGRADE status and the current purchase is
        // Google or Stripe. For example, a TrialPurchase with an UPGRADE product gives false.
        val upgradePlan = trialUpgrade != null && isSub
        // The alert shows when there is no purchase at all or only a trial.
        val showAlert = purchase.appPurchase == null || purchase.appPurchase is TrialPurchase

        onInfoPurchases.value =
            InfoPurchases(purchase, showAlert, upgradePlan, isSub)

        onConfigEntity.value = config
    }

    /**
     * The result itself is not read; the screen simply reloads everything.
     */
    fun notifyResults(resultPurchase: ResultPurchase) {
        fetch()
    }

}
