/*
 * Loads the team members at an order's location and lets the signed-in user assign or clear the
 * fleet or courier on that order. onCreateView must run first to set the action and orderId.
 * onStart then calls fetch, which loads the user, the order, the team at the order's location and
 * the user's own membership, and publishes a FetchMembers event through onMembers. assignMember
 * reads the order and userMember that fetch stored, so it depends on a finished fetch. It sends
 * assignRole calls chosen by the user's role and the picked item, then publishes MemberAssigned or
 * MemberUnassigned.
 */
package com.oblania.wikimenu.features.assign

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.order.EntityOrderMember
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.isAdminDelivery
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.order.toMemberInfoEntity
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class SelectMemberViewModel @Inject constructor(
        private val authDataRepository: AuthDataRepository,
        private val locationRepository: LocationRepository,
        private val orderRepository: OrderRepository,
        private val teamRepository: TeamRepository
) : BaseViewModel() {

    private lateinit var action: Action

    private var orderId: String? = null

    private lateinit var locationOrderId: String
    private lateinit var userMember: MemberInfoEntity
    /**
     * Entry with an empty user id that stands for "nobody". fetch adds a copy carrying the
     * signed-in member's role, and picking it reaches assignMember with an empty user, which the
     * branches treat as clearing.
     */
    private var unassignedMember: MemberEntity = MemberEntity("", "", "", TeamRole.COURIER, StatusMember.ACTIVE,
            null, null, null, listOf())

    /**
     * Kept after the first fetch so later onStart calls reuse it. assignMember does not reload it.
     */
    private var order: OrderEntity? = null

    /**
     * Throws ErrorDataException with NOT_APP_USER when no local user is stored.
     */
    private suspend fun getAppUser(): UserApp {
        return authDataRepository.localAppUser()
                ?: throw ErrorDataException(ErrorData(code = ErrorData.NOT_APP_USER, message = "This operation needs a userId, login before"))
    }

    // ############## LIVE DATA

    protected val onMembers = MutableLiveData<EventMembers>()

    fun onMembers(owner: LifecycleOwner, onChange: (EventMembers) -> Unit) = onMembers.observe(owner, onChange)

    // ############## LIVE DATA REFRESH

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        action = initData.action
        orderId = initData.orderId
        // Only ASSIGN_COURIER is checked here; other actions may leave orderId null.
        if (action === Action.ASSIGN_COURIER
                && (orderId == null || orderId!!.isEmpty())) {
            throw RuntimeException("Using Action.ASSIGN_ requires add  initData.orderId")
        }

    }

    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }

    private fun fetch() {
        launchWithProgress {

            val user: UserApp = getAppUser()

            val order = this@SelectMemberViewModel.order ?: orderRepository.fetch(orderId!!)
            this@SelectMemberViewModel.order = order
            locationOrderId = order.location

            val team = teamRepository.fetchByLocation(locationOrderId)

            val members = team.members!!

            // The signed-in user must belong to the team at the order's location; otherwise
            // firstOrNull yields null and the !! throws.
            userMember = members.firstOrNull { it.user == user.id }!!

            var memberEntities = teamRepository.findMemberList(user, members)
            val orderAssigned = getAssigned(userMember, order)

            // The "nobody" entry is offered only when getAssigned found a fleet or courier this
            // user may clear.
            if (orderAssigned !== null) {
                memberEntities = memberEntities.toMutableList().apply {
                    add(unassignedMember.copy(role = userMember.role))
                }
            }

            onMembers.value = FetchMembers(team.id, locationOrderId, memberEntities, orderAssigned?.toMemberInfoEntity())
        }
    }

    /**
     * An admin-delivery role gets the fleet if set, else the courier; a fleet member gets the
     * courier; anyone else gets null. For example, an admin on an order with both a fleet and a
     * courier gets the fleet.
     */
    private fun getAssigned(userMember: MemberInfoEntity, order: OrderEntity): EntityOrderMember? {
        return when {
            userMember.role.isAdminDelivery() && order.fleet != null -> order.fleet
            userMember.role.isAdminDelivery() && order.courier != null -> order.courier
            userMember.isFleet() -> order.courier
            else -> null
        }
    }

    fun assignMember(item: MemberInfoEntity) {

        // Returns without assigning when there is no order id.
        if (orderId == null) {
            return
        }

        val orderId: String = orderId!!

        val user: String = item.user
        val role: TeamRole = item.role

        launchWithProgress {

            log.debug("selectedMember: $user, $role, $orderId")

            // Admin picks keep the fleet and the courier exclusive: choosing a courier clears the
            // fleet, and choosing a fleet clears the courier. An empty user clears whichever of
            // the two the cached order holds.
            when {
                (userMember.isAdminDelivery() && user.isEmpty())    -> {
                    if (order?.fleet != null) orderRepository.assignRole(orderId, "", TeamRole.FLEET)
                    if (order?.courier != null) orderRepository.assignRole(orderId, "", TeamRole.COURIER)
                }
                (userMember.isAdminDelivery() && role == TeamRole.COURIER) -> {
                    orderRepository.assignRole(orderId, "", TeamRole.FLEET)
                    orderRepository.assignRole(orderId, user, TeamRole.COURIER)
                }
                (userMember.isAdminDelivery() && role == TeamRole.FLEET)   -> {
                    orderRepository.assignRole(orderId, user, TeamRole.FLEET)
                    orderRepository.assignRole(orderId, "", TeamRole.COURIER)
                }
                (userMember.isFleet() && user.isEmpty()
                        && role == userMember.role)                      -> {
                    orderRepository.assignRole(orderId, "", TeamRole.COURIER)
                }
                (userMember.isFleet() && user.isNotEmpty()
                        && role == TeamRole.COURIER)                     -> {
                    val result = orderRepository.assignRole(orderId, user, TeamRole.COURIER)
                    log.debug("selectedMember, result: $result")
                }
            }
            // The event type depends only on whether the user id is empty, even when no branch
            // above matched.
            if (user.isNotEmpty()) {
                onMembers.value = MemberAssigned(member = item)
            } else {
                onMembers.value = MemberUnassigned(member = item)
            }

        }
    }

}
