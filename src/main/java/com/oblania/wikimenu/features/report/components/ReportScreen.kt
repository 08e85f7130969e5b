package com.oblania.wikimenu.features.report.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.cards.LabelCardItem
import com.oblania.wikimenu.compose.components.cards.LabelsCard
import com.oblania.wikimenu.compose.components.cards.LabelsColumCard
import com.oblania.wikimenu.compose.components.cards.TextCard
import com.oblania.wikimenu.compose.components.cards.ValueCard
import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.common.toQuery
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.board.toLabel
import com.oblania.wikimenu.features.order.view.toLabel as toStatusLabel
import com.oblania.wikimenu.ui.LogHelper

import java.math.BigDecimal

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ReportScreen(
    modifier: Modifier = Modifier,
    report: ReportContentModel,
    filtersTime: List<OptionItem>,
    filterOrderStatus: List<OptionItem>,
    onApplyFilter: (String, List<String>) -> Unit,
    progress: Boolean = true,
    onBack: () -> Unit = {}
) {
    // Sheet visibility is remembered only for this composition; it is not saved across
    // configuration changes.
    var showFilterSheet by remember {
        mutableStateOf(false)
    }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(LocalContext.current.screenRouteToLabelId(AppScreen.Reports.route)),
                        textAlign = TextAlign.Center
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = "Menu Icon"
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            val containerColor = if (!progress) FloatingActionButtonDefaults.containerColor else
                CardDefaults.cardColors().containerColor
            ExtendedFloatingActionButton(
                text = { Text(text = stringResource(R.string.filter_label)) },
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_settings),
                        contentDescription = "Settings"
                    )
                },
                onClick = {
                    if (!progress) showFilterSheet = true
                },
                expanded = !progress,
                containerColor = containerColor
            )
        }
    ) {
        // Scaffold padding is applied only to top and bottom, with fixed 16.dp sides, so the list
        // clears the app bar and FAB area.
        LazyColumn(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = it.calculateTopPadding(),
                bottom = it.calculateBottomPadding()
            )
        ) {
            // The filter summary, the totals and the top items heading share one item, so they
            // scroll together as a single block above the rows.
            item {
                // SpaceBetween pushes the time card and the status card to opposite edges when
                // both fit on one line; FlowRow wraps the second under the first when they do not.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    TextCard(
                        modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                        label = stringResource(report.filterTimeTitle),
                        value = report.filterTimeDate
                    )
                    // Each status string id is resolved and upper-cased here, so the model keeps
                    // resource ids rather than text.
                    LabelsColumCard(
                        modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                        label = stringResource(R.string.report_status_filter),
                        labels = report.filterStatus.map { id ->
                            stringResource(id).uppercase()
                        }
                    )
                }
                // Start arrangement packs the value cards left, and FlowRow wraps them onto
                // further lines on narrow screens.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // All value cards get the same progress flag, so they show their loading state
                    // together with the placeholder list.
                    ValueCard(
                        modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                        valueText = report.totalRevenue,
                        label = stringResource(R.string.report_total_revenue),
                        loading = progress,
                        style = MaterialTheme.typography.labelLarge
                    )
                    ValueCard(
                        modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                        valueText = report.deliveryRevenue,
                        label = stringResource(R.string.report_delivery_revenue),
                        loading = progress,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // totalOrders is passed through toString, so it renders as whatever text the
                    // model holds.
                    ValueCard(
                        modifier = Modifier.padding(end = 16.dp,bottom = 16.dp),
                        valueText = report.totalOrders.toString(),
                        label = stringResource(R.string.report_total_orders),
                        loading = progress,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // The four order-type counts are listed in a fixed order: delivery, takeaway,
                    // local and self order; the last uses a plain string since it has no TypeOrder
                    // label.
                    LabelsCard(
                        modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                        label = null,
                        listOf(
                            LabelCardItem(
                                stringResource(TypeOrder.DELIVERY.toStatusLabel()),
                                report.deliveryOrders.toString()
                            ),
                            LabelCardItem(
                                stringResource(TypeOrder.TAKEAWAY.toStatusLabel()),
                                report.takeawayOrders.toString()
                            ),
                            LabelCardItem(
                                stringResource(TypeOrder.LOCAL.toStatusLabel()),
                                report.localPosOrders.toString()
                            ),
                            LabelCardItem(
                                stringResource(R.string.self_order_label),
                                report.selfOrderOrders.toString()
                            ),
                        ),
                        progress,
                    )
                }
                Text(
                    text = stringResource(R.string.report_top_items),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // While loading, one item holds ten placeholder product cards; the dummy ProductModel
            // only gives the placeholders something to lay out and is never shown as data.
            if (progress) {
                item {
                    for (i in 1..10) {
                        ProductCard(
                            isLoading = true,
                            product = ProductModel("", "", BigDecimal(1), "")
                        )
                    }
                }
            }
            // Exactly one of the three list states is composed: placeholders while loading, the
            // empty message when loading finished with no items, or the real rows otherwise.
            if (report.items.isEmpty() && !progress) {
                item {
                    EmptyListItem(
                        painter = painterResource(R.drawable.ic_report),
                        message = stringResource(R.string.no_report_items_found)
                    )
                }
            }
            if (report.items.isNotEmpty() && !progress) {
                // Each row reads the list by index, so report.items must not change size between
                // composition of the count and of a row; a divider follows every row, including
                // the last.
                items(report.items.size) { index ->
                    val topItem = report.items[index]
                    ReportProductItem(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        name = topItem.name,
                        counter = topItem.counter,
                        basePrice = topItem.itemRevenue,
                        uid = topItem.uid
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .alpha(0.3f)
                    )
                }
            }
            item {
                // A trailing spacer keeps the last row from ending under the floating action
                // button.
                EmptySpace()
            }
        }

        // The sheet lives inside the Scaffold content but outside the LazyColumn, so it overlays
        // the list and is only composed while showFilterSheet is true; closing it drops the sheet
        // state with it.
        if (showFilterSheet) {
            // skipPartiallyExpanded = true opens the sheet straight to full height, so the whole
            // filter form is visible without a half-open stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                modifier = Modifier.padding(bottom = 16.dp),
                onDismissRequest = { showFilterSheet = false },
                sheetState = sheetState
            ) {
                ReportFilter(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    timeCatalog = filtersTime,
                    statusCatalog = filterOrderStatus,
                    applyFilter = {
                        showFilterSheet = false
                        onApplyFilter(
                            it.date.id,
                            it.statusOptions.map { statusItem -> statusItem.id })
                    },
                    cancel = { showFilterSheet = false })
            }
        }
    }
}


@Preview
@Composable
fun ReportContentPreview() {
    // The logger only prints the apply callback arguments, so filter taps in the preview can be
    // traced.
    val helper = LogHelper(tag = "ReportScreen", "WikiMenuDebug")
    // Three items, one with a long name, to check how the row handles wrapping text.
    val top10Items = listOf(
        TopItem(
            "ID-1",
            currency = "$10.0",
            name = "Classic Burger",
            counter = "15",
            isLoading = false,
            itemRevenue = "$30.03"
        ),
        TopItem(
            "ID-2",
            currency = "$5.45",
            name = "Ceviche Camarón Pescado Pulpo Calamar y Concha LT",
            counter = "15",
            isLoading = false,
            itemRevenue = "$30.03"
        ),
        TopItem(
            "ID-3",
            currency = "$10.0",
            name = "Hot Dog",
            counter = "15",
            isLoading = false,
            itemRevenue = "$30.03"
        ),
    )
    // The preview uses this month's label and display range, with four status ids, to fill the
    // filter summary cards.
    val model = ReportContentModel(
        QueryTime.THIS_MONTH.toLabel(),
        QueryTime.THIS_MONTH.toQuery().geDisplay,
        listOf(
            R.string.order_status_accepted,
            R.string.order_status_prepared,
            R.string.order_status_delivering,
            R.string.order_status_delivered
        ),
        totalRevenue = "$181.00",
        deliveryRevenue = "$23.00",
        totalOrders = "10",
        items = top10Items
    )
    AppTheme {
        // progress = false so the preview shows the real rows and an enabled, expanded filter
        // button instead of placeholders.
        ReportScreen(
            modifier = Modifier.padding(16.dp),
            report = model,
            filtersTime = QueryTime.Companion.enumValuesAsOptions(QueryTime.THIS_MONTH),
            filterOrderStatus = StatusOrder.Companion.enumValuesAsOptions(
                listOf(
                    StatusOrder.DOING,
                    StatusOrder.DONE,
                    StatusOrder.DELIVERING,
                    StatusOrder.DELIVERED,
                    StatusOrder.NEW
                )
            ),
            onApplyFilter = { time, status ->
                helper.debug("onApply $time  $status")
            },
            progress = false
        )
    }
}
