/*
 * The dialog is built with its content view already set, and onCreate wires the RecyclerView only
 * when the dialog is first shown. The adapter exists from construction, so setList and
 * setOnClickStoreListener work both before and after that point. The listener stored by
 * setOnCreateContentView runs at the end of onCreate, after the list has its adapter.
 */
package com.oblania.wikimenu.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.ui.adapter.StoreSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing the stores to choose one; build it through inflate and fill it from
 * setOnCreateContentView, which runs once the list view exists.
 */
class StoreSheetDialog(context: Context) : BottomSheetDialog(context) {

    private val adapter = StoreSelectAdapter()

    private var onCreateContentView: StoreSheetDialog.() -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws unless the content view was set to a layout with storesRecyclerView
        // before show, which inflate does.
        findViewById<RecyclerView>(R.id.storesRecyclerView)!!.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // This runs after the adapter is attached, so the listener can fill the list and expect it
        // to appear.
        onCreateContentView(this)
    }

    fun setOnCreateContentView(listener: StoreSheetDialog.() -> Unit) {
        onCreateContentView = listener
    }

    fun setList(list: List<LocationInfo>) = adapter.update(list)

    fun setOnClickStoreListener(listener: (LocationInfo) -> Unit) {
        adapter.setOnClickItem { listener(it as LocationInfo) }
    }

    companion object {
        fun inflate(activity: Activity): StoreSheetDialog {
            // The layout is inflated with no parent and handed to setContentView, so the dialog
            // supplies the container.
            val view = activity.layoutInflater.inflate(R.layout.custom_sheet_select_store, null)
            return StoreSheetDialog(activity).apply { setContentView(view) }
        }
    }
}
