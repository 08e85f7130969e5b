/*
 * Reads and writes orders in the Firebase Realtime Database. Each order lives at
 * status/location/key, and delivery assignments live at deliveries/location/user/orderKey. The
 * write methods block on every Firebase task with Tasks.await, so they must run off the main
 * thread, and they log and then rethrow any failure to the caller. The observe methods attach
 * child listeners that keep a SetList up to date, while the query methods attach value listeners
 * that pass a freshly mapped list on every change.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.data.remote.model.rt.toListOrders
import com.oblania.wikimenu.data.remote.model.rt.toRt
import com.oblania.wikimenu.domine.ErrorData
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

class RtRemoteDataSource @Inject constructor() {

    /**
     * Set only by observeErrors. The query listeners call it in onCancelled, so observeErrors must
     * run before a query can be cancelled.
     */
    private lateinit var errorObserver: (ErrorData) -> Unit

    private val database = Firebase.database.reference

    fun observeErrors(
        observer: (ErrorData) -> Unit
    ) {
        errorObserver = observer
    }

    fun pushNew(
        order: OrderEntity
    ): String {
        val rt = order.toRt()
        try {
            val reference = database.child(OrderStatus.NEW.value)
                .child(order.location)
                .push()

            val setOrder = reference.setValue(rt)
            Tasks.await(setOrder)
            // After the await, this surfaces the task's failure, so the key is returned only when
            // the order write succeeded.
            setOrder.getResult(Exception::class.java)

            val key = reference.key ?: throw NullPointerException()

            // The timestamp is a second write that uses the server's clock, so the order briefly
            // exists without it. If this write fails, the order stays stored but the exception
            // still reaches the caller.
            val setTime = database.child(OrderStatus.NEW.value)
                .child(order.location)
                .child(key)
                .child("timestamp")
                .setValue(ServerValue.TIMESTAMP)

            Tasks.await(setTime)
            setTime.getResult(Exception::class.java)

            return key
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    fun move(
        order: OrderEntity,
        newStatus: OrderStatus
    ) {
        // Copied with the target status so the stored record matches the branch it moves into.
        val rt = order.copy(status = newStatus).toRt()
        try {
            // Writing the new branch before removing the old one means the order is never absent.
            // For example, moving a NEW order to DELIVERED writes DELIVERED/location/key, then
            // deletes NEW/location/key, and a failed delete leaves it in both.
            val setNew = database.child(newStatus.value)
                .child(order.location)
                .child(order.key)
                .setValue(rt)

            Tasks.await(setNew)
            setNew.getResult(Exception::class.java)

            val removeOld = database.child(order.status.value)
                .child(order.location)
                .child(order.key)
                .removeValue()

            Tasks.await(removeOld)
            setNew.getResult(Exception::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    fun assign(
        order: OrderEntity,
        userId: String
    ) {
        try {
            val add = database.child(KEY_DELIVERIES)
                .child(order.location)
                .child(userId)
                .child(order.key)
                .setValue(true)

            Tasks.await(add)
            add.getResult(Exception::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    fun observeOrders(
        locationId: String,
        status: OrderStatus,
        callback: (data: List<OrderEntity>, event: Int) -> Unit
    ) {
        // A fresh list for each call. The callback receives that same list, updated in place, with
        // an event code for every child change.
        val list = OrderList().apply { observe(callback) }
        database.child(status.value)
            .child(locationId).addChildEventListener(list)
    }

    fun observeDelivery(
        locationId: String,
        user: String,
        callback: (data: List<OrderInfo>, event: Int) -> Unit
    ) {
        val list = DeliveriesList().apply { observe(callback) }
        database.child(KEY_DELIVERIES)
            .child(locationId).child(user).addChildEventListener(list)
    }

    fun queryDeliveredByDeliveryUser(
        locationId: String,
        userId: String,
        callback: (data: List<OrderEntity>) -> Unit
    ) {
        database.child(OrderStatus.DELIVERED.value)
            .child(locationId)
            .orderByChild("delivery")
            .equalTo(userId)
            .addValueEventListener(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    // 4000 is the same code SetList reports for cancelled listeners.
                    errorObserver.invoke(ErrorData(code = 4000, data = error))
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    callback.invoke(snapshot.toListOrders())
                }

            })
    }

    fun queryNewOrders(
        locationId: String,
        callback: (data: List<OrderEntity>) -> Unit
    ) {
        database.child(OrderStatus.NEW.value)
            .child(locationId).orderByValue().addValueEventListener(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    errorObserver.invoke(ErrorData(code = 4000, data = error))
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    callback.invoke(snapshot.toListOrders())
                }
            })
    }

    companion object {
        val KEY_DELIVERIES = "deliveries"
    }
}
