/*
 * Drives a form that creates a new addition for a location or edits an existing one. It keeps two
 * copies of AdditionsItemEntity: fetchAddition is the baseline and editingAddition holds the
 * user's edits. onCreateView stores the ids and the saved Bundle and arms a single fetch that runs
 * on the next onResume. That fetch loads the item from the repository when an additionId exists,
 * or builds a blank one, and a JSON copy in the saved state takes precedence. Form callbacks
 * replace editingAddition, rerun validation and emit every result, error and button-visibility
 * flag through one LiveData, and they need a fetch to have finished first.
 */
package com.oblania.wikimenu.features.additions

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.repository.AdditionsRepository
import com.oblania.wikimenu.repository.SubscriptionInfo
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class EditAdditionsViewModel @Inject constructor(
    private val additionsRepository: AdditionsRepository,
    private val subscriptionInfo: SubscriptionInfo
) : BaseViewModel() {

    /**
     * Registers a lifecycle-bound observer for the single event stream that carries form updates,
     * validation errors, button flags and save results.
     */
    fun onEditAdditionEvent(owner: LifecycleOwner, observer: (EditAdditionEvent) -> Unit) {
        observe(onEditAdditionEvent, owner, observer)
    }

    private val typeList = AdditionsType.values().toList()
    private val optionTypeList = AdditionsOptionType.values().toList()


    /**
     * Set by onCreateView and cleared by the first fetch, so later onResume calls do not reload or
     * overwrite the user's edits.
     */
    private var isFetch = false

    private lateinit var locationId: String
    private var additionId: Long? = null
    private var isEditing: Boolean = false
    /**
     * Baseline for checkHasChanges, and the item sent with every AdditionAction.
     */
    private var fetchAddition: AdditionsItemEntity? = null
    /**
     * The copy that update and create send to the repository.
     */
    private var editingAddition: AdditionsItemEntity? = null

    private var savedStatus: Bundle? = null
    private val onEditAdditionEvent = MutableLiveData<EditAdditionEvent>()

    /**
     * Writes the editing copy as JSON under the "Addition" key, which fetchNew and fetchEdit read
     * back; nothing is written while it is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        editingAddition?.also {
            outState.putString("Addition", Gson().toJson(it))
        }
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        log.info("onCreateView")
        inProgress.value = true
        locationId = initData.locationId ?: throw RuntimeException("There are not locationId")
        additionId = initData.additionId
        savedStatus = savedInstance
        isFetch = true
    }

    override fun onResume() {
        fetch()
    }


    private fun fetch() {
        if (!isFetch) return
        isFetch = false
        log.info("fetch")

        additionId?.also {
            fetchEdit(locationId, it, savedStatus)
        } ?: run {
            fetchNew(savedStatus)
        }
    }

    private fun fetchNew(savedInstance: Bundle?) {
        launchWithProgress {
            log.info("fetchNew")
            isEditing = false
            savedInstance?.also {
                val itemJson: String? = it.getString("Addition")
                // A restored JSON copy becomes the baseline as well as the editing copy, so
                // changes are measured from the restored state and not from a blank item.
                editingAddition = itemJson?.let { json ->
                    Gson().fromJson(json, AdditionsItemEntity::class.java)
                } ?: buildNewAddition()
                fetchAddition = editingAddition
            } ?: run {
                // With no saved state, an editing copy that already exists is kept.
                if (editingAddition == null) {
                    fetchAddition = buildNewAddition()
                    editingAddition = fetchAddition
                }
            }
            notifyUpdateForm(editingAddition!!)
        }
    }

    private fun fetchEdit(locationId: String, additionId: Long, savedInstance: Bundle?) {
        launchWithProgress {
            isEditing = true
            // Load the item from the repository only if it isn't loaded yet
            fetchAddition = fetchAddition ?: fetchItem(locationId, additionId)

            savedInstance?.also {
                val itemJson: String? = it.getString("Addition")
                // Restored edits replace the editing copy, but the baseline stays the repository
                // item, so those edits still count as changes.
                editingAddition = itemJson?.let { json ->
                    Gson().fromJson(json, AdditionsItemEntity::class.java)
                } ?: fetchAddition
            } ?: run {
                if (editingAddition == null) {
                    editingAddition = fetchAddition
                }
            }
            notifyUpdateForm(editingAddition!!)
        }
    }

    private fun notifyUpdateForm(editingAddition: AdditionsItemEntity) {
        // The values offered for maxOptions are 1..MAX_OPTIONS; for COUNTER, 24, 50 and 100 are
        // appended, which gives 18 entries.
        val maxOptionList = getMaxOptionsList().toMutableList()

        if (editingAddition.optionType == AdditionsOptionType.COUNTER) {
            maxOptionList.addAll(EXTRA_COUNTER_VALUES)
        }
        // LiveData.setValue delivers each value to active observers at once, so validation events
        // and AdditionAction reach the observer before UpdateFormAddition.
        notifyActionEvents(editingAddition)
        log.info("notifyUpdateForm $editingAddition")
        onEditAdditionEvent.value = UpdateFormAddition(
            addition = editingAddition,
            editing = isEditing,
            maxOptions = maxOptionList,
            types = typeList,
            optionTypes = optionTypeList
        )
    }

    private fun getMaxOptionsList(): List<Int> {
        val result = mutableListOf<Int>()
        for (i in 1..MAX_OPTIONS) {
            result.add(i)
        }
        return result
    }

    private fun buildNewAddition(): AdditionsItemEntity {
        // A blank addition with uid 0, an empty name and no options, so checkForm reports
        // HelpTitle until a name is entered.
        return AdditionsItemEntity(0, "", 1, AdditionsType.OPTIONAL, options = listOf())
    }

    private suspend fun fetchItem(locationId: String, additionId: Long): AdditionsItemEntity {
        val additions = additionsRepository.getByLocationWithUsages(locationId).list
        // Loads the location's whole list and picks the matching uid; the call throws if no item
        // has that uid.
        return additions.firstOrNull { it.uid == additionId }!!
    }

    fun formChange(form: AdditionsItemEntity) {
        // Only the form's own fields are taken; uid and options stay from the current editing
        // copy, since options change only through optionChange, addOption and deleteOption.
        editingAddition = form.copy(uid = editingAddition?.uid, options = editingAddition!!.options)
        onEditAdditionEvent.value = ErrorNone()
        notifyActionEvents(editingAddition!!)
    }

    fun typeOptionChange(form: AdditionsItemEntity) {
        val current = editingAddition ?: return

        // Resets the limit when switching to ON_OFF with a limit above 15; for example, a COUNTER
        // limit of 24 becomes 1.
        val maxOption =
            if (form.optionType == AdditionsOptionType.ON_OFF && current.maxOptions > MAX_SELECTABLE_OPTIONS) {
                1
            } else {
                current.maxOptions
            }

        log.info("optionChange: ${form.optionType}   $maxOption")
        editingAddition = current.copy(maxOptions = maxOption, optionType = form.optionType)
        onEditAdditionEvent.value = ErrorNone()
        // Rebuilds the whole form because the list of allowed maxOptions values depends on
        // optionType.
        notifyUpdateForm(editingAddition!!)
    }

    fun optionChange(list: List<OptionEntity>) {
        // An identical list returns early, so no events are emitted.
        if (list == editingAddition!!.options) return
        log.info("optionChange: $list")
        editingAddition = editingAddition!!.copy(options = list)
        notifyActionEvents(editingAddition!!)
    }

    private fun notifyActionEvents(current: AdditionsItemEntity) {
        onEditAdditionEvent.value = ErrorNone()
        val isValidForm = checkForm(current)
        // A change counts only when the form is also valid; the save button appears only while
        // editing and the create button only for a new addition.
        val hasChanges = checkHasChanges(current) && isValidForm
        val isVisibleSaveChanges = isEditing && hasChanges
        val isVisibleCreateBtn = !isEditing && isValidForm
        val isWarringEditingAddition = current.name.isNotEmpty()

        onEditAdditionEvent.value = AdditionAction(
            fetchAddition!!,
            isVisibleSaveChanges,
            isVisibleCreateBtn,
            isWarringEditingAddition,
        )
    }

    private fun checkHasChanges(form: AdditionsItemEntity): Boolean {
        val changeName = form.name != fetchAddition?.name
        // This value is true when the values are equal, and the return line negates it; with no
        // baseline it yields false, so the result reports a change.
        val changeMaxOption = fetchAddition?.let { form.maxOptions == it.maxOptions } ?: false
        val changeOptions = form.options != fetchAddition?.options
        val changeType = form.type != fetchAddition?.type
        val changeOptionType = form.optionType != fetchAddition?.optionType
        return changeName || !changeMaxOption || changeOptions || changeType || changeOptionType
    }

    private fun checkForm(form: AdditionsItemEntity): Boolean {
        val validName = form.name.isNotEmpty()
        val validOptions = form.options.isNotEmpty()
        val countOptions = form.options.size.toInt()
        val maxOptionsError =
            form.optionType == AdditionsOptionType.ON_OFF && countOptions < form.maxOptions
        // Blank option names are read from editingAddition rather than from the passed form; with
        // no editing copy the names count as valid.
        val hasEmptyOptions = editingAddition?.options?.any { it.name.isEmpty() }

        val validNameOptions = hasEmptyOptions?.not() ?: true
        // The checks run in order: a missing name emits HelpTitle, then the max-options error is
        // emitted; otherwise the form is valid only when every condition holds, without emitting
        // an event.
        return when {
            !validName -> {
                onEditAdditionEvent.value = HelpTitle()
                false
            }

            validName && countOptions > 0 && maxOptionsError -> {
                onEditAdditionEvent.value =
                    ErrorMaxOptions(countOptions, form.maxOptions)
                false
            }

            else -> {
                validName && validOptions && !maxOptionsError && validNameOptions
            }
        }
    }

    fun update() {
        launchWithProgress {
            // All flags are set to false so that both buttons hide while the request runs.
            onEditAdditionEvent.value = AdditionAction(fetchAddition!!, false, false, false)
            val updateItem =
                additionsRepository.update(locationId, editingAddition!!).list.firstOrNull {
                    it.uid == editingAddition?.uid
                }!!
            onEditAdditionEvent.value = UpdatedAdditionItem(updateItem)
        }
    }

    fun create() {
        launchWithProgress {
            onEditAdditionEvent.value = AdditionAction(fetchAddition!!, false, false, false)
            val createAddition = additionsRepository.insert(locationId, editingAddition!!)
            onEditAdditionEvent.value = CreateAdditionItem(createAddition)
        }
    }

    fun addOption() {
        launchWithProgress {
            val newOptions = editingAddition!!.options.toMutableList()

            // At MAX_OPTIONS options the call does nothing, and no event is emitted.
            if (newOptions.size < MAX_OPTIONS) {
                val uid = getNewUid(newOptions)
                newOptions.add(OptionEntity(uid, "", null))

                val sortedOptions = newOptions.sortedBy { it.uid }
                editingAddition = editingAddition!!.copy(options = sortedOptions)
                notifyUpdateForm(editingAddition!!)
                log.info("addOption: $sortedOptions ")
            }
        }
    }

    /**
     * With more than one option the list is first sorted in place by descending uid, so the first
     * uid is the largest; for uids 1, 3, 2 the result is 4. A single option yields its uid plus 1,
     * and an empty list yields 1.
     */
    private fun getNewUid(options: MutableList<OptionEntity>) =
        (if (options.size > 1) options.sortByDescending { it.uid } else null).let {
            if (options.isNotEmpty()) {
                options[0].uid!! + 1
            } else {
                1L
            }
        }

    fun deleteOption(option: OptionEntity) {
        launchWithProgress {
            // Every option whose uid equals the given one is dropped, including duplicates.
            val newOptions = editingAddition!!.options.map {
                if (it.uid == option.uid) {
                    null
                } else {
                    it
                }
            }
            editingAddition = editingAddition!!.copy(options = newOptions.filterNotNull())
            notifyUpdateForm(editingAddition!!)
        }
    }

    companion object {
        const val MAX_OPTIONS = 15
        const val MAX_SELECTABLE_OPTIONS = 15
        /**
         * Extra maxOptions choices offered only for COUNTER; they exceed MAX_SELECTABLE_OPTIONS,
         * so switching to ON_OFF resets them to 1.
         */
        val EXTRA_COUNTER_VALUES = listOf(24, 50, 100)
    }
}
