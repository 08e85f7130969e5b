/*
 * Exposes orders grouped by status to lifecycle-aware observers and forwards order state changes
 * to the order repository. onCreateView has to run first: it sets location, which every repository
 * query uses, and sends repository errors to onError. Each status method registers the observer on
 * its own LiveData and then subscribes to that status, posting an OrderEvent and clearing
 * inProgress on each update. The signed-in user is loaded lazily and cached by getAppUser. The
 * delivery filter, the assignment of a courier and the delivered-orders query all depend on that
 * user.
 */
package com.oblania.wikimenu.features.order

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.domine.UserApp
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

class OrdersViewModel(
    private val authDataRepository: AuthDataRepository,
    private val locationRepository: LocationRepository,
    private val orderRepository: OrderRepository
) : BaseViewModel() {

    private val onOrderEvent: MutableLiveData<OrderEvent> = MutableLiveData()
    private val onOrderNew: MutableLiveData<OrderEvent> = MutableLiveData()
    private val onOrderTodo: MutableLiveData<OrderEvent> = MutableLiveData()
    private val onOrderDoing: MutableLiveData<OrderEvent> = MutableLiveData()
    private val onOrderDone: MutableLiveData<OrderEvent> = MutableLiveData()
    val onOrderDelivering: MutableLiveData<OrderEvent> = MutableLiveData()
    val onOrderDelivered: MutableLiveData<OrderEvent> = MutableLiveData()

    private var appUser: UserApp? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var location: String

    private fun observerMyDeliveries() {
        launchTry {
            getAppUser()?.let { appUser ->
                orderRepository.observeDelivery(location, appUser.id) { _, _ ->
                }
            }
        }
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        location = initData.locationUid.toString()
        // Loads the user early so later calls find it cached. If no user is stored, this already
        // posts the 10404 error.
        launchTry { getAppUser() }
        orderRepository.setOnError {
            // propagate.
            onError.value = it
        }
    }

    /** Manage the listeners for new orders **/

    @Deprecated("Use the explicit observer")
    fun onOrderEvent(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        observe(onOrderEvent, owner, observer)
    }

    fun onOrderNew(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        observe(onOrderNew, owner, observer)
        orderRepository.observeOrders(location, OrderStatus.NEW){ newOrders, added ->
            onOrderNew.value = OrderEvent(newOrders, added)
            inProgress.value = false // cancel indicators.
        }
    }

    fun onOrderTodo(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        observe(onOrderTodo, owner, observer)
        orderRepository.observeOrders(location, OrderStatus.TODO){ newOrders, added ->
            onOrderTodo.value = OrderEvent(newOrders, added)
            inProgress.value = false
        }
    }

    fun onOrderDoing(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        observe(onOrderDoing, owner, observer)
        orderRepository.observeOrders(location, OrderStatus.DOING){ newOrders, added ->
            onOrderDoing.value = OrderEvent(newOrders, added)
            inProgress.value = false
        }
    }

    fun onOrderDone(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        observe(onOrderDone, owner, observer)
        orderRepository.observeOrders(location, OrderStatus.DONE){ newOrders, added ->
            onOrderDone.value = OrderEvent(newOrders, added)
            inProgress.value = false
        }
    }

    /**
     * To show all deliveries at this moment. It can be a list of deliveries.
     */
    fun onOrderDelivering(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        observe(onOrderDelivering, owner, observer)
        // Every update is filtered in a coroutine because getAppUser suspends. If there is no
        // user, nothing is posted and inProgress stays as it was.
        orderRepository.observeOrders(location, OrderStatus.DELIVERING) { newOrders, added ->
            launchTry {
                getAppUser()?.let { appUser ->
                    // we are interested to show only our orders or
                    // not yet assigned ones.
                    newOrders.filter {
                        (it.delivery == appUser.id) ||
                        it.delivery.isNullOrEmpty()
                    }.let {
                        // Example: for signed user "u1", orders whose delivery is "u1", null, ""
                        // and "u2" give a list of the first three.
                        onOrderDelivering.value = OrderEvent(it, added)
                        inProgress.value = false
                    }
                }
            }
        }
    }

    /**
     * To show the delivered orders of the signed user.
     */
    fun onOrderDelivered(owner: LifecycleOwner, observer: (data: OrderEvent) -> Unit) {
        // register the observer.
        observe(onOrderDelivered, owner, observer)
        // Wrapped in launchTry because queryMyDeliveries suspends. Any thrown exception is then
        // handled by launchTry instead of reaching the caller.
        launchTry {
            queryMyDeliveries()
        }
    }

    /** Actions that change the state of an order **/

    fun todo(order: OrderEntity) {
        launchWithProgress {
            orderRepository.setOrderTodo(order)
        }
    }

    fun doing(order: OrderEntity) {
        launchWithProgress {
            orderRepository.setOrderDoing(order)
        }
    }

    fun done(order: OrderEntity) {
        launchWithProgress {
            orderRepository.setOrderDone(order)
        }
    }

    fun delivering(order: OrderEntity) {
        launchWithProgress {
            (getAppUser() ?: return@launchWithProgress).run {
                orderRepository.setOrderDelivering(id, order)
            }
        }
    }

    fun delivered(order: OrderEntity) {
        launchWithProgress {
            // Re-queries after the status change, so observers of onOrderDelivered get a list
            // built after this update was made.
            orderRepository.setOrderDelivered(order)
            // get all my delivered.
            queryMyDeliveries()
        }
    }

    /** Query of different collections with awaits. */

    suspend fun queryMyDeliveries() {
        // Only the signed user's delivered orders at this location are queried. With no user,
        // onOrderDelivered receives nothing.
        getAppUser()?.let { appUser ->
            // signed user.
            orderRepository.queryDeliveredByDeliveryUser(location, appUser.id) { deliveredOrders ->
                onOrderDelivered.value = OrderEvent(deliveredOrders)
            }
        }
    }

    /**
     * Caches the first non-null user. While the user stays null, every call asks localAppUser
     * again and posts the error each time.
     */
    suspend fun getAppUser(): UserApp? {
        if (appUser == null) {
            appUser = authDataRepository.localAppUser()
        }
        if (appUser == null) {
            onError.value = ErrorData(
                code = 10404,
                text = "This operation needs a userId, login before"
            )
        }
        return appUser
    }
}
