/*
 * Turns Realtime Database child events under one location's KANBAN node into callbacks that carry
 * a mapped order entity and an event type. observe must be called before the listener is attached,
 * because each add, change or remove event invokes that callback directly. An optional error
 * callback receives cancellations. The key is kept so RtRemoteDataSource can rebuild the same path
 * when it removes the listener.
 */
package com.oblania.wikimenu.features.order.firebase

import com.oblania.wikimenu.domine.order.EventRtType
import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.features.order.entity.ErrorOrder
import com.oblania.wikimenu.features.order.model.toOrderEntity
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

/**
 * key is the location id given to addObserveLocation and read back by removeObserveLocation.
 */
class MapOrderRtEvent(val key: String) : ChildEventListener {
    /**
     * lateinit: an event that arrives before observe is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var observer: (OrderRtEntity, EventRtType) -> Unit
    private var error: ((ErrorOrder) -> Unit)? = null

    fun observe(observer: (OrderRtEntity, EventRtType) -> Unit) {
        this.observer = observer
    }

    fun error(errorObserver: (ErrorOrder) -> Unit) {
        this.error = errorObserver
    }

    private fun mapToEntity(snapshot: DataSnapshot): OrderRtEntity {
        return snapshot.toOrderEntity()

    }

    override fun onCancelled(error: DatabaseError) {
        // A cancelled listener forwards the failure to the error callback, if one is set.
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

    /**
     * Moves produce no callback.
     */
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }
}
