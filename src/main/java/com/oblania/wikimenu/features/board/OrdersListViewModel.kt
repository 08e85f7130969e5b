/*
 * Loads a paged list of orders for the signed-in app user and publishes each result as a
 * FetchOrders event through a LiveData. The list is narrowed by team role, order status, the
 * checked locations and the single checked time range. onCreateView must run first to set the
 * role, status and time filters; onStart then calls fetch, which loads the user and their team
 * locations, builds the location filters and requests page 0. nextPage, filterLocationsChange and
 * filterTimeChange reuse the state that fetch sets and call fetchOrders, which appends to
 * fetchDelivered, so the emitted list grows page by page until a filter change or a new fetch
 * clears it.
 */
package com.oblania.wikimenu.features.board

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.common.toQuery
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.OrderQuery
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class OrdersListViewModel  @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val orderRepository: OrderRepository,
    private val teamRepository: TeamRepository
) :
    BaseViewModel() {

    /**
     * Only this view model posts events here; the UI subscribes through onOrderListEvents with its
     * lifecycle owner.
     */
    private val onOrderListEvents = MutableLiveData<OrderListEvent>()
    fun onOrderListEvents(owner: LifecycleOwner, observer: (OrderListEvent) -> Unit) =
        observe(onOrderListEvents, owner, observer)

    private lateinit var role:TeamRole
    private lateinit var status: List<StatusOrder>
    private var locationId : String? = null
    private lateinit var teamLocations: List<TeamLocationEntity>
    /**
     * Page size sent in every query, and the threshold fetchOrders uses to decide whether another
     * page may exist.
     */
    private var limit = 10
    private var page = 0
    private lateinit var user: UserApp
    /**
     * Accumulates the orders from page 0 up to the current page; this same list instance is passed
     * in every FetchOrders event.
     */
    private val fetchDelivered = mutableListOf<OrderEntity>()
    private lateinit var filterByLocation: List<FilterLocation>
    private var intentData: InitData? = null
    private lateinit var filterByTime: List<FilterTime>

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        this.intentData = initData.copy()
        this.locationId = initData.locationId
        // A missing role fails at once, because fetchOrders picks its query by role.
        this.role = initData.role ?: throw RuntimeException("The activity need role params")
        this.page = 0
        fetchDelivered.clear()
        // Exactly one entry starts checked (TODAY), and fetchOrders requires that one entry be
        // checked.
        this.filterByTime = listOf(
            FilterTime(
                QueryTime.TODAY, true
            ),
            FilterTime(
                QueryTime.THIS_WEEK, false
            ),
            FilterTime(
                QueryTime.THIS_MONTH, false
            ),
        )
        // Without an explicit status, only DELIVERED orders are listed.
        val status = initData.orderStatus ?: StatusOrder.DELIVERED
        this.status = listOf(status)
        log.debug("onCreateView: role=$role, status= $status")
    }

    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }


    private fun fetch() {
        launchWithProgress {
            user = getAppUser()
            // FLEET passes null instead of its own role; fetchFleetOrdersDelivered later splits
            // the returned locations by memberRole into ADMIN and FLEET.
            teamLocations = when (role){
                TeamRole.FLEET -> teamRepository.fetchLocationsByRole(user.id, null)
                else -> teamRepository.fetchLocationsByRole(user.id, role)
            }
            //filter location checked
            filterByLocation = if (::filterByLocation.isInitialized) {
                // On a repeated fetch, such as a second onStart, the earlier selection is kept by
                // id. For example, if A was checked and the locations are now A, B and C, only A
                // stays checked and any new location starts unchecked.
                val checkedIds = filterByLocation.filter { it.isChecked }.map { it.location.id }
                teamLocations.map { FilterLocation(it, it.id in checkedIds) }
            } else if(locationId.isNullOrEmpty())
                // When a locationId was given, only the matching location is checked; if no team
                // location has that id, none is checked.
                teamLocations.map { FilterLocation(it, true) }
            else
                teamLocations.map { FilterLocation(it, it.id == locationId) }


            // Each fetch starts again from page 0 with fetchDelivered cleared.
            page = 0
            // Without this reset, orders already shown would be appended a second time.
            fetchDelivered.clear()
            fetchOrders(status,teamLocations,filterByTime,filterByLocation, page)
        }
    }

    private suspend fun fetchOrders(
        status: List<StatusOrder>,
        teamLocations: List<TeamLocationEntity>,
        filterTime: List<FilterTime>,
        filterLocations: List<FilterLocation>,
        currentPage:Int
    ) {

        // The !! throws a NullPointerException when no time filter is checked.
        val queryTime = filterTime.firstOrNull { it.isChecked }!!
        val query =queryTime.id.toQuery()
        // If no location is checked, the query is sent with an empty locationIds list.
        val checkLocation = filterLocations.filter { it.isChecked }.map { it.location }
        val checkLocationIds = checkLocation.map { it.id }
        log.debug("query time: $filterTime")
        // POS and ADMIN query by location alone. COURIER and KITCHEN add the user's id as
        // courierId or kitchenerId.
        val orders = when (role) {
            TeamRole.POS, TeamRole.ADMIN -> {
                orderRepository.getOrderQuery(
                    OrderQuery(
                        locationIds = checkLocationIds,
                        status = status,
                        timeQuery = query,
                        limit = limit,
                        page = currentPage
                    )
                )
            }
            TeamRole.COURIER -> {
                orderRepository.getOrderQuery(
                    OrderQuery(
                        locationIds = checkLocationIds,
                        status = status,
                        courierId = user.id,
                        timeQuery = query,
                        limit = limit,
                        page = currentPage
                    )
                )
            }
            TeamRole.KITCHEN -> {
                orderRepository.getOrderQuery(
                    OrderQuery(
                        locationIds = checkLocationIds,
                        status = status,
                        kitchenerId = user.id,
                        timeQuery = query,
                        limit = limit,
                        page = currentPage
                    )
                )
            }
            // FLEET merges two separate queries, so one page can hold up to twice the limit.
            TeamRole.FLEET -> {
                fetchFleetOrdersDelivered(user.id, currentPage,query, checkLocation,status)
            }

            else -> throw RuntimeException("Undefined for this role: $role")
        }
        fetchDelivered.addAll(orders)
        val multipleLocation = teamLocations.size > 1
        // A full page enables the next one. With limit 10, 10 returned orders give true even if
        // nothing remains; 7 give false.
        val canAtNext = (limit<=orders.size)
        // multipleLocation counts all team locations, not only the checked ones.
        onOrderListEvents.value = FetchOrders(fetchDelivered, currentPage, canAtNext,user.view,multipleLocation,filterByLocation,filterByTime)
    }

    /**
     * Fetches the orders of the admin and fleet locations of a fleet member, sorted by id descending.
     */
    private suspend fun fetchFleetOrdersDelivered(
        userId: String,
        currentPage: Int,
        filterTime: FilterQuery,
        teamLocations: List<TeamLocationEntity>,
        statusOrder: List<StatusOrder>
    ): List<OrderEntity> {

        // Locations whose memberRole is neither ADMIN nor FLEET are left out of both queries.
        val teamAdmins = teamLocations.filter { it.memberRole == TeamRole.ADMIN }
        val teamFleet = teamLocations.filter { it.memberRole == TeamRole.FLEET }
        val ordersAdmin = if (teamAdmins.isNotEmpty()){
            orderRepository.getOrderQuery(
                OrderQuery(
                    locationIds = teamAdmins.map { it.id },
                    status =  statusOrder,
                    timeQuery = filterTime,
                    limit = limit,
                    page = currentPage
                )
            )

        }else
            listOf()//return empty list

        val ordersFleet = if (teamFleet.isNotEmpty()){
            orderRepository.getOrderQuery(
                OrderQuery(
                    locationIds = teamFleet.map { it.id },
                    status = statusOrder,
                    fleetId = userId,
                    timeQuery = filterTime,
                    limit = limit,
                    page = currentPage
                )
            )

        }else listOf()

        val list = mutableListOf<OrderEntity>()
        list.addAll(ordersAdmin)
        list.addAll( ordersFleet)
        // Each source is paged on its own with the same page number, and the combined page is
        // ordered by id, highest first.
        if (list.size > 1) list.sortByDescending { it.id }
        return list
    }

    private suspend fun getAppUser(): UserApp {
        val user = authDataRepository.localAppUser()
        // No locally stored user ends the operation with a NOT_APP_USER error.
        return user ?: throw ErrorDataException(
            ErrorData(
                code = ErrorData.NOT_APP_USER,
                message = "This operation needs a userId, login before"
            )
        )
    }

    /**
     * This relies on fetch having already set user, teamLocations and filterByLocation; otherwise
     * the lateinit access throws. The page is raised before the request is sent.
     */
    fun nextPage() {
        launchWithProgress {
            page += 1
            fetchOrders(status,teamLocations, filterByTime, filterByLocation, page)
        }
    }

    /**
     * The given list replaces the whole location filter, so the caller must pass every location
     * with its checked state.
     */
    fun filterLocationsChange(filter: List<FilterLocation>) {
        launchWithProgress {
            log.debug("filterLocationsChange to: $filter")
            filterByLocation = filter
            page=0
            fetchDelivered.clear()
            fetchOrders(status,teamLocations,filterByTime,filterByLocation, page)
        }
    }

    fun filterTimeChange(selected: FilterTime) {
        launchWithProgress {
            // The entry with the selected id becomes checked and all others unchecked. If no entry
            // matches that id, none stays checked and fetchOrders throws.
            filterByTime = filterByTime.map { if(it.id == selected.id) selected.copy(isChecked = true) else it.copy(isChecked = false)}
            log.debug("filterTimeChange to: $filterByTime")
            page=0
            fetchDelivered.clear()
            fetchOrders(status,teamLocations,filterByTime,filterByLocation, page)
        }
    }

}
