/*
 * Reads and updates the current user's profile, settings and purchases through MenuApi. Each
 * method builds a CallService typed with the remote and domain result types. It can attach an
 * onResultMap converter, then hands the API call to request and returns the mapped value directly.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.map.toListAppPurchases
import com.oblania.wikimenu.data.remote.map.toPostPurchase
import com.oblania.wikimenu.data.remote.map.toAppUser
import com.oblania.wikimenu.data.remote.model.PurchaseRemote
import com.oblania.wikimenu.data.remote.model.user.UserMe
import com.oblania.wikimenu.data.remote.model.request.PutUserConfig
import com.oblania.wikimenu.domine.bills.AppPurchase
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp

import javax.inject.Inject

class UserRemoteDataSource @Inject constructor(private val service: MenuApi) {

    fun fetchUser(): UserApp = CallService<UserMe, UserApp>().onResultMap {
        it.toAppUser()
    }.request(service.getUserMe())

    fun updateConfig(
        language: String? = null,
        view: AppView? = null,
        messageToken: String? = null
    ) {
        // Arguments left null go out as null fields, and view is sent as its enum constant name.
        CallService<Unit, Unit>().request(
            service.updateConfig(
                PutUserConfig(
                    messageToken = messageToken,
                    view = view?.name,
                    language = language
                )
            )
        )
    }

    /**
     * Sends the purchase converted by toPostPurchase and returns the purchase list from the
     * response, mapped to AppPurchase.
     */
    fun updatePurchase(
        post: AppPurchase
    ): List<AppPurchase> = CallService<List<PurchaseRemote>, List<AppPurchase>>().onResultMap {
        val result = it.toListAppPurchases()
        result
    }.request(service.updatePurchase(post.toPostPurchase()))

    fun removePurchase() {
        CallService<Unit, Unit>().onResultMap {
        }.request(service.removePurchase())
    }


    /**
     * Uses the same mapping as updatePurchase but fetches the list without sending anything.
     */
    fun getPurchases(): List<AppPurchase> = CallService<List<PurchaseRemote>, List<AppPurchase>>().onResultMap {
        val result = it.toListAppPurchases()
        result
    }.request(service.getPurchases())
}
