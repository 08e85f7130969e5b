/*
 * Drives the home screen: on each resume it loads the local app user, settles the current
 * location, publishes location data and then picks which home page to navigate to from the pending
 * action in params. Views subscribe through the three observe methods, each bound to a LiveData
 * that the coroutine blocks write. The pending action is used once per resume and then reset, so
 * later resumes navigate only after resumeWith or a select call sets it again, or when no
 * containers exist. currentLocation is shared state filled by fetchLocations and read by
 * selectContent, selectShop and showOrder, so those act on whatever the last fetch found.
 */
package com.oblania.wikimenu.features.home

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val locationRepository: LocationRepository,
    private val containerRepository: ContainerRepository,
    private val configRepository: ConfigRepository
) : BaseViewModel() {
    /**
     * Stays null until the first fetchLocations finishes; events built before that carry a null
     * location.
     */
    private var currentLocation: LocationEntity? = null
    /**
     * Written only by resumeWith, and only when a non-null location is passed.
     */
    private var locationInfo: LocationInfo? = null
    /**
     * Defaults to HOME_CONTAINERS, so a fresh view model opens the contents page unless
     * onCreateView replaces it.
     */
    private var params : InitData = InitData(action = Action.HOME_CONTAINERS)
    private val onSigStatus = MutableLiveData<SignStatus>()

    private val onNavigation = MutableLiveData<NavigationEvent>()

    private var onLocations : MutableLiveData<LocationActions> = MutableLiveData()

    fun onSigStatus(owner: LifecycleOwner, observer: (SignStatus) -> Unit) {
        observe(onSigStatus, owner, observer)
    }

    fun onNavigation(owner: LifecycleOwner, observer: (NavigationEvent) -> Unit) {
        observe(onNavigation, owner, observer)
    }

    fun onLocations(owner: LifecycleOwner?, observer: (LocationActions) -> Unit) {
        observe(onLocations, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // On recreation from saved state, the current params are kept and the launch arguments are
        // not applied again.
        if (savedInstance == null) params = initData
    }

    override fun onResume() {
        launchTry {
            val app = authDataRepository.localAppUser()
            onSigStatus.value = SignStatus(app)
            val currentlocation = fetchLocations()
            // HOME_STORE gives StatusHome(location, STORE) and HOME_CONTAINERS gives CONTENTS; any
            // other action, such as HOME_LOCATIONS, goes to the else branch.
            if (params.action == Action.HOME_STORE) {
                onNavigation.value =
                    StatusHome(
                        currentlocation,
                        HomePage.STORE
                    )
            }else if (params.action == Action.HOME_CONTAINERS) {
                onNavigation.value =
                    StatusHome(
                        currentlocation,
                        HomePage.CONTENTS
                    )
            }else {
                // No page requested: open the store when there are no containers yet
                val list = containerRepository.list()
                // When containers exist, no navigation event is posted and the current page stays.
                if (list.isEmpty()) {
                    onNavigation.value =
                        StatusHome(
                            currentlocation,
                            HomePage.STORE
                        )
                }
            }
            // Resetting makes the requested page apply once; without it, every return to the
            // screen would navigate again.
            params = InitData()
            // Config is published last, so it is reached only if the earlier steps did not throw.
            onConfigEntity.value = configRepository.getConfig()
        }
    }

     fun updateLocation(id: String) {
        launchTry {
            locationRepository.setCurrentLocation(id)
            // Called without an id, so it relies on the location the repository now stores; no
            // navigation is emitted.
            fetchLocations()
        }
    }

    fun resumeWith(homePage: HomePage,location: LocationInfo? = null) {
        location?.let {
            this.locationInfo = it
        }

        // The when has no else, so it must cover every HomePage value.
        params = when(homePage) {
            HomePage.LOCATIONS -> InitData(action = Action.HOME_LOCATIONS)
            HomePage.CONTENTS -> InitData(action = Action.HOME_CONTAINERS)
            HomePage.STORE -> InitData(action = Action.HOME_STORE)
        }
    }

    /**
     * Both callers here pass no id.
     */
    private suspend fun fetchLocations(id: String? = null): LocationEntity? {
            currentLocation = locationRepository.getCurrentLocation(id) ?: locationRepository.getDefaultLocation()
            // Only a non-empty id is stored back; a null location or an empty id leaves the stored
            // selection as it was.
            if (!currentLocation?.id.isNullOrEmpty()) {
                locationRepository.setCurrentLocation(currentLocation?.id!!)
            }
            val list = locationRepository.listLocations()
            val containers = containerRepository.getBrandSize(currentLocation?.id)
            onLocations.value = LocationActions(currentLocation,list,containers)
        return currentLocation
    }

    fun selectContent() {
        // Setting params too makes a later onResume reopen this same page.
        params = InitData(action = Action.HOME_CONTAINERS)
        onNavigation.value = StatusHome(currentLocation,HomePage.CONTENTS)
    }

    fun selectShop() {
        params = InitData(action = Action.HOME_STORE)
        onNavigation.value = StatusHome(currentLocation,HomePage.STORE)
    }

    fun showOrder() {
        launchWithProgress {
            // A null location or an empty id goes straight to NotCatalogue with that id.
            if (currentLocation?.id.isNullOrEmpty()) {
                onNavigation.value = NotCatalogue(currentLocation?.id)
            } else {
                val id = currentLocation?.id!!
                val res = locationRepository.listContainers(currentLocation?.uid!!)
                val filterPublished = res.filter { it.published }
                // For example, three containers with one published give LaunchOrders(id); none
                // published gives NotCatalogue(id).
                if (filterPublished.isNotEmpty()) {
                    onNavigation.value = LaunchOrders(id)
                } else
                    onNavigation.value = NotCatalogue(id)
            }
        }
    }
}
