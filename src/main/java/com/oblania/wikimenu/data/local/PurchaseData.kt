package com.oblania.wikimenu.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for a stored purchase; since no tableName is given, Room names its table after the
 * class.
 */
@Entity
data class PurchaseData(
    @PrimaryKey val id: String,
    val status: String,
    val token: String,
    val json: String,
    val acknowledged: Boolean,
    val isAutoRenewing: Boolean,
)
