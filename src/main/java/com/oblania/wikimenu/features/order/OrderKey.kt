/*
 * A contract for objects that expose a string key.
 */
package com.oblania.wikimenu.features.order

interface OrderKey {
    val key: String
}
