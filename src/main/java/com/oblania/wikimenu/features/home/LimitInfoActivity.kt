/*
 * Shows a limit dialog whose title and message depend on the resource type in the launch intent.
 * The close button acts like Back. onCreate must set the layout and read initData before binViews
 * runs. binViews looks up the views and then calls setupDialog with that initData. A null resource
 * or an unlisted type leaves the layout's own texts unchanged.
 */
package com.oblania.wikimenu.features.home

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.google.android.material.button.MaterialButton

class LimitInfoActivity : BaseActivity() {

    lateinit var trackerEvents: TrackerEvents

    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView
    private lateinit var closeButton: MaterialButton
    private lateinit var nextAction: MaterialButton
    private lateinit var initData: InitData
    private var user: UserApp? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_limits)
        // This must come before binViews, because binViews reads the lateinit initData and would
        // throw if it were unset.
        initData = getInitDataFromIntent(intent)
        binViews()
    }

    override fun onRequestOrientation() {
        // The orientation is set to unspecified on every SDK level except API 26 (O). On O this
        // method leaves the requested orientation unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun binViews() {
        dialogTitle = findViewById(R.id.dialogTitle)
        dialogMessage = findViewById(R.id.dialogMessage)
        closeButton = findViewById(R.id.closeButton)
        closeButton.setOnClickListener {
            onBackPressed()
        }
        nextAction = findViewById(R.id.actionOpen)

        // This runs last, since setupDialog writes into dialogTitle and dialogMessage, which are
        // only found above.
        setupDialog(initData)
    }

    private fun setupDialog(initData: InitData) {
        // When the resource is null, the method returns before any text is set.
        when (initData.resource ?: return) {
            ResourceType.LOCATION -> {
                dialogTitle.setText(R.string.label_another_qr)
                dialogMessage.setText(R.string.message_other_qr)
            }
            // PAGE, BANNER and ITEMS share one message and differ only in the title.
            ResourceType.PAGE -> {
                dialogTitle.setText(R.string.label_another_menu)
                dialogMessage.setText(R.string.message_other_resource)
            }
            ResourceType.BANNER -> {
                dialogTitle.setText(R.string.label_another_banner)
                dialogMessage.setText(R.string.message_other_resource)
            }
            ResourceType.ITEMS -> {
                dialogTitle.setText(R.string.label_another_item)
                dialogMessage.setText(R.string.message_other_resource)
            }
            ResourceType.IMAGE_ITEM -> {
                val label = getString(R.string.label_image_items)
                val message = getString(R.string.message_other_images)
                dialogTitle.setText(R.string.label_another_image)
                dialogMessage.setText(message)
            }
            // All three image types show the same title and the same images message.
            ResourceType.IMAGE_BRAND -> {
                val message = getString(R.string.message_other_images)
                dialogTitle.setText(R.string.label_another_image)
                dialogMessage.setText(message)
            }
            ResourceType.IMAGE_FEATURED_VERTICAL -> {
                val message = getString(R.string.message_other_images)
                dialogTitle.setText(R.string.label_another_image)
                dialogMessage.setText(message)
            }
            ResourceType.WHATSAPP -> {
                val message = getString(R.string.message_whatsapp_service)
                dialogTitle.setText(R.string.label_whatsapp_orders)
                dialogMessage.setText(message)
            }
            else -> {
            }
        }
    }

}
