/*
 * Wraps a bottom sheet holding a grid of menu actions and a status header. setContentView binds
 * the nine ActionView buttons and the status views. onCreate then disables every action and hands
 * the dialog to the callback from setOnCreate. A click on any action goes through onClick to the
 * lambda from setOnClickListener, and then the sheet closes. setContentView must run before
 * setOnClickListener and before the dialog is created, and setOnCreate must be called before
 * creation, because each step reads lateinit state that an earlier step fills.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.ui.getResStatus
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.google.android.material.bottomsheet.BottomSheetDialog

class EditMenuSheetDialog(context : Context) : BottomSheetDialog(context), View.OnClickListener {

    lateinit var category: ActionView
    lateinit var location: ActionView
    lateinit var share: ActionView

    lateinit var preview: ActionView
    lateinit var previewRemote: ActionView
    lateinit var publish: ActionView
    lateinit var download: ActionView

    lateinit var unpublish: ActionView
    lateinit var delete: ActionView

    // Grid
    private lateinit var actions: List<ActionView>

    // Status
    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var icon: ImageView



    private lateinit var clickListener: (v: ActionView) -> Unit
    private lateinit var createListener: (cx: EditMenuSheetDialog) -> Unit

    /**
     * Because everything is disabled first, the create callback starts from an all-disabled grid,
     * so only the actions it enables become usable. If setOnCreate was never called, this method
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableAll(false)
        createListener(this)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        // The !! makes a layout that lacks any of these ids fail here at once, rather than later
        // when the action is used.
        category = view.findViewById<ActionView>(R.id.actionCategory)!!
        location = view.findViewById<ActionView>(R.id.actionLocation)!!
        share = view.findViewById<ActionView>(R.id.actionShare)!!
        preview = view.findViewById<ActionView>(R.id.actionPreview)!!
        previewRemote = view.findViewById<ActionView>(R.id.actionPreviewRemote)!!
        publish = view.findViewById<ActionView>(R.id.actionPublish)!!
        download = view.findViewById<ActionView>(R.id.actionDownload)!!
        unpublish = view.findViewById<ActionView>(R.id.actionUnPublish)!!
        delete = view.findViewById<ActionView>(R.id.actionDelete)!!

        actions = listOf(category, location, preview, previewRemote, publish, download, unpublish, delete, share)

        title = view.findViewById(R.id.moreTitleText)
        message = view.findViewById(R.id.moreMessageText)
        icon = view.findViewById(R.id.moreStatusIcon)
    }



    /**
     * Registers the dialog itself on every action so that onClick can dismiss the sheet after
     * forwarding the click. This needs setContentView to have filled actions first.
     */
    fun setOnClickListener(listener: (v: ActionView) -> Unit) {
        actions.forEach { it.setClickListener(this) }
        clickListener = listener
    }

    fun setOnCreate(listener: (cx: EditMenuSheetDialog) -> Unit) {
        createListener = listener
    }

    override fun onClick(v: View?) {
        clickListener(v as ActionView)
        dismiss()
    }

    private fun setEnableAll(enable: Boolean) {
        actions.forEach {
            it.setEnable(enable)
        }
    }

    /**
     * The icon, tint, title and message all come from one getResStatus lookup. The message string
     * is also used as the icon's content description.
     */
    fun setStatus(status: ContentStatus) {
        val res = getResStatus(status)
        icon.setImageResource(res.icon.image)
        icon.setBgResourcesTint(res.icon.tint)
        icon.contentDescription = context.getString(res.message)
        title.setText(res.title)
        message.setText(res.message)
    }
}
