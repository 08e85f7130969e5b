/*
 * Backs a screen that creates a new menu item or edits an existing one, holding the working item
 * in memory and posting every UI change as an ItemEvents value on one LiveData. onCreateView
 * decides between editing and creating, and each onResume calls fetch, which loads the item,
 * applies any pending image or picked addition and sends the item, action state, category options
 * and additions in turn. While creating, changes stay in memory until newItem inserts the item.
 * While editing, every change goes straight to the repository. The item, the cached container and
 * the picked addition id are shared by coroutines started from many methods, and most of those
 * methods call item!!, so they need a completed fetch first.
 */
package com.oblania.wikimenu.features.item

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.features.bills.ProductDetailsInfo
import com.oblania.wikimenu.repository.AdditionsRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class EditItemModelView @Inject constructor(
    private val menuRepository: MenuRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val additionsRepository: AdditionsRepository,
    private val trackerEvents: TrackerEvents,
) : BaseViewModel(), EditItemModelViewContract {

    /**
     * The LiveData keeps only its latest value, so an observer that is not active when several
     * events are posted in a row sees only the last one.
     */
    private val onItemEvents = MutableLiveData<ItemEvents>()

    fun onItemEvents(owner: LifecycleOwner, observer: (ItemEvents) -> Unit) =
        onItemEvents.observe(owner, observer)

    /**
     * Null until the first fetch ends; every later fetch reuses it instead of reloading, so
     * unsaved changes to a new item survive returning to the screen.
     */
    private var item: ItemEntity? = null
    /**
     * Zero or less means nothing was picked; any positive value is added to the item on each
     * fetch.
     */
    private var pickAddition = 0L

    /**
     * Decides whether updates are written through menuRepository.update or kept only in item.
     */
    private var isEditing = false
    private lateinit var init: InitData
    private var status: Bundle? = null

    // Image chosen before the item was loaded; applied on the next fetch.
    private var pendingImage: String? = null

    private var subscription: ProductDetailsInfo? = null
    /**
     * Once set, getContainer returns this value without querying again, whatever category uid it
     * is given.
     */
    private var container: ContainerEntity? = null

    /**
     * Only the in-memory item is saved, as JSON under STATE; getInitialItem reads it back when a
     * new item is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        item?.let { outState.putString(STATE, Gson().toJson(it)) }
    }

    /**
     * Actions other than EDIT and NEW leave isEditing false.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        init = initData
        status = savedInstance

        when (initData.action) {
            Action.EDIT -> {
                checkUid(initData.itemUid, "Bad intent, Action.EDIT needs the itemUid").apply {
                    isEditing = true
                }
            }
            Action.NEW -> {
                checkUid(initData.categoryUid, "Bad intent, Action.NEW needs the categoryUid").apply {
                    isEditing = false
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        fetch()
    }

    private fun fetch() = log.debug("fetch").apply {
        launchWithProgress {
            subscription = subscriptionRepository.getCurrentSubscription()
            // An edited item must exist in the repository, or the !! throws inside the coroutine.
            var item = when {
                item != null -> item!!
                isEditing -> menuRepository.find(ItemEntity(init.itemUid))!!
                else -> getInitialItem(init, status)
            }
            if (!pendingImage.isNullOrEmpty()) {
                log.debug("pendingImage ${pendingImage}")
                item = item.copy(image = pendingImage)
                // updateItem starts its own coroutine, so when editing, the repository write may
                // finish after notifyItem below has already sent the local copy.
                updateItem(item)
                pendingImage = null
            }

            // notifyItem must run first because it stores the item in the field that
            // updatePickAddition and notifyAdditions read.
            notifyItem(item)
            notifyAction(item)
            notifyCategoryDataSet(item.categoryUid)

            updatePickAddition(pickAddition)

            notifyAdditions()
        }
    }

    private suspend fun notifyAdditions() {
        val additions = item?.additions?.toMutableSet() ?: mutableSetOf()
        // Needs item to be set, which holds after fetch or removeAddition.
        val categoryUid = item!!.categoryUid
        container = getContainer(categoryUid)

        val menuId = container?.location?.id

        // With no location id no additions event is sent, so the previous additions stay on
        // screen.
        if (menuId.isNullOrEmpty()) return

        val findAdditionsById = additionsRepository.findAdditionsById(menuId, additions)
        onItemEvents.value = UpdateAdditions(findAdditionsById, menuId)
    }

    private suspend fun updatePickAddition(pickAddition: Long) {
        // The default of zero returns here.
        if (pickAddition <= 0L) return

        item!!.copyWithAddAddition(pickAddition).also {
            updateAddition(it)
        }
    }

    private suspend fun updateAddition(update: ItemEntity) {
        // Additions change only fields that isEqualForm ignores, so they bypass updateItem and are
        // stored here.
        item = if (isEditing) {
            menuRepository.update(update)
        } else {
            update
        }
    }

    fun removeAddition(addition: AdditionsItemEntity) = launchWithProgress {
        item!!.copyWithRemoveAddition(addition.uid!!).also {
            log.debug(("removeAddition: $it"))
            updateAddition(it)
        }
        // Runs after updateAddition in the same coroutine, so it reads the item without the
        // removed addition.
        notifyAdditions()
    }

    private fun getInitialItem(initial: InitData, savedInstance: Bundle?): ItemEntity {
        val categoryUid = initial.categoryUid
        // For example data "DELIVERY_SERVICE" gives ItemType.DELIVERY_SERVICE; null or any other
        // value gives STANDARD.
        val type = when (initial.data) {
            "DELIVERY_SERVICE" -> ItemType.DELIVERY_SERVICE
            else -> ItemType.STANDARD
        }

        val restore = savedInstance?.let {
            val data = it.getString(STATE)
            if (data != null) {
                Gson().fromJson(data, ItemEntity::class.java)
            } else {
                null
            }
        }

        // Restored state takes precedence over a blank item of the category.
        return restore ?: ItemEntity(
            name = "",
            categoryUid = categoryUid,
            description = "",
            price = "",
            type = type
        )
    }

    override fun newItem(itemEntity: ItemEntity) = launchWithProgress {
        val category = CategoryEntity(item!!.categoryUid)
        // Looks up the category of the current item, not of itemEntity; only name, description and
        // price are taken from itemEntity.
        val menu = menuRepository.find(category)!!

        val categories = menu.items ?: listOf()
        // Position is one past the category's current item count, e.g. a category with 3 items gives
        // position 4.
        item = item!!.copy(
            position = categories.size + 1,
            name = itemEntity.name,
            description = itemEntity.description,
            price = itemEntity.price
        )
        // The stored result replaces the working copy.
        item = menuRepository.insert(item!!)
        onItemEvents.value = CreatedItem(item!!)
        // Tracked only when the category had no items before this insert.
        if (categories.isEmpty()) {
            trackerEvents.itemEvent("first")
        }
    }

    override fun updateCategory(category: CategoryEntity) = launchWithProgress {
        updateItem(item!!.copy(categoryUid = category.uid))
        // Runs in parallel with the coroutine started by updateItem, so the options event may come
        // before or after the item update.
        notifyCategoryDataSet(category.uid!!)
    }

    override fun updateForm(update: ItemEntity) {
        if (isEqualForm(update)) return
        // Does nothing when no item has been loaded yet.
        item?.apply {
            updateItem(copy(
                name = update.name,
                description = update.description,
                price = update.price,
                hide = update.hide
            ))
        }
    }

    fun updateImage(url: String?) {
        // Holding the url here lets the next fetch apply it once the item exists.
        if (item == null) {
            pendingImage = url
            return
        }
        updateItem(item!!.copy(image = url))
    }

    private fun updateItem(itemEntity: ItemEntity) {
        // Compares only name, description, price, category, hide and image; a change limited to
        // other fields is dropped here.
        if (isEqualForm(itemEntity)) return
        launchWithProgress {
            if (!isEditing) {
                item = itemEntity
                notifyAction(itemEntity)
            } else {
                val item = menuRepository.update(itemEntity)
                notifyItem(item)
                notifyAction(item)
                log.debug("updateItem an notify: $item")
            }
        }
    }

    private suspend fun notifyAction(itemEntity: ItemEntity) {
        // Posted on every update, so the action buttons follow the form as it is typed.
        onItemEvents.value = ActionsItemEvents(
            isEditing,
            checkForm(itemEntity),
            checkAddition(itemEntity),
            checkAdditionHelp(itemEntity)
        )
    }

    private suspend fun checkAdditionHelp(itemEntity: ItemEntity): Boolean {
        val subscription = subscriptionRepository.getCurrentSubscription()
        // True only for CATALOGUE or FREE subscriptions.
        return when (subscription.features.id) {
            ProductType.CATALOGUE, ProductType.FREE -> true
            else -> false
        }
    }

    private fun notifyItem(itemEntity: ItemEntity) {
        // Keeps the field and the posted event the same item.
        item = itemEntity
        onItemEvents.value = UpdateEditItem(itemEntity)
    }

    private suspend fun checkAddition(item: ItemEntity): Boolean {
        container = getContainer(item.categoryUid)
        val locationId = container?.location?.id
        // True only for a non-empty location id, the same condition notifyAdditions and
        // launchPickAddition use.
        return (!locationId.isNullOrEmpty())
    }

    fun launchPickAddition() {
        launchWithProgress {
            val container = getContainer(item!!.categoryUid)

            val id = container?.location?.id
            // Without a menu location no picker is opened.
            if (id.isNullOrEmpty()) {
                return@launchWithProgress
            }

            onItemEvents.value = ActionsSelectAddition(id)
        }
    }

    private fun notifyCategoryDataSet(categoryUid: Long) = launchWithProgress {
        val category = menuRepository.find(CategoryEntity(categoryUid))!!
        val menu = menuRepository.find(category.menuUid)!!
        // The chosen category goes first and the other categories of the same menu follow, with
        // that category left out.
        val categories = menu.categories.filter { category.uid != it.uid }
        val options = MenuOptions(category, categories)
        onItemEvents.value = options
    }

    private fun checkForm(form: ItemEntity): Boolean =
        !form.name.isNullOrEmpty() && !form.description.isNullOrBlank()

    /**
     * When item is null, every comparison is against null, so only a form whose six compared
     * fields are all null counts as equal.
     */
    private fun isEqualForm(form: ItemEntity): Boolean = item.let {
        form.name == it?.name &&
                form.description == it?.description &&
                form.price == it?.price &&
                form.categoryUid == it?.categoryUid &&
                form.hide == it?.hide &&
                form.image == it?.image
    }

    fun notifyAdditionPick(addition: Long) {
        log.debug("notifyAdditionPick: $addition")
        // Only stored here; the addition is applied on the next fetch, which runs on onResume.
        pickAddition = addition
    }

    private suspend fun getContainer(categoryUid: Long): ContainerEntity? {
        return container ?: menuRepository.findContainerByCategoryUid(categoryUid).also {
            container = it
        }
    }

    companion object {
        private const val STATE = "status"
    }
}
