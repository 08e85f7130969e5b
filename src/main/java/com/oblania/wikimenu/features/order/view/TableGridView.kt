/*
 * Inflates its own layout into a vertical LinearLayout, wires a two-column grid to the public
 * adapter, and exposes setters that install callbacks on the adapter and on the cancel, add and
 * remove buttons. Callers fill the grid through the adapter and may change the column count at any
 * time.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.TAbleAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Grid of the store's tables to pick one for an order, with buttons to add or remove a table. The
 * add and remove listeners get the number of tables shown when the button is pressed.
 */
class TableGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val adapter = TAbleAdapter()
    private val grid: GridLayoutManager
    private val cancelAction: MaterialButton
    private val addAction: FloatingActionButton
    private val removeAction: FloatingActionButton

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true puts the layout's views inside this view, so the
        // findViewById lookups below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.custom_table_grid, this, true)
        cancelAction = findViewById(R.id.actionCancel)
        addAction = findViewById(R.id.tableAddAction)
        removeAction = findViewById(R.id.tableRemoveAction)
        grid = GridLayoutManager(context, 2)
        val recycler = findViewById<RecyclerView>(R.id.recyclerTableGrid)
        recycler.layoutManager = grid
        recycler.adapter = adapter
    }

    fun setGrid(columns: Int) {
        grid.spanCount = columns
    }

    fun setOnCancel(function: () -> Unit) {
        cancelAction.setOnClickListener { function() }
    }

    fun setOnTable(function: (String) -> Unit) {
        adapter.setOnClickItem(function)
    }

    fun setAddListener(function: (Int) -> Unit) {
        // The count is read when the button is pressed, not when the listener is set; with five
        // tables shown, a press calls function(5).
        addAction.setOnClickListener { function(adapter.itemCount) }
    }

    fun setRemoveListener(function: (Int) -> Unit) {
        removeAction.setOnClickListener { function(adapter.itemCount) }
    }
}
