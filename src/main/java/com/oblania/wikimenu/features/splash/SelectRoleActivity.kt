/*
 * Shows four role buttons and hands the chosen role back to the activity that launched this one. A
 * click maps the button id to an AppView, turns it into JSON with Gson, puts it under the
 * "results" extra and finishes with RESULT_OK. Launch data from the intent is kept in params, and
 * the kitchen button is shown but disabled.
 */
package com.oblania.wikimenu.features.splash

import android.content.Intent
import android.os.Bundle
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.DialogBaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

class SelectRoleActivity : DialogBaseActivity() {
    private var params: InitData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before binViews runs, because the findViewById calls there need
        // the buttons to exist.
        setContentView(R.layout.activity_select_roll)
        setObservers()
        val intent = intent
        this.params = intent.getInitData()

        binViews()

    }

    override fun onInject(appComponent: AppComponent) {
        (application as DaggerApp).appComponent.splashComponent.inject(this)
    }

    override fun binViews() {

        val admin = findViewById<MaterialButton>(R.id.adminRole)
        val courier = findViewById<MaterialButton>(R.id.courierRole)
        val epos = findViewById<MaterialButton>(R.id.eposRole)
        val kitchen = findViewById<MaterialButton>(R.id.kitchenRoll)


        // Each listener passes its own button id, and onClickRole turns that id into the returned
        // role.
        admin.setOnClickListener { onClickRole(R.id.adminRole) }
        courier.setOnClickListener { onClickRole(R.id.courierRole) }
        epos.setOnClickListener { onClickRole(R.id.eposRole) }
        kitchen.setOnClickListener { onClickRole(R.id.kitchenRoll) }

        // the kitchen role is not selectable
        val canKichen = false
        admin.isEnabled = true
        courier.isEnabled = true
        epos.isEnabled = true
        // canKichen is false, so only the admin, courier and POS buttons can be pressed, even
        // though the kitchen button still has a listener.
        kitchen.isEnabled = canKichen
    }

    private fun onClickRole(role: Int) {
        val roleTxt = this.mapIdToRole(role)
        val intent = Intent()
        val gson = Gson()
        // The role is sent as a JSON string, so the receiving activity must parse the "results"
        // extra with Gson to get the AppView back.
        val json = gson.toJson(roleTxt)

        val extras = Bundle()
        extras.putString("results", json)
        intent.putExtras(extras)
        // The result is set before finish so the caller receives the intent with the role when
        // this screen closes.
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Maps button ids to roles, with any unknown id falling back to ADMIN. For example,
     * R.id.eposRole maps to AppView.POS.
     */
    private fun mapIdToRole(roll: Int): AppView {
        return when (roll) {
            R.id.adminRole -> AppView.ADMIN
            R.id.courierRole -> AppView.COURIER
            R.id.eposRole -> AppView.POS
            R.id.kitchenRoll -> AppView.KITCHEN
            else -> AppView.ADMIN
        }


    }


}
