/*
 * Holds the report screen's filters and currency and publishes its state through a StateFlow that
 * starts in progress. onCreateView must run first: it sets locationId, throwing if InitData lacks
 * one, and replaces the default filters with this week and four statuses. onStart, retry and
 * onApplyFilters all go through fetch, which emits progress, loads the location for its currency,
 * requests the report with the current filters and emits the main screen, or an error state on
 * failure.
 */
package com.oblania.wikimenu.features.report

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.common.toQuery
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.location.ReportEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReportViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val trackerEvents: TrackerEvents
) : BaseViewModel() {

    /**
     * Reset from the fetched location on each fetch; NONE when the location has no currency.
     */
    private var localCurrency = LocalCurrency.NONE

    private var editReport: ReportEntity? = null
    private var fetchReport: ReportEntity? = null

    /**
     * Declared before onReportStatus, so the initial progress() call sees TODAY and an empty
     * status list, since Kotlin runs property initializers in order.
     */
    private var timeFilter: FilterQuery = QueryTime.TODAY.toQuery()
    private var statusFilters: List<StatusOrder> = emptyList()

    /**
     * Starting with a progress placeholder means collectors always have a non-null state to draw.
     */
    private val onReportStatus = MutableStateFlow<ReportStatus>(progress())
    val status: StateFlow<ReportStatus> = onReportStatus

    /**
     * Reading it before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var locationId: String

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // Get Location Id
        locationId = initData.locationId ?: throw RuntimeException("The locationId is required")
        // Replaces the empty default, so the first fetch asks only for orders in these four
        // statuses.
        statusFilters = listOf(
            StatusOrder.DOING,
            StatusOrder.DONE,
            StatusOrder.DELIVERING,
            StatusOrder.DELIVERED
        )
        timeFilter = QueryTime.THIS_WEEK.toQuery()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Fetching on every onStart reloads the report with the current filters whenever the
        // screen returns to the foreground.
        fetch()
    }

    /**region fetch*/
    fun fetch() {
        // Progress is emitted first so the screen shows loading with the current filters while
        // both repository calls run; a failure in either call replaces it with ReportError.
        launchTryCatch(
            tryBlock = {
                onReportStatus.emit(progress())
                val location = locationRepository.findById(locationId)
                localCurrency = location.currency ?: LocalCurrency.NONE
                val report = locationRepository.getReport(location.id!!,statusFilters,timeFilter);
                onReportStatus.emit(ReportMainScreen(ReportContent(localCurrency, report, getActions(report))))
            },
            catchBlock = { err ->
                log.error(err.message)
                onReportStatus.emit(ReportError(err))
            }
        )
    }

    /**
     * Reads localCurrency and the filters at call time, so each fetch's placeholder reflects the
     * latest choices; editFilters is false while loading.
     */
    private fun progress() = ReportProgress(
        ReportContent(
            currency = localCurrency,
            model = ReportEntity(
                filterTime = timeFilter,
                filterStatus = statusFilters,
                items = emptyList()
            ),
            actions = ReportActions(editFilters = false)
        )
    )
    /**
     * Loaded reports always allow editing filters, unlike the progress placeholder.
     */
    private fun getActions(report: ReportEntity): ReportActions {
        return ReportActions(
            editFilters = true
        )
    }
    /**endregion fetch*/

    fun retry() {
        fetch()
    }


    /**
     * Filters are stored before fetch so the progress placeholder and the request both use them;
     * the tracker receives the time filter's enum name.
     */
    fun onApplyFilters(time:QueryTime,status:List<StatusOrder>) {
        this.timeFilter = time.toQuery()
        this.statusFilters = status
        trackerEvents.report(timeFilter.id.name)
        fetch()
    }



    /**
     * Nothing is written to the bundle; filters come back from onCreateView's defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {}
}
