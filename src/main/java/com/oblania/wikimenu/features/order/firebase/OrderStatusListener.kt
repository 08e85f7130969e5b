/*
 * Watches the children of an order node and reports only the child keyed status. Its string value
 * is converted with StatusOrder.valueOf and passed to the callback. Removal produces nothing,
 * while moves and cancellation are only logged.
 */
package com.oblania.wikimenu.features.order.firebase

import android.util.Log
import com.oblania.wikimenu.domine.order.StatusOrder
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class OrderStatusListener(private val callback: (StatusOrder) -> Unit) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if (snapshot.key == "status") {
            // A non-string value fails this cast, and valueOf throws IllegalArgumentException for
            // any text that is not exactly a StatusOrder constant name.
            val status = snapshot.value as String
            Log.d("WikiMenuDebug", "onChildAdded: $status")
            callback.invoke(StatusOrder.valueOf(status))
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        // Status changes after the first add are passed to the callback as well.
        Log.d("WikiMenuDebug", "onChildChanged: $snapshot")
        if (snapshot.key == "status") {
            val status = snapshot.value as String
            callback.invoke(StatusOrder.valueOf(status))
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    /**
     * Only logged: a move does not alter the status value.
     */
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        Log.d("WikiMenuDebug", "onChildMoved: $snapshot")
    }

    override fun onCancelled(error: DatabaseError) {
        Log.d("WikiMenuDebug", "error: $error")
    }
}
