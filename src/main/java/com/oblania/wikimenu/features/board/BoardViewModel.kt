/*
 * Loads the signed-in user's team locations, builds the location filter and board actions, and
 * streams the orders that user may see. fetch runs on every onStart and posts a BoardFetchEvent.
 * It then loads cached realtime orders: if the store is almost full it posts BoardFullEvent and
 * stops, otherwise it starts the realtime observer and reports member status. onStop stops that
 * observer. Every order list passes through notifyKanban, which keeps the orders the member's role
 * allows and sorts them by timestamp. refresh and filterChange reuse state that only fetch sets.
 */
package com.oblania.wikimenu.features.board

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.isFleet
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.inject.AppInfo
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toTeamRole
import javax.inject.Inject

class BoardViewModel @Inject constructor(
  private val authDataRepository: AuthDataRepository,
  private val locationRepository: LocationRepository,
  private val orderRepository: OrderRepository,
  private val teamRepository: TeamRepository,
  private val appInfo: AppInfo
) : BaseViewModel() {

  internal val onBoardEvents = MutableLiveData<BoardEvent>()
  private val onKanban = MutableLiveData<KanbanEvent>()
  private lateinit var activeTeamLocations: List<TeamLocationEntity>
  /**
   * Locations from the first successful fetch. Later fetches reuse them instead of querying the
   * team repository again.
   */
  private var fetchTeamLocations: List<TeamLocationEntity>? = null
  private lateinit var user: UserApp
  private lateinit var role: TeamRole
  private var intentData: InitData? = null
  /**
   * The filter as edited by the user. fetch builds a new one only while this is null, so user
   * edits survive later fetches.
   */
  private var editingFilterLocations: List<FilterLocation>? = null
  /**
   * Initial location from InitData. When set, the first filter selects only that location.
   */
  private var locationId: String? = null
  private var observeLocation: Boolean = false

  fun onBoardEvents(owner: LifecycleOwner, observer: (BoardEvent) -> Unit) {
    observe(onBoardEvents, owner, observer)
  }

  fun onKanban(owner: LifecycleOwner, observer: (KanbanEvent) -> Unit) {
    observe(onKanban, owner, observer)
    observeLocation = true
  }

  override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
    intentData = initData.copy()
    locationId = initData.locationId
    log.debug("onCreateView")
  }

  override fun onStart(owner: LifecycleOwner) {
    fetch()
  }

  override fun onStop(owner: LifecycleOwner) {
    orderRepository.stopObserveLocations()
  }

  fun fetch() {
    launchWithProgress {
      user = getAppUser()
      role = user.view.toTeamRole()
      // Non-admin views query locations with their own role. Admins query without a role and are
      // switched to FLEET when the result isFleet.
      val roleLocations: List<TeamLocationEntity> = if (user.view != AppView.ADMIN) {
        fetchTeamLocations ?: teamRepository.fetchLocationsByRole(user.id, role)
      } else {
        val locations = fetchTeamLocations ?: teamRepository.fetchLocationsByRole(user.id, null)
        if (locations.isFleet()) role = TeamRole.FLEET
        locations
      }
      fetchTeamLocations = roleLocations

      // Only ACTIVE and PAUSE memberships feed the board. INVITED ones appear only in
      // MemberStatusEvent.
      activeTeamLocations = roleLocations.filter {
        it.memberStatus == StatusMember.ACTIVE || it.memberStatus == StatusMember.PAUSE
      }
      log.debug("fetch $role: $activeTeamLocations")
      val activeLocationids = activeTeamLocations.map { it.id }
      // Example with locations A and B: if locationId is "B", the first fetch builds
      // [FilterLocation(A, false), FilterLocation(B, true)]. If locationId is null or empty, both
      // get true.
      editingFilterLocations = when {
        editingFilterLocations == null && locationId.isNullOrEmpty() -> activeTeamLocations.map {
          FilterLocation(it, true)
        }
        editingFilterLocations == null -> {
          log.debug("filter by id $locationId")
          activeTeamLocations.map { FilterLocation(it, locationId == it.id) }
        }
        else -> editingFilterLocations!!
      }
      // Keeps only filter entries whose location role is ADMIN, POS, KITCHEN or MANAGER. The
      // result is passed on in the fetch event.
      val filterAllRt = applyNewOrderFilters(editingFilterLocations!!)

      val actions: BoardDisplay = getActions(role, activeLocationids)
      // Posted before any orders load, so the screen gets its user, locations, filter and actions
      // first.
      onBoardEvents.value = BoardFetchEvent(
        user, activeTeamLocations, editingFilterLocations!!, filterAllRt, actions, role
      )
      // Repository errors are forwarded to onError as ErrorData with the same code and data.
      orderRepository.setOnError {
        onError.value = ErrorData(code = it.code, data = it.data)
      }
      // A null result means the store is almost full, so the realtime observer and member-status
      // steps are skipped.
      fetchCacheFromRt(role, activeTeamLocations, editingFilterLocations!!) ?: return@launchWithProgress

      startRtObserver(activeTeamLocations, editingFilterLocations!!)
      fetchMemberStatus(user, role, roleLocations)
    }
  }

  private fun applyNewOrderFilters(filter: List<FilterLocation>) = filter.filter {
    it.location.memberRole == TeamRole.ADMIN ||
      it.location.memberRole == TeamRole.POS ||
      it.location.memberRole == TeamRole.KITCHEN ||
      it.location.memberRole == TeamRole.MANAGER
  }

  private suspend fun fetchCacheFromRt(
    role: TeamRole, locations: List<TeamLocationEntity>, filter: List<FilterLocation>
  ): List<OrderEntity>? {
    // Updates the repository from realtime data for every given location id and returns the
    // resulting orders.
    val rtList = orderRepository.updateFromRt(locations.map { it.id })
    log.debug("fetchCacheFromRt fetch size:${rtList.size}")
    // The predicate checks only the role, not each location. With ADMIN or POS every location is
    // kept, and with any other role none are, so only those two roles can trigger BoardFullEvent.
    val locationsIds =
      locations.filter { role == TeamRole.ADMIN || role == TeamRole.POS }.map { it.id }
    if (orderRepository.isAlmostFull() && locationsIds.isNotEmpty()) {
      log.debug("isAlmostFull: $locationsIds")
      onKanban.value = BoardFullEvent(user, locationsIds)
      return null
    }

    notifyKanban(rtList, locations, filter, BoardRtEvent.FETCH)
    return rtList
  }

  private fun startRtObserver(locations: List<TeamLocationEntity>, filter: List<FilterLocation>) {
    val locationIds = locations.map { it.id }
    log.debug(" startRtObserver: $locationIds")
    // editingFilterLocations is read at event time, so filter changes made after start also apply
    // to realtime updates. The filter passed in is used only while that field is null.
    orderRepository.startObserveLocations(locationIds, viewModelScope) { orders, _, event ->
      log.debug("startRtObserver onRtEvent: $event")
      notifyKanban(orders, locations, editingFilterLocations ?: filter, event.toBoardEvent())
    }
  }

  private fun notifyKanban(
    fetchAllRt: List<OrderEntity>,
    locations: List<TeamLocationEntity>,
    filterByLocation: List<FilterLocation>,
    toBoardEvent: BoardRtEvent
  ) {
    // Drops orders outside the member's assignment, then sorts the rest ascending by timestamp.
    val orders = fetchAllRt
      .filter { filterByRoleAssigned(locations, it) }
      .sortedBy { it.timestamp }
    onKanban.value = OrderChangeEvent(user, orders, filterByLocation, toBoardEvent)
  }

  private fun filterByRoleAssigned(
    locations: List<TeamLocationEntity>,
    order: OrderEntity
  ): Boolean {
    // An order whose location is not among the given locations is dropped.
    val location = locations
      .firstOrNull { it.id == order.location } ?: return false

    // Example: at a COURIER location an order is shown only if its courier user is this user,
    // while POS, MANAGER, KITCHEN and ADMIN see every order of the location.
    return when (location.memberRole) {
      TeamRole.POS, TeamRole.MANAGER, TeamRole.KITCHEN, TeamRole.ADMIN -> true
      TeamRole.COURIER_FLEET, TeamRole.COURIER -> order.courier?.user == user.id
      TeamRole.FLEET -> order.fleet?.user == user.id
    }
  }

  private fun getActions(role: TeamRole, locationIds: List<String>): BoardDisplay {
    // createOrder replaces whatever toBoardDisplay set. It is true only when appInfo.debug is true
    // and the role is ADMIN, POS or KITCHEN.
    return role.toBoardDisplay(locationIds, appInfo.debug).copy(
      createOrder = appInfo.debug && (role == TeamRole.ADMIN || role == TeamRole.POS || role == TeamRole.KITCHEN)
    )
  }

  fun refresh() {
    launchWithProgress {
      // Requires a completed fetch, because activeTeamLocations and editingFilterLocations are set
      // only there and are read without checks.
      val rt = orderRepository.getKanbanOrders()
      val user = getAppUser()
      val filter = activeTeamLocations
      val filterByLocation = editingFilterLocations!!
      notifyKanban(rt, filter, filterByLocation, BoardRtEvent.REFRESH)
    }
  }

  fun accept(order: OrderEntity) {
    // Each status change only calls the repository inside launchWithProgress and posts no board
    // event itself.
    launchWithProgress { orderRepository.setAccepted(order) }
  }

  fun done(order: OrderEntity) {
    launchWithProgress { orderRepository.setPrepared(order) }
  }

  fun delivering(order: OrderEntity) {
    launchWithProgress { orderRepository.setDelivering(order) }
  }

  fun delivered(order: OrderEntity) {
    launchWithProgress { orderRepository.setDelivered(order) }
  }

  private fun fetchMemberStatus(
    user: UserApp, role: TeamRole,
    roleLocations: List<TeamLocationEntity>
  ) {
    launchWithProgress {
      // Splits all role locations, not just the active ones, into PAUSE and INVITED lists for
      // MemberStatusEvent.
      val pause = roleLocations.filter { it.memberStatus == StatusMember.PAUSE }
      val invited = roleLocations.filter { it.memberStatus == StatusMember.INVITED }
      onBoardEvents.value = MemberStatusEvent(invited, pause)
    }
  }

  /**
   * Throws ErrorDataException with NOT_APP_USER when no local user exists, which ends the calling
   * block at that point.
   */
  private suspend fun getAppUser() = authDataRepository.localAppUser()
    ?: throw ErrorDataException(
      ErrorData(
        code = ErrorData.NOT_APP_USER,
        message = "This operation needs a userId, login before"
      )
    )

  fun filterChange(filter: List<FilterLocation>) {
    // The filter is stored before refresh runs, so the refresh, later realtime events and later
    // fetches all use it.
    editingFilterLocations = filter
    refresh()
  }
}
