/*
 * Coordinates store items and purchases between a remote billing source, a local store and a
 * remote user record. fetchItems caches SKU details in memory. fetchPurchases pulls subscriptions,
 * acknowledges any that are not yet acknowledged, syncs them with the remote user when a local
 * user exists, and rewrites local storage. fetchCanBuy combines both results to hide owned items,
 * and getSubscriptionLimits reads local purchases to choose Basic or Free. Set the callbacks
 * before purchase, and run fetchPurchases before hasPendingAck, because each reads a lateinit
 * field.
 */
package com.oblania.wikimenu.repository

import com.android.billingclient.api.SkuDetails
import com.oblania.wikimenu.data.local.toListStoreItems
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource
import com.oblania.wikimenu.data.remote.UserRemoteDataSource
import com.oblania.wikimenu.domine.EntityNull
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.features.bills.AppPurchase
import com.oblania.wikimenu.features.bills.Basic
import com.oblania.wikimenu.features.bills.Free
import com.oblania.wikimenu.features.bills.PurchaseStatus
import com.oblania.wikimenu.features.bills.RemoteBillDataSource
import com.oblania.wikimenu.features.bills.StoreItem
import com.oblania.wikimenu.features.bills.StoreItemType
import com.oblania.wikimenu.features.bills.SubsLimits
import com.oblania.wikimenu.features.home.ActivityProvider
import com.oblania.wikimenu.inject.AppInfo
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class StoreRepository(
    private var remoteDataSource: RemoteBillDataSource,
    private val localStoreItems: StoreItemLocalData,
    private val localAppUser: AppUserLocalDataSource,
    private val remoteUser: UserRemoteDataSource,
    private val appInfo: AppInfo,
) :
    SubscriptionLimits {

    /**
     * Null until the first fetchItems call; after that this instance never fetches SKU details
     * from the remote source again.
     */
    private var storeItems: List<SkuDetails>? = null
    private lateinit var success: (AppPurchase) -> Unit
    private lateinit var error: (ErrorData) -> Unit
    private lateinit var purchases: List<AppPurchase>

    suspend fun list(): List<StoreItem> = withContext(IO) {
        localStoreItems.listFree()
    }

    /**
     * Returns this so it can be chained with onPurchaseError.
     */
    fun onPurchaseSuccess(function: (AppPurchase) -> Unit): StoreRepository {
        this.success = function
        return this
    }

    fun onPurchaseError(function: (ErrorData) -> Unit): StoreRepository {
        this.error = function
        return this
    }

    /**
     * Example: items A, B, C with a PURCHASED purchase of B gives A, C. Gifted items stay listed
     * because only PURCHASED status matches.
     */
    suspend fun fetchCanBuy(): List<StoreItem> {
        val items = fetchItems()
        val puchases = fetchPurchases()
        return items.toMutableList().apply {
            puchases.forEach {
                val item = items.firstOrNull { item ->
                    item.id == it.id && (it.status == PurchaseStatus.PURCHASED)

                }
                // When nothing matches, item is null and remove changes nothing.
                this.remove(item)
            }
        }
    }

    suspend fun fetchItems(): List<StoreItem> = withContext(IO) {
        val items = storeItems ?: remoteDataSource.fetchSkuDetails()
        storeItems = items
        items.toListStoreItems()
    }

    override suspend fun getSubscriptionLimits(): SubsLimits = withContext(IO) {
        // The basic flavor always gets Basic without reading any purchases.
        if (appInfo.flavor == "basic") {
            return@withContext Basic()
        }
        val isPurchased =
            localStoreItems.purchases().firstOrNull { it.id == StoreItemType.BASIC.value && (it.status == PurchaseStatus.PURCHASED || it.status == PurchaseStatus.GIFT)
            }
        // A PURCHASED BASIC entry gives Basic with ads set to true, a GIFT entry gives Basic with
        // ads set to false, and no such entry gives Free.
        return@withContext if (isPurchased != null) Basic(ads = (isPurchased.status == PurchaseStatus.PURCHASED)) else Free()
    }

    suspend fun purchase(activity: ActivityProvider, storeItem: StoreItem) {
        // Throws EntityNull when the item carries no SKU details.
        val sku = storeItem.skuDetails ?: throw EntityNull("sku can not be null")
        // The wrapping lambdas read the callback fields only when billing reports back, so an
        // unset callback fails at that point.
        remoteDataSource.launchBillingFlow(activity, sku, success = {
            success.invoke(it)
        }, error = {
            error.invoke(it)
        })
    }

    suspend fun fetchPurchases(): List<AppPurchase> = withContext(IO) {
        try {
            val remotePurchases = remoteDataSource.fetchSubs()
            // Raw purchases are stored first, so they are kept locally even if acknowledging or
            // syncing throws later.
            localStoreItems.add(remotePurchases)
            val resultPurchases = ackPurchase(remotePurchases)
            localStoreItems.add(resultPurchases)
            val activePurchases =
                resultPurchases.filter { it.status == PurchaseStatus.PURCHASED }
            // When there is no local user, the acknowledged list is used instead.
            val hasUser = updatePurchases(resultPurchases) ?: resultPurchases
            localStoreItems.deleteAll()
            localStoreItems.add(hasUser)
            localStoreItems.add(activePurchases)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result is always read from local storage, which keeps working when the remote calls
        // fail.
        val localPurchases = localStoreItems.purchases()
        purchases = localPurchases.filter {
            (it.status == PurchaseStatus.PURCHASED || it.status == PurchaseStatus.GIFT)
        }
        return@withContext purchases
    }

    suspend fun addWithAck(purchase: AppPurchase) {
        withContext(IO) {
            try {
                val result = remoteDataSource.ackPurchase(purchase)
                localStoreItems.add(result)

            } catch (e: Exception) {
                // If acknowledging fails, the original purchase is stored anyway.
                localStoreItems.add(purchase)

            }
        }
    }

    private suspend fun ackPurchase(purchases: List<AppPurchase>): List<AppPurchase> =
        withContext(IO) {
            val mPurchases = purchases.toMutableList()
            // A failed acknowledge keeps the original entry, and the error is swallowed.
            mPurchases.indices.forEach {
                try {
                    if (!mPurchases[it].acknowledged) {
                        mPurchases[it] = remoteDataSource.ackPurchase(mPurchases[it])
                    }
                } catch (e: Exception) {

                }
            }
            return@withContext mPurchases
        }

    fun hasPendingAck(): Boolean {
        // Throws if fetchPurchases has not yet set purchases.
        return this.purchases.any { !it.acknowledged }
    }

    suspend fun updatePurchases(purchases: List<AppPurchase>): List<AppPurchase>? {
        // With no local user, returns null without calling the remote source.
        localAppUser.find() ?: return null
        return remoteUser.updatePurchases(purchases)
    }

    suspend fun getPurchase(): List<AppPurchase>? {
        localAppUser.find() ?: return null
        return remoteUser.getPurchases()
    }
}
