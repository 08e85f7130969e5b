/*
 * Lists the three purchase types: GOOGLE, TRIAL and STRIPE.
 */
package com.oblania.wikimenu.data.remote.map

enum class TypePurchase {
    GOOGLE, TRIAL, STRIPE

}
