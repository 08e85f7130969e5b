/*
 * Converts a remote sales report into its domain ReportEntity. Report.toEntity copies the counters
 * and revenue totals unchanged, and hands each item to ItemReport.toEntity and the time filter to
 * FilterTimeRemote.toEntity.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.location.FilterTimeRemote
import com.oblania.wikimenu.data.remote.model.location.ItemReport
import com.oblania.wikimenu.data.remote.model.location.Report
import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.location.ReportEntity
import com.oblania.wikimenu.domine.location.ReportItemEntity
import com.oblania.wikimenu.domine.order.StatusOrder

/**
 * Each filterStatusIn string must exactly match a StatusOrder constant name, or valueOf throws
 * IllegalArgumentException. A null filterTime skips the conversion, and !! then throws
 * NullPointerException.
 */
fun Report.toEntity(): ReportEntity {
    return ReportEntity(
        store = this.store,
        filterStatus = this.filterStatusIn.map { s -> StatusOrder.valueOf(s) },
        filterTime = this.filterTime?.toEntity()!!,
        deliveryRevenue = this.deliveryRevenue,
        items = this.items.map { it.toEntity() },
        deliveryOrders = this.deliveryOrders,
        localPosOrders = this.localPosOrders,
        pickupOrders = this.pickupOrders,
        selfOrderOrders = this.selfOrderOrders,
        takeawayOrders = this.takeawayOrders,
        totalItems = this.totalItems,
        totalOrders = this.totalOrders,
        totalRevenue = this.totalRevenue
    )
}
fun ItemReport.toEntity() : ReportItemEntity {
    return ReportItemEntity(
        basePrice = this.basePrice,
        counter = this.counter,
        name = this.name,
        uid = this.uid,
        itemRevenue = this.itemRevenue,
        variants = this.variants
    )
}
/**
 * A null or empty filterTimeType becomes QueryTime.CUSTOM. Any other value must exactly match a
 * QueryTime name, case included, or valueOf throws. startTime and endTime become the inclusive
 * lower and exclusive upper bounds.
 */
fun FilterTimeRemote.toEntity() : FilterQuery? {
    return FilterQuery(
        id = if (this.filterTimeType.isNullOrEmpty()) QueryTime.CUSTOM else QueryTime.valueOf(this.filterTimeType),
        greatThanEqual = this.startTime,
        lessThan =   this.endTime
    )
}
