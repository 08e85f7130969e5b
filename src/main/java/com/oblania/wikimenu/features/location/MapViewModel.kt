/*
 * Drives a map screen: search states and place lists go out through onSearchResult, and map focus
 * or selection changes go through onRender, each observed by a lifecycle owner. Nearby places are
 * fetched when the view is created and kept in nearPlaces, so findCurrentLocation can reuse that
 * list. Searches and place loading run through launchSearch, which posts a searching state first
 * and turns an ErrorDataException into onError plus SEARCHING_ERROR.
 */
package com.oblania.wikimenu.features.location

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.domine.ErrorDataException
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.EditViewModel
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.launch

class MapViewModel(
    private val locationRepository: LocationRepository,
    private val placesHelper: PlacesHelper
) : EditViewModel() {

    private val onSearchResult = MutableLiveData<SearchResult>()
    private val onRender = MutableLiveData<MapRender>()

    fun onSearchResult(owner: LifecycleOwner, observer: (SearchResult) -> Unit) =
        observe(onSearchResult, owner, observer)

    fun onMapRender(owner: LifecycleOwner, observer: (MapRender) -> Unit) =
        observe(onRender, owner, observer)

    private var nearPlaces: List<PlacesInfo>? = null

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        launchTry { getNearPlaces() }
    }

    fun findCurrentLocation() {
        launchSearch(SearchType.SEARCHING_CURRENT) {
            val list = getNearPlaces()
            onSearchResult.value = SearchResult(SearchType.CURRENT_LIST, list)
        }
    }

    // Looks up the nearby places once and reuses the cached list afterwards
    private suspend fun getNearPlaces() = (nearPlaces ?: placesHelper.findCurrentPlace()).apply {
        nearPlaces = this
    }

    fun searchQuery(it: String) {
        launchSearch(SearchType.SEARCHING_QUERY) {
            // If the plain search for the text returns an empty list, it is repeated once with
            // "address" as a second argument, and whichever list results is published, even if
            // empty.
            val list = placesHelper.searchPlaces(it).ifEmpty {
                placesHelper.searchPlaces(it, "address")
            }
            onSearchResult.value = SearchResult(SearchType.QUERY_LIST, list)
        }
    }

    private fun launchSearch(type: SearchType, runWork: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                // The searching state is posted before the work starts, so observers see it first;
                // on success runWork replaces it with a list or HIDE.
                onSearchResult.value = SearchResult(type)
                runWork()
            } catch (e: ErrorDataException) {
                onError.value = e.error
                onSearchResult.value = SearchResult(SearchType.SEARCHING_ERROR)
            }
        }
    }

    fun startMap() {
        launchWithProgress {
            // A null location posts nothing to onRender.
            placesHelper.getCurrentLocation()?.let {
                val place = PlacesInfo(latitude = it.latitude, longitude = it.longitude)
                onRender.value = MapRender(RenderType.START_FOCUS, place)
            }
        }
    }

    fun select(place: PlacesInfo) {
        // A place with an empty placeId is rendered as given and the results are hidden at once;
        // otherwise its details are loaded first, and if getPlace returns null, LOADING_PLACE
        // stays the last search state.
        if (place.placeId.isEmpty()) {
            onRender.value = MapRender(RenderType.SELECTED_PLACE, place)
            onSearchResult.value = SearchResult(SearchType.HIDE)
        } else launchSearch(SearchType.LOADING_PLACE) {
            placesHelper.getPlace(place.placeId)?.let {
                onRender.value = MapRender(RenderType.SELECTED_PLACE, it)
                onSearchResult.value = SearchResult(SearchType.HIDE)
            }
        }
    }

}
