/*
 * Loads a location and its places each time the screen resumes and publishes them as
 * UpdatePlacesList events. Search queries then narrow that same loaded list without going back to
 * the repositories. onCreateView must run before onResume, since fetch reads the init data it
 * stores. searchQuery does nothing until a fetch has set location. Each event carries the location
 * id, the list to show and the full list.
 */
package com.oblania.wikimenu.features.places

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.PlaceRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class PlacesViewModel @Inject constructor(
    private val placesRepository: PlaceRepository,
    private val locationRepository: LocationRepository
): BaseViewModel(){

    private lateinit var intentInit: InitData
    private var location: LocationEntity? = null
    private var listPlaces = listOf<PlaceEntity>()

    private val onPlacesEvent = MutableLiveData<PlacesEvent>()
    fun onPlacesEvent(owner: LifecycleOwner, observer: (PlacesEvent) -> Unit) = observe(onPlacesEvent, owner, observer)



    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        inProgress.value = false
        // Throws at view creation if no location id was passed, before fetch can reach the same
        // null.
        initData.locationId!!
        intentInit = initData
    }

    override fun onResume() {
        // get location
        fetch()

    }


    private fun fetch(){
        launchWithProgress {
            val id = intentInit.locationId!!
            // location used by search
             location = locationRepository.findById(id)
            // info list places
            listPlaces = placesRepository.fetchByLocation(id)


            // Event
            onPlacesEvent.value = UpdatePlacesList(id, listPlaces, listPlaces)

        }
    }

    fun searchQuery(s: String){
        log.debug("searchQuery $s")

        launchWithProgress {
            // nothing loaded yet
            if (location == null) return@launchWithProgress

          // An empty query restores the full list, sent as both the shown and the complete list.
          if (s.isEmpty()){ onPlacesEvent.value = UpdatePlacesList(location?.id!!, listPlaces, listPlaces)
            return@launchWithProgress}



            // names ordered after the query come first
            val newList = listPlaces.filter { place ->
                place.name.contains(s, ignoreCase = true) }
                .sortedBy { place ->
                    place.name.compareTo(s) <= 0}



            // Matching ignores case but the ordering compare does not, so mixed-case names may
            // fall on either side of the query.
            onPlacesEvent.value = UpdatePlacesList(location?.id!!, newList, listPlaces)
       }
    }

}
