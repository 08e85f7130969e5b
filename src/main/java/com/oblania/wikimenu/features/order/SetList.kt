/*
 * Keeps an in-memory list of orders in step with a Realtime Database location by acting as its
 * ChildEventListener. Added and changed children are mapped by the subclass's mapToEntity and
 * upserted by key, while removed ones are deleted. After each change the observer receives this
 * same list with an ADDED, CHANGE or REMOVED code. observe must be called before the listener is
 * attached, because the observer is lateinit, while the error hook is optional.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.ui.LogHelper
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

abstract class SetList<T : OrderKey>() : ArrayList<T>(), ChildEventListener {

    private lateinit var observer: (data: List<T>, event: Int) -> Unit
    private var error: ((data: ErrorData) -> Unit)? = null

    protected val log = LogHelper(javaClass.name, "EventsRt")

    fun observe(observerList: (List<T>, Int) -> Unit) {
        observer = observerList
    }

    fun error(errorObserver: (data: ErrorData) -> Unit) {
        error = errorObserver
    }

    /**
     * Upserting by key keeps one entry per order, so a repeated add replaces the entry instead of
     * duplicating it.
     */
    private fun update(order: T) {
        val i = indexOfByKey(order)
        if (i >= 0) {
            set(i, order)
        } else {
            add(order)
        }
    }

    private fun indexOfByKey(element: OrderKey): Int {
        // Linear scan that compares keys only, so each event costs time proportional to the list
        // size.
        for (i in 0 until size) {
            val key = get(i)
            if (element.key == key.key) {
                return i
            }
        }
        return -1
    }

    override fun onCancelled(error: DatabaseError) {
        this.error?.invoke(ErrorData(code = 4000, data = error))
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        // Only logged, so the list keeps insertion order.
        log.debug("onChildMoved: $snapshot")
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        log.debug("onChildChanged: $snapshot")
        update(snapshot.mapToEntity())
        // The observer gets this list itself, not a copy, so later events change what it holds.
        observer.invoke(this, CHANGE)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        log.debug("onChildAdded: $snapshot")
        update(snapshot.mapToEntity())
        observer.invoke(this, ADDED)
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        log.debug("onChildRemoved: $snapshot")
        remove(snapshot.mapToEntity())
        observer.invoke(this, REMOVED)
    }

    abstract fun DataSnapshot.mapToEntity(): T

    companion object {
        const val ADDED = 1
        const val CHANGE = 2
        const val REMOVED = 3
    }
}
