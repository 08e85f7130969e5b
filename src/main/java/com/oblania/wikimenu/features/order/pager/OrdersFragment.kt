/*
 * Fragment that inflates a layout holding one RecyclerView and, once its view exists, binds it to
 * the adapter passed at construction with a vertical list layout.
 */
package com.oblania.wikimenu.features.order.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.OrderAdapter

open class OrdersFragment(private val orderAdapter: OrderAdapter) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupOrderAdapter(view)
    }

    /**
     * Runs on each view creation, so after the view is destroyed and recreated the same adapter is
     * attached again.
     */
    private fun setupOrderAdapter(view: View){
        val orderRecyclerView = view.findViewById<RecyclerView>(R.id.orderRecyclerView)
        val manager =  LinearLayoutManager(requireContext())

        orderRecyclerView.adapter = orderAdapter
        orderRecyclerView.layoutManager = manager

        // Asks the list to redraw every row the adapter already holds.
        orderAdapter.notifyDataSetChanged()
    }
}
