/*
 * Bottom sheet that offers a fixed set of action views and sends the tapped one to a caller
 * callback, then closes itself. setContentView must run first because it looks up the views and
 * fills the actions list. The caller must register the create callback before the dialog is
 * created and the click callback after the content is set. On creation, every action is disabled
 * before the create callback runs, so that callback can enable the ones it needs.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ContainersSheetDialog(context: Context) : BottomSheetDialog(context),
        View.OnClickListener {

    private lateinit var actions: List<ActionView>

    lateinit var previewRemote: ActionView
    lateinit var newMenu: ActionView
    lateinit var newBanner: ActionView
    lateinit var shareWeb: ActionView
    lateinit var importContent: ActionView
    lateinit var newService: ActionView
    lateinit var titleText: TextView

    /**
     * If setOnCreate was never called, createListener is uninitialized and this throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnableAll(false)
        createListener(this)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Each lookup with !! throws at once if the layout lacks that id.
        previewRemote = view.findViewById<ActionView>(R.id.actionPreviewRemote)!!
        newMenu = view.findViewById<ActionView>(R.id.actionNewMenu)!!
        newService = view.findViewById<ActionView>(R.id.actionNewServices)!!
        titleText = view.findViewById<TextView>(R.id.moreTitleText)!!
        newBanner = view.findViewById<ActionView>(R.id.actionNewBanner)!!
        importContent = view.findViewById(R.id.actionImportContent)
        shareWeb = view.findViewById<ActionView>(R.id.actionShareWeb)!!

        // This list drives both disabling and click wiring, so any new action must be added here
        // as well.
        actions = listOf(previewRemote, newMenu, newService, newBanner, shareWeb, importContent)
    }

    private lateinit var clickListener: (action: ActionView) -> Unit
    private lateinit var createListener: (bottomSheetDialog: ContainersSheetDialog) -> Unit

    /**
     * Reads actions, so calling this before setContentView throws, and the dialog itself becomes
     * every action's click listener.
     */
    fun setOnClickListener(listener: (action: ActionView) -> Unit) {
        actions.map { it.setClickListener(this) }
        this.clickListener = listener
    }

    fun setOnCreate(listener: (ContainersSheetDialog) -> Unit) {
        this.createListener = listener
    }

    /**
     * Assumes only action views report clicks here, and closes the sheet only after the callback
     * returns.
     */
    override fun onClick(v: View?) {
        clickListener(v as ActionView)
        dismiss()
    }

    private fun setEnableAll(enable: Boolean) {
        actions.map { it.setEnable(enable) }
    }
}
