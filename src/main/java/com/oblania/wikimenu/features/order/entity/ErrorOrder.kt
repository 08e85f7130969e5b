/*
 * Pairs an integer error code with the Firebase DatabaseError it came with.
 */
package com.oblania.wikimenu.features.order.entity

import com.google.firebase.database.DatabaseError

data class ErrorOrder(val code: Int, val data: DatabaseError) {
    companion object {
        const val RT_ERROR = 4000
    }
}
