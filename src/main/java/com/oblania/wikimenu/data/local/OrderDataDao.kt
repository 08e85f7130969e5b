/*
 * Basic access to order rows: find returns null for an unknown id, and update and delete match
 * rows by their id.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OrderDataDao {
    @Query("SELECT * FROM orders WHERE id = :orderId")
    fun find(orderId: String): OrderData?

    @Insert
    fun insert(data: OrderData)

    /**
     * Under Room's default abort conflict strategy, an id already in the table makes the insert
     * fail.
     */
    @Insert
    fun insert(list: List<OrderData>)

    @Update
    fun update(data: OrderData)

    @Update
    fun update(list: List<OrderData>)

    @Delete
    fun delete(order: OrderData)
}
