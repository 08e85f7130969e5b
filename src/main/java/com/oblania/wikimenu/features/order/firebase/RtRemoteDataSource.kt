/*
 * Reads and writes orders in the Firebase Realtime Database at location/KANBAN/rtId, and attaches
 * or detaches live listeners on a location's KANBAN node. The writes and the synchronous read
 * block on their Firebase task with Tasks.await, so they must run off the main thread.
 * Single-order methods touch one child, while the list update replaces the whole KANBAN node.
 * observeErrors must be called before queryByLocation can report a cancellation.
 */
package com.oblania.wikimenu.features.order.firebase

import com.oblania.wikimenu.domine.order.EventRtType
import com.oblania.wikimenu.domine.order.OrderKey
import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.features.order.entity.ErrorOrder
import com.oblania.wikimenu.features.order.model.OrderRt
import com.oblania.wikimenu.features.order.model.toKaban
import com.oblania.wikimenu.features.order.model.toKabanOrders
import com.oblania.wikimenu.features.order.model.toOrderRt
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

class RtRemoteDataSource @Inject constructor() {
    companion object {
        /**
         * Child key that sits between the location id and the order ids in every path.
         */
        private const val KANBAN = "KANBAN"
    }

    /**
     * lateinit: if queryByLocation is cancelled before observeErrors is called, the access throws
     * instead of reporting.
     */
    private lateinit var errorObserver: (ErrorOrder) -> Unit

    private var database: DatabaseReference = Firebase.database.reference

    fun observeErrors(observer: (ErrorOrder) -> Unit) {
        this.errorObserver = observer
    }

    /**
     * Converts the entity to OrderRt and overwrites only its own child. Failures are logged and
     * rethrown.
     */
    fun update(order: OrderRtEntity) {
        val rt: OrderRt = order.toOrderRt()
        try {
            database.child(order.location).child(KANBAN).child(order.rtId).setValue(rt)
                .let { task ->
                    Tasks.await(task)
                    // Tasks.await already throws ExecutionException for a failed task, so this is
                    // reached only after success.
                    task.getResult(java.lang.Exception::class.java)
                }
        } catch (it: Exception) {
            it.printStackTrace()
            throw it
        }
    }

    /**
     * Deletes one order, addressed by location and rtId. Failures are logged and rethrown.
     */
    fun remove(order: OrderKey) {
        try {
            database.child(order.location).child(KANBAN).child(order.rtId).removeValue()
                .let { task ->
                    Tasks.await(task)
                    task.getResult(java.lang.Exception::class.java)
                }
        } catch (it: Exception) {
            it.printStackTrace()
            throw it
        }
    }

    /**
     * Deletes every order of the location. Unlike the single-order remove, it reports failure as
     * false instead of throwing.
     */
    fun remove(locationId: String): Boolean {
        try {
            database.child(locationId).child(KANBAN).removeValue()
                .let { task ->
                    Tasks.await(task)
                    task.getResult(java.lang.Exception::class.java)
                }
        } catch(it:Exception) {
            it.printStackTrace()
            return false
        }
        return true
    }

    /**
     * The callback is stored before attaching because Firebase delivers an added event for each
     * existing child once listening starts. Keep the returned listener and pass it to
     * removeObserveLocation.
     */
    fun addObserveLocation(
        locationId: String,
        callback: (OrderRtEntity, EventRtType) -> Unit
    ): MapOrderRtEvent {
        val observe = MapOrderRtEvent(locationId)
        observe.observe(callback)
        database.child(locationId).child(KANBAN).addChildEventListener(observe)
        return observe
    }

    fun removeObserveLocation(observe: MapOrderRtEvent) {
        val key = observe.key
        // Detaching works only on the same path the listener was added to, which is why it is
        // rebuilt from the stored key.
        database.child(key).child(KANBAN).removeEventListener(observe)
    }

    fun queryByLocation(locationId: String, callback: (List<OrderRtEntity>) -> Unit) {
        // Reads the full list once; the listener is detached after the first delivery.
        database.child(locationId).child(KANBAN).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                errorObserver.invoke(ErrorOrder(ErrorOrder.RT_ERROR, error))
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                callback.invoke(snapshot.toKabanOrders())
            }
        })
    }

    /**
     * Blocking counterpart of queryByLocation. It returns null when the read or the conversion
     * throws.
     */
    fun syncQueryByLocation(locationId: String): List<OrderRtEntity>? = try {
        database.child(locationId).child(KANBAN).get()
            .let { task ->
                Tasks.await(task)
                task.getResult(java.lang.Exception::class.java).toKabanOrders()
            }
    } catch (it: Exception) {
        it.printStackTrace()
        null
    }

    /**
     * setValue replaces the whole KANBAN node, so orders missing from the list are deleted on the
     * server. Failures are logged and rethrown.
     */
    fun update(locationId: String, list: List<OrderRtEntity>) {
        val kaban = list.toKaban()
        try {
            database.child(locationId).child(KANBAN).setValue(kaban)
                .let { task ->
                    Tasks.await(task)
                    task.getResult(java.lang.Exception::class.java)
                }
        } catch (it: Exception) {
            it.printStackTrace()
            throw it
        }
    }
}
