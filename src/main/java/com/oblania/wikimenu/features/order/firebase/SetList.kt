/*
 * Keeps a local ArrayList in step with Realtime Database child events, matching items by id. Added
 * and changed children are upserted through update, and removed ones are dropped. After each
 * change the observer receives the whole list and the event type. Subclasses supply mapToEntity,
 * and observe must be called before events arrive.
 */
package com.oblania.wikimenu.features.order.firebase

import com.oblania.wikimenu.domine.order.EventRtType
import com.oblania.wikimenu.domine.order.OrderKey
import com.oblania.wikimenu.features.order.entity.ErrorOrder
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

abstract class SetList<T : OrderKey> : ArrayList<T>(), ChildEventListener {
    /**
     * lateinit: an event before observe is called throws UninitializedPropertyAccessException.
     */
    private lateinit var observer: (List<T>, EventRtType) -> Unit
    private var error: ((ErrorOrder) -> Unit)? = null

    fun observe(observerList: (List<T>, EventRtType) -> Unit) {
        observer = observerList
    }

    fun error(errorObserver: (ErrorOrder) -> Unit) {
        this.error = errorObserver
    }

    /**
     * Upsert by id: with ids [a, b], an event for b replaces index 1, and one for c is appended at
     * index 2, so adds and changes never duplicate an id.
     */
    private fun update(order: T) {
        val orderPosition = indexOfByKey(order)
        if (orderPosition >= 0) {
            set(orderPosition, order)
        } else {
            add(order)
        }
    }

    /**
     * Linear scan comparing id rather than equals, so a changed copy still finds its slot. Returns
     * -1 when the id is absent.
     */
    private fun indexOfByKey(element: OrderKey): Int {
        for (index in 0 until this.size) {
            val current = this[index]
            if (element.id == current.id) {
                return index
            }
        }
        return -1
    }

    abstract fun mapToEntity(snapshot: DataSnapshot): T

    override fun onCancelled(error: DatabaseError) {
        // Cancellation is reported through the error callback.
        this.error?.invoke(ErrorOrder(ErrorOrder.RT_ERROR, error))
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val entity: T = mapToEntity(snapshot)
        update(entity)
        // The observer receives this list itself, so it sees later mutations too.
        observer.invoke(this, EventRtType.CHANGE)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val entity: T = mapToEntity(snapshot)
        update(entity)
        observer.invoke(this, EventRtType.ADDED)
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val entity: T = mapToEntity(snapshot)
        // ArrayList.remove matches by equals, not by indexOfByKey, so the item is dropped only
        // when the mapped entity equals the stored one.
        remove(entity)
        observer.invoke(this, EventRtType.REMOVED)
    }

    /**
     * Moves are ignored, so list order stays in arrival order.
     */
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }
}
