/*
 * Backs a screen that edits an existing place, creates a new one or starts from a passed-in place.
 * onCreateView records the action and its id or parameter place; onResume then calls fetch, which
 * picks the place from saved state, the repository, an empty place or the parameter, and emits
 * SetEditPlace. fetchPlace holds the baseline and editingPlace the working copy. Form edits and
 * address results are merged into editingPlace, and notifyAction compares it with fetchPlace to
 * enable the action. Both places survive recreation as Gson JSON in the Bundle.
 */
package com.oblania.wikimenu.features.places

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.data.local.surces.PlacesHelper
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceUpdate
import com.oblania.wikimenu.domine.place.getEmptyPlace
import com.oblania.wikimenu.repository.PlaceRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class EditPlaceViewModel @Inject constructor(
    val placeRepository: PlaceRepository,
    private val placesHelper: PlacesHelper,
    private val locationProvider: LocationProvider
): BaseViewModel() {

    /**
     * Set in onCreateView, so onCreateView must run before onResume or any method that reads it.
     */
    lateinit var action: Action

    private var placeId: String? = null
    private var locationId: String? = null
    /**
     * Baseline for change detection; assigned in every fetch branch except the one that keeps an
     * existing editingPlace, and reset after updatePlace.
     */
    lateinit var fetchPlace: PlaceEntity

    var editingPlace: PlaceEntity? = null
    private var paramsPlace: PlaceEntity? = null
    /**
     * Held from onCreateView until fetch reads it; cleared only when both saved places were
     * restored.
     */
    private var editStatusSaved: Bundle? = null
    /**
     * An address that arrived before editingPlace existed; fetch merges it in and then clears it.
     */
    private var placeInfo: PlaceAddress? = null
    /**
     * Cached after the first provider lookup, so later calls to addCountryCode do not query the
     * provider again.
     */
    private var phoneCode: Int? = null

    var onEditPlaceEvent: MutableLiveData<EditPlaceEvent> = MutableLiveData()

    fun onEditPlaceEvent(owner: LifecycleOwner, observer: (EditPlaceEvent)->Unit){
        super.observe(onEditPlaceEvent, owner, observer)
        log.debug("observe onEditPlaceEvent")
    }

    /**
     * Returns null when the bundle is null or has no "editingPlace" key.
     */
    private fun recoverEditPlace(savedInstance: Bundle?): PlaceEntity? {
        val state: PlaceEntity? = savedInstance?.getString("editingPlace")
            ?.let{ Gson().fromJson(it, PlaceEntity::class.java) }
        log.debug("recoverEditingPlace $state" )
        return state
    }

    private fun recoverFetchPlace(savedInstance: Bundle?): PlaceEntity?{
        val state: PlaceEntity? = savedInstance?.getString("fetchPlace")
            ?.let{ Gson().fromJson(it, PlaceEntity::class.java) }
        log.debug("recoverFetchPlace $state" )
        return state
    }

    /**
     * Both places are written, and fetch restores them only when both keys are present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        editingPlace?.let {
            outState.putString("editingPlace", Gson().toJson(it))
        }
        // fetchPlace is lateinit, so it is only saved once fetch has assigned it.
        if(::fetchPlace.isInitialized){
            outState.putString("fetchPlace", Gson().toJson(fetchPlace))
        }
        log.debug("onSaveInstanceState")
    }

    /**
     * Without a working place the address is parked in placeInfo; otherwise it is merged,
     * re-emitted and the action is refreshed with helpDetails set.
     */
    fun notifyUpdatePlace(info: PlaceAddress){
        log.debug("notifyUpdatePlace results")

        if(editingPlace == null){
            log.debug("There are not context placeInfo=$info")
            placeInfo = info
        }
        else{
            log.debug("Notify the new address=$info")
            editingPlace = editingPlace!!.mergeForm(info)
            onEditPlaceEvent.value = SetEditPlace(place = editingPlace!!)
            notifyAction(true)
        }
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        super.onCreateView(initData, savedInstance)
        action = initData.action
        editStatusSaved = savedInstance
        // Branches are checked in order. For example, EDIT with an empty placeId matches none of
        // them and throws.
        when {
            action == Action.EDIT && !initData.placeId.isNullOrEmpty() -> {
                placeId = initData.placeId
                log.debug("EDIT Editing place")
            }
            action == Action.NEW && !initData.locationId.isNullOrEmpty() -> {
                locationId = initData.locationId
                log.debug("NEW Place")
            }
            action == Action.NONE -> {
                paramsPlace = initData.data as? PlaceEntity
                log.debug("Start with NONE and params: $paramsPlace")
            }
            else -> throw IllegalArgumentException("Error params, use the right action")
        }
    }

    override fun onResume() {
        log.debug("resume")
        fetch()
    }

    /**
     * Runs on every resume. Once editingPlace is set, later resumes fall to the last branch and
     * keep the user's edits.
     */
    private fun fetch() = launchWithProgress{
        log.debug("fetch")
        val savedPlace = recoverEditPlace(editStatusSaved)
        val savedFetchPlace = recoverFetchPlace(editStatusSaved)
        var forceNotify = false

        when{
            /*
                        Is independed of the phase of the action the, only is possible
                        if there are updates and the user didn't backup it.
                         */
            savedPlace != null && savedFetchPlace != null ->{
                fetchPlace = savedFetchPlace
                editingPlace = savedPlace
                editStatusSaved = null
                log.debug("savedPlaces loaded")
            }
            editingPlace == null && action == Action.EDIT -> {
                fetchPlace = placeRepository.fetch(placeId!!)
                        .addCountryCode()
                editingPlace = fetchPlace

                log.debug("action== Action.EDIT")
            }
            editingPlace == null && action == Action.NEW -> {
                fetchPlace =  getEmptyPlace(locationId!!)
                    .addCountryCode()
                editingPlace = fetchPlace
                log.debug("action== Action.NEW")
            }
            editingPlace == null && action == Action.NONE -> {
                fetchPlace = paramsPlace ?: getEmptyPlace("")
                fetchPlace = fetchPlace.addCountryCode()
                editingPlace = fetchPlace
                log.debug("action== Action.NONE params:\n ${editingPlace}")
            }
            else->{
                log.debug("currentPlace loaded:\n ${editingPlace}")
            }
        }

        // A parked address is merged here. forceNotify then makes the action event ask for help
        // details.
        if(placeInfo != null ){
            editingPlace = editingPlace!!.mergeForm(placeInfo!!)
            placeInfo = null
            log.debug("placeInfo merged")
            forceNotify = true
        }

        // The action event is emitted before SetEditPlace, so observers see the button state
        // first.
        val place = SetEditPlace(place = editingPlace!!)
        log.debug("onEditPlaceEvent.value:\n$place")
        notifyAction(forceNotify)
        onEditPlaceEvent.value = place
    }

    /**
     * Leaves the place unchanged if its phone already has a code or number, or if no code can be
     * found. For example, with no phone and a code of 52, it returns a copy with LocalPhone("52",
     * "").
     */
    private suspend fun PlaceEntity.addCountryCode(): PlaceEntity {
        if(!this.phone?.code.isNullOrEmpty() || !this.phone?.number.isNullOrEmpty() ) return this

        phoneCode = phoneCode  ?: locationProvider.getPhoneCode()
        if(phoneCode == null) return this

        log.debug("addCountryCode> $phoneCode")
        return this.copy(
            phone = LocalPhone(phoneCode.toString(),"")
        )

    }

    /**
     * Does nothing before fetch has set editingPlace. If the coordinates differ from the incoming
     * form, placeId is cleared.
     */
    fun editFormChange(place: PlaceEntity){

        val newPlace = editingPlace?.mergeForm(place)
        if(newPlace != null){
            editingPlace = newPlace
            if(!editingPlace!!.compareGeo(place)){
                editingPlace = editingPlace?.copy(placeId = null)
            }
            notifyAction()
        }


    }
    /**
     * The action is enabled only for a valid form that differs from fetchPlace. Delete is offered
     * only in EDIT mode.
     */
    private fun notifyAction(helpDetails: Boolean = false){
        if(editingPlace == null) return

        val valid = editingPlace?.isValidForm() ?: false
        val update = valid && !fetchPlace.compareForm(editingPlace!!)
        val delete = action == Action.EDIT
        onEditPlaceEvent.value = ActionEditPlace(
            actionEnableAction = update,
            action = action,
            helpDetails = helpDetails,
            actionDelete = delete
        )
    }

    /**
     * placeId comes from editingPlace, so it reflects any clearing done in editFormChange.
     */
    fun updatePlace(place: PlaceEntity) = launchWithProgress {

        val update = PlaceUpdate(
            name = place.name,
            address = place.address,
            details = place.details,
            phone = place.phone,
            latitude = place.latitude,
            longitude = place.longitude,
            placeId = editingPlace?.placeId
        )
        // Outside EDIT mode, no repository call is made; the result is the form with an empty id.
        val result: PlaceEntity = if(action != Action.EDIT){
            place.copy(id = "")
        }else{
            placeRepository.update( fetchPlace.id, update)
        }


        // Resetting both places makes them equal, so the next notifyAction disables the action.
        fetchPlace = result
        editingPlace = result
        onEditPlaceEvent.value = UpdatedEditPlace(result)

    }

    /**
     * Skipped when the screen started from a parameter place or has no placeId.
     */
    fun delete(){
        if(paramsPlace != null || placeId == null) return
        launchWithProgress{
            placeRepository.delete(placeId!!)
            onEditPlaceEvent.value = DeletedPlace(placeId!!)
        }
    }

    /**
     * Keeps the location of the current working place, and stores the new place even if it is
     * invalid. It returns silently on an invalid form and throws when the location is empty.
     */
    fun createPlace(place: PlaceEntity) {
        val oldPlace = editingPlace ?: return
        val newPlace = place.copy( location = oldPlace.location)
        editingPlace = newPlace
        if(!newPlace.isValidForm()) return
        if(newPlace.location.isEmpty()){
            throw RuntimeException("Error, it does not have a locationId")
        }

        return launchWithProgress {
            val post = newPlace.toPost()
            val result = placeRepository.create(post)
            onEditPlaceEvent.value = CreatedPlace(result)
        }

    }
}
