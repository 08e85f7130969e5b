/*
 * Holds screen state for a location screen: onCreateView must run first to set locationId from
 * InitData, and then each onStart calls fetch, which looks the location up through the repository
 * inside launchTryCatch. Status starts as NameFeatureProgress and is exposed read-only through
 * status. A failing lookup emits NameFeatureError carrying the ErrorData.
 */
package com.oblania.wikimenu.features.template

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NameFeatureViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val trackerEvents: TrackerEvents
) : BaseViewModel() {
    private var editNameFeature: NameFeatureModel? = null
    private var fetchNameFeature: NameFeatureModel? = null
    /**
     * Set only in onCreateView; fetch reads it, so reading it before onCreateView throws.
     */
    lateinit var locationId: String
    private val onNameFeatureStatus = MutableStateFlow<NameFeatureStatus>(NameFeatureProgress())
    val status: StateFlow<NameFeatureStatus> = onNameFeatureStatus

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // Stops screen setup at once when InitData has no locationId, instead of failing later
        // inside fetch.
        locationId = initData.locationId
            ?: throw RuntimeException("The locationId is required")
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onStart(owner: LifecycleOwner) = fetch()


    fun fetch() {
        launchTryCatch({
            val response = locationRepository.findById(locationId)
        }, { error: ErrorData ->
            onNameFeatureStatus.emit(NameFeatureError(error))
        })
    }

    fun retry() {
        TODO("Not yet implemented")
    }

}
