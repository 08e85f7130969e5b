/*
 * Reports each added, changed or removed Realtime Database child as an order entity, mapped with
 * toOrderEntity and paired with its EventRtType. It works like MapOrderRtEvent but stores no
 * location key, so whoever attaches it must keep the path in order to detach it. observe must be
 * set before the listener is attached. The error callback is optional and only receives
 * cancellations.
 */
package com.oblania.wikimenu.features.order.firebase

import com.oblania.wikimenu.domine.order.EventRtType
import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.features.order.entity.ErrorOrder
import com.oblania.wikimenu.features.order.model.toOrderEntity
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class OrderObserver : ChildEventListener {
    /**
     * lateinit: any child event before observe is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var observer: (OrderRtEntity, EventRtType) -> Unit
    private var error: ((ErrorOrder) -> Unit)? = null

    fun observe(observerList: (OrderRtEntity, EventRtType) -> Unit) {
        observer = observerList
    }

    fun error(errorObserver: (ErrorOrder) -> Unit) {
        this.error = errorObserver
    }

    override fun onCancelled(error: DatabaseError) {
        // Cancellation is forwarded to the stored error callback.
        this.error?.invoke(ErrorOrder(ErrorOrder.RT_ERROR, error))
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val entity: OrderRtEntity = mapToEntity(snapshot)
        observer.invoke(entity, EventRtType.CHANGE)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val entity: OrderRtEntity = mapToEntity(snapshot)
        observer.invoke(entity, EventRtType.ADDED)
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val entity: OrderRtEntity = mapToEntity(snapshot)
        observer.invoke(entity, EventRtType.REMOVED)
    }

    private fun mapToEntity(snapshot: DataSnapshot): OrderRtEntity {
        return snapshot.toOrderEntity()
    }

    /**
     * Reordering is ignored, and no callback fires.
     */
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }
}
