/*
 * Runs a point-of-sale screen for one location. On resume it loads the location and its visible
 * menu containers, turns them into catalogue pages and publishes them, together with the running
 * order list, through the PosEvent stream. The order list starts from the initial data. It changes
 * through add and remove calls, or through a variant returned by an edit screen, and checkout
 * hands it over as a CheckoutEvent. onCreateView must run before onResume, because fetch needs
 * locationId. After the first fetch, the location and containers stay cached in fields, so later
 * fetches skip the repositories.
 */
package com.oblania.wikimenu.features.pos

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.get
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class PosViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val containerRepository: ContainerRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val gson: Gson
) : BaseViewModel() {

  /**
   * Position of currentPage within catalogue, written by notify through indexOf, so a null page or
   * one missing from the list stores -1; it is saved and restored across recreation.
   */
  private var indexPage: Int = 0
  private var currentPage: Page? = null

  private var currentListItems: MutableList<ProductItem> = mutableListOf()
  private lateinit var initialListItems: List<ProductItem>

  /**
   * Set by notifyResultEdit and applied, then cleared, by the next fetch.
   */
  private var resultEditVariant: ItemOrderVariant? = null
  /**
   * Saved bundle from onCreateView; fetch reads it once and nulls it, so restoration happens only
   * on the first fetch after it is set.
   */
  private var status: Bundle? = null
  private var initdata: InitData? = null

  /**
   * Once filled by fetch, these are reused instead of calling the repositories again.
   */
  private var fetchLocation: LocationEntity? = null
  private var fetchContainers: List<ContainerEntity>? = null

  private lateinit var locationId: String
  private lateinit var location: LocationEntity
  private lateinit var containers: List<ContainerEntity>
  private lateinit var catalogue: List<Page>

  private val onPosEvent = MutableLiveData<PosEvent>()
  private val onCheckout = MutableLiveData<CheckoutEvent>()

  fun onPosEvent(owner: LifecycleOwner, observer: (PosEvent) -> Unit) = observe(onPosEvent, owner, observer)
  fun onCheckout(owner: LifecycleOwner, observer: (CheckoutEvent) -> Unit) =
    observe(onCheckout, owner, observer)

  /**
   * Only the page index and order list are kept, both as JSON strings that fetch parses back.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.apply {
      putString("indexPage", Gson().toJson(indexPage))
      currentListItems.let {
        putString("currentListItems", Gson().toJson(it))
      }
    }
  }

  override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
    inProgress.value = false
    status = savedInstance

    // A null locationId throws here through !!, and an empty one is rejected just below.
    locationId = initData.locationId!!

    if (locationId.isEmpty()) {
      throw RuntimeException("The locationId can not be null or empty")
    }

    // Non-list data yields an empty list, while a list holding anything other than ProductItem
    // fails on the cast.
    initialListItems = (initData.data as? List<*>)?.map {
      it as ProductItem
    } ?: emptyList()

    log.debug("initialListItems: $initialListItems")

    initdata = initData.copy(
        data = initialListItems
    )

    // A fresh mutable copy, so edits never touch initialListItems.
    this.currentListItems = this.initialListItems.toMutableList()
  }

  override fun onResume() {
    fetch()
  }

  /**
   * Saved state from the bundle is applied once, on the first fetch after it is set, restoring
   * indexPage and currentListItems to the saved values.
   */
  private fun fetch() {
    launchWithProgress {
      log.debug("fetch")
      status?.let {
        log.debug("fetch recovery status")
        status = null

        // A missing key falls back to page 0.
        indexPage = it.getString("indexPage")?.let {
          Gson().fromJson(it, Int::class.javaObjectType)
        } ?: 0

        currentListItems = it.getString("currentListItems")?.let {
          val type = object : TypeToken<ArrayList<ProductItem>>() {}.type
          Gson().fromJson<MutableList<ProductItem>>(it, type)
        }?.toMutableList() ?: mutableListOf()
      }

      // Restoration above runs first, so updateProductList and notify see the restored list.
      location = fetchLocation ?: locationRepository.fetchRaw(locationId = locationId)
      containers = fetchContainers ?: fetchContainers(location)

      catalogue = getPages(containers)

      fetchLocation = location
      fetchContainers = containers

      // A saved index beyond the catalogue, such as 5 with 3 pages, publishes with a null page.
      val initialPage = if (indexPage < catalogue.size) {
        catalogue[indexPage]
      } else {
        null
      }

      // Runs after the catalogue is built, because a variant for an item not yet in the list is
      // looked up in the pages.
      if (resultEditVariant != null) {
        updateProductList(catalogue)
      }

      notify(catalogue, initialPage)
    }
  }

  private fun updateProductList(pages: List<Page>) {

    resultEditVariant?.let { resultEdit ->

      val itemExists = currentListItems.firstOrNull {
        it.uid == resultEdit.uid
      } != null

      if (itemExists) {
        currentListItems = currentListItems.update(resultEdit).toMutableList()
      } else {

        pages.findItemEntity(resultEdit)?.let {
          currentListItems = currentListItems.update(
              entity = it,
              variant = resultEdit,
              action = AddOrRemoveAction.ADD
          ).toMutableList()
        }
      }

      resultEditVariant = null
      log.debug("fetch editing $currentListItems")
    }
  }

  fun selectPage(keyPage: String) {

    launchWithProgress {
      val pages = catalogue

      // An unknown key ends the coroutine without publishing anything.
      val page = pages.firstOrNull { it.containerId == keyPage } ?: return@launchWithProgress

      pages.firstOrNull { it.containerId == page.containerId }?.let {
        notify(pages, it)
      }
    }
  }

  private fun notify(pages: List<Page>, page: Page?) {
    currentPage = page
    indexPage = pages.indexOf(page)

    log.debug("notify indexPage $indexPage")

    // The published catalogue is derived from the pages together with the current order list.
    val list = pages.mergeCounter(currentListItems)

    onPosEvent.value = FetchPosEvent(
        currency = location.currency ?: LocalCurrency.NONE,
        catalogue = list,
        page = page,
        closeAction = true,
        index = indexPage
    )
  }

  fun addRemove(entity: ItemEntity, action: AddOrRemoveAction, variant: ItemOrderVariant?) {
    log.debug("addRemove: $action")

    launchWithProgress {
      // Reading the lateinit location before the first fetch completes throws.
      val location = this@PosViewModel.location

      val additions = entity.additions
      // Adding an entity that has additions opens the request screen instead of changing the list;
      // removals and plain adds update the list and republish the current page.
      if (action == AddOrRemoveAction.ADD && additions?.isNotEmpty() == true) {
        notifyRequestAddition(location.id!!, entity)
      } else {
        currentListItems = currentListItems.update(
            entity = entity,
            variant = variant,
            action = action
        ).toMutableList()
        log.debug(currentListItems.toString())
        notify(catalogue, currentPage)
      }
    }
  }

  fun notifyResultEdit(variant: ItemOrderVariant) {
    resultEditVariant = variant
  }

  fun editVariant(itemEntity: ItemEntity, itemOrderVariant: ItemOrderVariant) {
    launchWithProgress {
      onPosEvent.value = LaunchEditVariantEvent(
          location = location.id!!,
          itemOrderVariant = itemOrderVariant,
          itemEntity = itemEntity
      )
    }
  }

  private fun notifyRequestAddition(location: String, entity: ItemEntity) {
    onPosEvent.value = LaunchRequestNewVariantEvent(location, entity)
  }

  fun checkout() {
    launchWithProgress {
      log.debug("checkout $currentListItems")
      onCheckout.value = CheckoutEvent(
          list = currentListItems,
          currency = location.currency ?: LocalCurrency.NONE
      )
    }
  }

  fun showItem(productItem: ProductItem) {

    launchWithProgress {
      // If no page contains the item, nothing is published.
      catalogue.find(productItem)?.let { page ->

        val indexOf: Int = page.indexOf(productItem)

        notify(catalogue, page)
      }
    }
  }

  /**
   * Containers whose toPage gives null are dropped.
   */
  private fun getPages(containers: List<ContainerEntity>): List<Page> {
    return containers.map { containerEntity ->
      containerEntity.toPage()
    }.filterNotNull()
  }

  /**
   * Keeps containers with a non-empty id, of Menu type and with hide exactly false, so a null hide
   * is excluded, then loads each one from the repository in order.
   */
  private suspend fun fetchContainers(location: LocationEntity): List<ContainerEntity> {
    //filter out resources without id
    return location.containers.filter {
      !it.id.isNullOrEmpty()
    }.filter {
      it.type == ContentType.Menu
    }.filter {
      it.hide == false
    }.map {
      containerRepository.get(containerId = it.id!!)
    }
  }
}
