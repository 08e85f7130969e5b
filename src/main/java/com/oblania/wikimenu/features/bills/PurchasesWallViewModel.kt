/*
 * Drives the purchase wall screen: it loads the products on offer, starts a purchase for a chosen
 * offer and reports the outcome. onCreateView must run first, because it stores the resource that
 * filters the list and registers the repository callbacks that reach onErrorPurchase and
 * onPurchaseSuccess. Every onResume reloads the list through fetch, which also remembers in
 * currentProduct the product already owned; startPurchase hands that product's purchase to the
 * repository with the new offer. Results reach the screen through the onProductDetails and
 * onPurchase LiveData, and failures through the inherited onError.
 */
package com.oblania.wikimenu.features.bills

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.BillsRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

import javax.inject.Inject

class PurchasesWallViewModel @Inject constructor(
    private val billsRepository: BillsRepository,
    private val configRepository: ConfigRepository,
    private val trackerEvents: TrackerEvents,
    private val authDataRepository: AuthDataRepository
) : BaseViewModel() {

    private val onProductDetails = MutableLiveData<List<ProductDetailsEntity>>()
    private val onPurchase = MutableLiveData<ResultPurchase>()
    private var listStore: List<ProductDetailsEntity>? = null

    private var resource: ResourceType? = null
    private var currentProduct: ProductDetailsEntity? = null

    private var hasPendingAck = false

    fun onProductDetails(owner: LifecycleOwner, observer: (List<ProductDetailsEntity>) -> Unit) =
        observe(onProductDetails, owner, observer)

    fun onPurchase(owner: LifecycleOwner, observer: (ResultPurchase) -> Unit) =
        observe(onPurchase, owner, observer)


    /**
     * Each call registers the repository callbacks again; the stored resource later decides
     * whether fetch applies the WhatsApp filter.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        resource = initData.resource
        billsRepository.onPurchaseError { onErrorPurchase(it) }
        billsRepository.onGooglePurchaseSuccess { onPurchaseSuccess(it) }
        trackerEvents.wall("create")
    }

    override fun onResume(owner: LifecycleOwner) {
        fetch()
    }

    /**
     * Runs under the progress indicator, and the list and config are published only after every
     * step succeeds. For example, fetched products of valueProduct 5 and 2 plus a free plan of 0
     * reach the screen in the order 5, 2, 0.
     */
    private fun fetch() {
        launchWithProgress {
            val configData = configRepository.getConfig()
            log.debug("config: $configData")
            // A config without sell ids asks the repository for an empty id list rather than
            // failing.
            val idList = configData.sell?.toList() ?: emptyList()
            val availableProducts = billsRepository.fetchAvailableProducts(idList)
            // The product the user already owns, if any
            currentProduct = availableProducts.firstOrNull { it.appPurchase != null }

            // BASIC is always removed; under WhatsApp a product stays only if it has the whatsapp
            // feature or is already owned, so an owned plan is never hidden.
            var listItem = availableProducts.filter { it.id != ProductType.BASIC }
            if (resource == ResourceType.WHATSAPP) {
                listItem = listItem.filter { it.features.whatsapp || it.appPurchase != null }
            }

            // The free plan is added after both filters, so neither of them can remove it; sorting
            // then places it by its valueProduct like any other entry.
            listItem = listItem.toMutableList().apply {
                add(billsRepository.getFreePlan())
            }.sortedByDescending { it.valueProduct }

            listStore = listItem
            onProductDetails.value = listItem
            onConfigEntity.value = configData
        }
    }

    fun startPurchase(
        provider: ActivityProvider,
        product: ProductDetailsEntity,
        offer: OnePhaseOfferDetailEntity
    ) {
        launchWithProgress {
            val user = authDataRepository.localAppUser()
            // Without a local user no purchase is launched and the screen receives error code
            // 10404 instead.
            if (user == null) {
                trackerEvents.wall("not_user")
                onError.value = ErrorData(code = 10404, message = "This operation needs a userId, login before")
                log.debug("ErrorData.NOT_APP_USER")
                return@launchWithProgress
            }

            trackerEvents.wall("start_purchase")
            // The owned product's purchase is passed only when it is a GooglePurchase; otherwise
            // null goes to launchPurchase.
            val currentPurchase = currentProduct?.appPurchase as? GooglePurchase
            hasPendingAck = true
            log.debug("currentPurchase: $currentPurchase")
            billsRepository.launchPurchase(
                provider,
                product,
                offer,
                currentPurchase
            )
        }
    }

    /**
     * Code 3000 errors are expected to carry a BillsErrorCode in data, which becomes part of the
     * tracking event name, and a user cancel also clears hasPendingAck. Every error is then
     * forwarded to the screen.
     */
    private fun onErrorPurchase(errorData: ErrorData) {
        if (errorData.code == 3000) {
            trackerEvents.wall("error_bills_${errorData.data as BillsErrorCode}")
        } else {
            trackerEvents.wall("error_${errorData.code}")
        }
        if (errorData.code == 3000 && errorData.data == BillsErrorCode.USER_CANCELED) {
            hasPendingAck = false
        }
        onError.value = errorData
    }

    /**
     * notifyAck runs before the result is emitted, so the screen hears of the purchase only after
     * the acknowledgement call returns; the reviewed purchase is used only for logging, and the
     * original purchase is what gets emitted.
     */
    private fun onPurchaseSuccess(appPurchase: GooglePurchase) {
        launchTry {
            trackerEvents.wall("success")
            billsRepository.notifyAck(appPurchase)
            val newPurchase = billsRepository.reviewedGooglePurchase()
            log.debug("onPurchaseSuccess reviewedGooglePurchase: $newPurchase")

            onPurchase.value = ResultPurchase(appPurchase)
        }
    }
}
