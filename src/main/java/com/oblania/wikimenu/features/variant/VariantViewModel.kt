/*
 * Drives the screen for picking options on a menu item's variant, either a new variant or one
 * already in an order. onCreateView must run first: it reads the location, item and optional
 * existing variant into lateinit fields. Each onStart runs fetch, which loads the location's
 * additions, keeps those the item uses, and emits ShowVariant followed by UpdateActionsVariant.
 * Later calls to changeCheckedOptions swap the working variant's options and emit a fresh
 * UpdateActionsVariant. Save is enabled only when the options differ from the starting variant and
 * every required addition has a checked option.
 */
package com.oblania.wikimenu.features.variant

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.domine.common.getToken
import com.oblania.wikimenu.domine.common.toDisplay
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.repository.AdditionsRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class VariantViewModel @Inject constructor(
    private val additionsRepository: AdditionsRepository,
    private val menuRepository: MenuRepository
): BaseViewModel() {

    private lateinit var locationId:String
    private var itemUid: Long? = null
    private lateinit var entity:ItemEntity;
    private lateinit var additionsEntity:AdditionsEntity
    /**
     * Snapshot of the variant as it was on entry. The edits are compared against it to decide
     * whether anything changed.
     */
    private lateinit var fetchVariant : VariantItem
    private lateinit var editingVariant:VariantItem
    private lateinit var listAdditionsItemEntity: List<AdditionsItemEntity>
    private var action : Action? = null
    /**
     * True when an existing order variant was passed in. The flag is forwarded in every event.
     */
    private var isEditing = false

    private var onVariantEvent =
        MutableLiveData<VariantEvent>()
    fun onVariantEvent(owner: LifecycleOwner, observer:(VariantEvent)->Unit) {
        observe(onVariantEvent, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        log.info("onCreateView ${initData.data}")

        // A missing locationId makes setup fail at once, because fetch needs it.
        this.locationId = initData.locationId
            ?: throw RuntimeException("There are not locationId")
        this.action = initData.action
        // If data is not a ParamsVariant, `as?` yields null and `!!` throws a
        // NullPointerException.
        val variant = (initData.data as? ParamsVariant)!!
        this.entity = variant.itemEntity
        val itemOrderVariant = variant.itemOrderVariant
        this.isEditing = itemOrderVariant != null
        // A new variant starts with a fresh getToken(8) id and no options.
        this.editingVariant = itemOrderVariant?.variant ?: VariantItem(getToken(8), listOf())
        // Both fields start as the same object. changeCheckedOptions replaces editingVariant with
        // a copy, so fetchVariant keeps the original.
        this.fetchVariant = editingVariant
        log.info("onCreateView,editingVariant: $editingVariant" )

    }
    /**
     * Runs on every start, so coming back to the screen reloads additions and re-emits both events
     * for the current editingVariant.
     */
    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }

    private fun fetch(){
        launchWithProgress {
           additionsEntity = additionsRepository.getByLocation(locationId)
            log.info("fetch  additionsEntity: $ additionsEntity")

            log.info("fetch entity: $entity")

            listAdditionsItemEntity = getAdditions(entity ,additionsEntity)
            log.info("fetch listAdditionsItemEntity: $listAdditionsItemEntity")
            // For an untouched edit, hasOptionsChanges is false, so save starts disabled.
            onVariantEvent.value = ShowVariant(entity, listAdditionsItemEntity,entity.toDisplay(editingVariant) , isEditing , hasOptionsChanges() && checkFormRequires(editingVariant.options)  )

            onVariantEvent.value = UpdateActionsVariant(entity.toDisplay(editingVariant), isEditing , hasOptionsChanges() && checkFormRequires(editingVariant.options))
            log.info("fetch end")
        }
    }

    /**
     * Sorting by sortUid ignores the order in which options were checked. For example, [a(1),
     * b(2)] and [b(2), a(1)] count as unchanged.
     */
    private fun hasOptionsChanges(): Boolean = editingVariant.options.sortedBy { it.sortUid } != fetchVariant.options.sortedBy { it.sortUid }


    private fun getAdditions(entity: ItemEntity, additionsEntity: AdditionsEntity): List<AdditionsItemEntity> {
        // If the item has no additions set, the result is an empty list.
        val additions: Set<Long> = entity.additions?:return listOf()
        return mutableListOf<AdditionsItemEntity>().also {
            // Output follows the item's uid order and skips uids missing from the location.
            // Example: item {3, 7}, location has only 7, result [addition 7].
            additions.forEach { uid ->
                val addition = additionsEntity.list.firstOrNull { it.uid == uid }
                if (addition != null)
                    it.add(addition)

            }
        }

    }

    /**
     * Expects fetch to have finished, since checkFormRequires reads listAdditionsItemEntity.
     * Before that it throws an uninitialized-property error.
     */
    fun changeCheckedOptions(list: List<OptionItem>) {
        log.info("changeCheckedOptions: $list")
        val updatedVariant = editingVariant.copy(options = list)
        editingVariant = updatedVariant
        // Saving is enabled only when options changed and every required addition has a checked
        // option; fetch applies the same check.
        onVariantEvent.value = UpdateActionsVariant( entity.toDisplay(editingVariant), isEditing , hasOptionsChanges()&& checkFormRequires(editingVariant.options))
    }

    // Every required addition must have at least one checked option
    private fun checkFormRequires(options: List<OptionItem>): Boolean {
        // With no required additions, this returns true. Example: required A and B, with options
        // only for A, gives false.
        val listRequires = listAdditionsItemEntity.filter{ it.type == AdditionsType.REQUIRED }
        var canSave = true
        listRequires.forEach{ require ->
            if(options.filter{ it.additionUid == require.uid  }.isEmpty())
                canSave = false
        }
        return canSave
    }


}
