/*
 * Bottom sheet that lets the user pick one of four team roles and reports the pick as a TeamRole.
 * inflate builds the dialog and sets the sheet layout as its content. When the dialog is created,
 * onCreate looks up the four action views and then runs the caller's onCreateContentView hook.
 * That hook is the first point where setOnClickTypeListener can be called without failing.
 */
package com.oblania.wikimenu.features.location.team

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.ui.custom.ActionView
import com.google.android.material.bottomsheet.BottomSheetDialog

class RoleTypeSheetDialog(context: Context) : BottomSheetDialog(context) {

    private lateinit var pos: ActionView
    private lateinit var courier: ActionView
    private lateinit var kitchen: ActionView
    private lateinit var fleet: ActionView

    /**
     * Must be assigned before the dialog is shown, because onCreate calls it unconditionally. The
     * receiver form lets the hook call setOnClickTypeListener directly.
     */
    lateinit var onCreateContentView: RoleTypeSheetDialog.() -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a layout that lacks any of these ids fail here instead of at a later click.
        pos = findViewById(R.id.actionPos)!!
        courier = findViewById(R.id.actionCourier)!!
        kitchen = findViewById(R.id.actionKitchen)!!
        fleet = findViewById(R.id.actionFleet)!!

        onCreateContentView(this@RoleTypeSheetDialog)
    }

    /**
     * Each call replaces the listeners on all four views. Calling it before onCreate throws,
     * because the lateinit views are still unset.
     */
    fun setOnClickTypeListener(function: (TeamRole) -> Unit) {
        pos.setOnClickListener {
            function(TeamRole.POS)
        }
        kitchen.setOnClickListener {
            function(TeamRole.KITCHEN)
        }
        courier.setOnClickListener {
            function(TeamRole.COURIER)
        }
        fleet.setOnClickListener {
            function(TeamRole.FLEET)
        }
    }

    companion object {
        fun inflate(activity: Activity): RoleTypeSheetDialog {
            val view = activity.layoutInflater.inflate(
                R.layout.custom_sheet_role_type,
                null
            )
            return RoleTypeSheetDialog(activity).apply {
                setContentView(view)
            }
        }
    }
}
