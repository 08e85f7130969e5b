/*
 * Holds a PurchaseDataDao as a public property and declares no logic.
 */
package com.oblania.wikimenu.data.local.surces

import android.content.Context

import com.oblania.wikimenu.data.local.PurchaseDataDao

class StoreDataSource(context: Context, val purchaseDataDao: PurchaseDataDao)
