/*
 * Shows a list of orders in a RecyclerView, or a help card in its place, and holds back data and
 * adapter until its view exists. The hosting activity must implement BoardFragmentObserver.
 * onAttach hands the fragment to it through onRecreate, and onAttachListView is called whenever an
 * adapter is bound to a live view. The hasView flag marks when the view fields can be used. While
 * it is false, update and setOrderAdapter only store their input, and onViewCreated replays it.
 * Subclasses react to each delivered list through onOrdersChange.
 */
package com.oblania.wikimenu.features.board

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.OnClickItem
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.setVisible

sealed class BoardFragment : Fragment() {

    private val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")
    /**
     * The last list received while no view existed. onViewCreated replays it, and it is cleared
     * once delivered.
     */
    private var pendingData: List<OrderEntity>? = null
    /**
     * True from onViewCreated until onDestroyView. It guards every access to the lateinit view
     * fields, which would throw before the first onViewCreated.
     */
    private var hasView = false
    private var orderAdapter: KabanAdapter? = null
    private lateinit var activityObserver: BoardFragmentObserver
    private lateinit var info: HelpEmptyListCardView
    private lateinit var listGroup: View
    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BoardFragmentObserver) {
            activityObserver = context
        } else {
            // Attaching to a host that does not implement the observer fails immediately, so later
            // calls on activityObserver can rely on it being set.
            throw RuntimeException("This fragment needs a  OrderFragmentObserver")
        }
        // Called on every attach, so the observer also sees instances the system recreates.
        activityObserver.onRecreate(this)
        log.debug("onAttach")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.debug("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        log.debug("onCreateView")
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log.debug("onViewCreated")
        info = view.findViewById(R.id.orderListHelp)
        listGroup = view.findViewById(R.id.orderListGroup)
        recyclerView = view.findViewById(R.id.orderRecyclerView)
        // Calling with null text resets the view to show the list rather than the help card.
        setHelp(null)
        hasView = true
        // If the adapter arrived before the view, it is bound here, and the observer is told only
        // in that case.
        if (orderAdapter != null) {
            recyclerView.adapter = orderAdapter
            activityObserver.onAttachListView(this)
        } else {
            log.debug("adapter null")
        }
        pendingData?.let { update(it) }
    }

    fun setOrderAdapter(adapter: BoardAdapter) {
        log.debug("setOrderAdapter")
        // The cast throws ClassCastException for any BoardAdapter that is not a KabanAdapter.
        this.orderAdapter = adapter as KabanAdapter
        // Without a view the adapter is only stored, and onViewCreated binds it later.
        if (!hasView) return
        recyclerView.adapter = orderAdapter
        orderAdapter?.notifyDataSetChanged()
        activityObserver.onAttachListView(this)
    }

    // Shows the help card instead of the list only when both text and image are given.
    fun setHelp(text: Int?, image: Int? = null) {
        if (text != null && image != null) {
            info.setHelp(text, image)
            info.setVisible()
            listGroup.setVisible(false)
        } else {
            info.setVisible(false)
            listGroup.setVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasView = false
    }

    fun update(list: List<OrderEntity>) {
        if (hasView) {
            // onOrdersChange runs before the adapter receives the same list.
            onOrdersChange(list)
            pendingData = null
            orderAdapter?.update(list)
        } else {
            // Only the newest list is kept, and any earlier pending list is overwritten.
            pendingData = list
        }
    }

    fun hasAdapter(): Boolean = orderAdapter != null

    abstract fun onOrdersChange(list: List<OrderEntity>)

    /**
     * A plain item click is reported with a new OnClickItem action, while action clicks pass their
     * own type through. With no adapter set yet, nothing is registered, so this must follow
     * setOrderAdapter.
     */
    fun setOnAction(function: (OrderEntity, EventAction) -> Unit) {
        orderAdapter?.setClickOrder {
            function.invoke(it, OnClickItem())
        }
        orderAdapter?.setClickOrderAction { order, type ->
            function.invoke(order, type)
        }
    }
}
