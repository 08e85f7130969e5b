/*
 * Relates an offered product to what the user already owns.
 */
package com.oblania.wikimenu.features.bills

enum class PurchaseStatusAction {
    NEW,
    CURRENT,
    UPGRADE,
    DOWNGRADE
}
