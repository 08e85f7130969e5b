/*
 * Declares one callback that opens the purchase wall; the resource argument may be null.
 */
package com.oblania.wikimenu.compose.navegation

import com.oblania.wikimenu.features.base.ResourceType

interface PurchaseWallLauncher {
    fun launchPurchaseWall(resource: ResourceType?)
}
