/*
 * Identity and status fields shared by OrderEntity and OrderRtEntity.
 */
package com.oblania.wikimenu.domine.order

interface OrderKey {
    val id: String
    val location: String
    val status: StatusOrder
    val rtId: String
}
