/*
 * Renders the report screen from the view model's status flow. An error state goes to an error
 * screen with a retry hook, while the main and progress states both draw ReportScreen and differ
 * only in the progress flag. toContentModel turns a ReportEntity into display strings, formatting
 * every money amount through CustomCurrency with the location's LocalCurrency. Filter picks come
 * back as strings and are parsed with valueOf before reaching onApplyFilters, which refetches and
 * emits new states that recompose this holder.
 */
package com.oblania.wikimenu.features.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.oblania.wikimenu.compose.components.ErrorAppScreen
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.location.ReportEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.board.toLabel
import com.oblania.wikimenu.features.order.view.toLabel
import com.oblania.wikimenu.features.report.components.ReportContentModel
import com.oblania.wikimenu.features.report.components.ReportScreen
import com.oblania.wikimenu.features.report.components.TopItem
import com.oblania.wikimenu.features.report.components.enumValuesAsOptions
import com.oblania.wikimenu.ui.LogHelper

@Composable
fun ReportScreenHolder(
    viewModel: ReportViewModel,
    currencyFormat: CustomCurrency,
    onBack: () -> Unit
) {

    // Collecting as state makes each emission from the view model (progress, main or error)
    // recompose this function.
    val status by viewModel.status.collectAsState()
    // A fresh LogHelper is built on every recomposition.
    val log:LogHelper = LogHelper("ReportScreen", "WikiMenuDebug")


    log.debug("status: ${status.javaClass}")


    // Binding to state lets the error branch smart-cast to read error, while the other branches
    // read content from the base type.
    when (val state = status) {
        is ReportError -> ErrorAppScreen(onBack, state.error,viewModel::retry)
        is ReportMainScreen, is ReportProgress -> {
            // Both progress and main carry content: progress wraps a placeholder ReportEntity with
            // no items and the current filters, so the selected filters stay visible while
            // loading.
            val report = status.content!!.model
            val currency = status.content?.currency!!


            log.debug("report.filterTime.id ${ report.filterTime.id}")


            ReportScreen(
                report = report.toContentModel(currency,currencyFormat),
                filtersTime = QueryTime.enumValuesAsOptions(report.filterTime.id),
                filterOrderStatus = StatusOrder.enumValuesAsOptions(report.filterStatus),
                onApplyFilter = { time, statusVar ->
                    viewModel.onApplyFilters(
                        time = QueryTime.valueOf(time),
                        status = statusVar.map { StatusOrder.valueOf(it) }
                    )
                    log.debug("filterTime:$time, filterStatus:${status} ")

                },
                progress = status is ReportProgress,
                onBack = onBack,
            )
        }
    }
}

/**
 * Money values are passed to formatPrice as their toString text, while order counts for each
 * channel are copied unchanged.
 */
fun ReportEntity.toContentModel( currency: LocalCurrency, format:CustomCurrency): ReportContentModel {
    return ReportContentModel(
        filterTimeTitle = filterTime.id.toLabel(),
        filterTimeDate = filterTime.getGeDisplay(),
        filterStatus = filterStatus.map { it.toLabel() },
        totalRevenue = format.formatPrice(currency,totalRevenue.toString()),
        deliveryRevenue = format.formatPrice(currency,deliveryRevenue.toString()),
        totalOrders = totalOrders.toString(),
        items = items.map {
            // Each uid gets an "ID-" prefix, so a uid of 42 shows as "ID-42".
            TopItem(
                uid = "ID-${it.uid}",
                price = if ( !it.variants ) format.formatPrice(currency,it.basePrice.toString()) else "¬" + format.formatPrice(currency,it.basePrice.toString()),
                name = it.name,
                counter = it.counter.toString(),
                variants = it.variants,
                itemRevenue = format.formatPrice(currency,it.itemRevenue.toString())
                )
        },
        deliveryOrders = deliveryOrders,
        localPosOrders = localPosOrders,
        selfOrderOrders = selfOrderOrders,
        pickupOrders = pickupOrders,
        takeawayOrders = takeawayOrders
    )
}
