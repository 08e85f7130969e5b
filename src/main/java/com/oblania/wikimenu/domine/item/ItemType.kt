/*
 * Distinguishes standard items from delivery-service items; ItemEntity defaults to STANDARD.
 */
package com.oblania.wikimenu.domine.item

enum class ItemType {
    STANDARD,
    DELIVERY_SERVICE
}
