/*
 * Runs a form screen for creating or editing a place, with EditPlaceViewModel making the
 * decisions. onCreate binds the views, registers observers, builds the init data from the intent
 * and hands it to the view model with any saved state. It then registers the launcher that opens
 * SearchAddressActivity. Form edits and picked addresses flow into the view model. The view model
 * sends back EditPlaceEvent values that fill the form, set up the floating button and toolbar
 * menu, or close the screen. A created or updated place is returned to the caller as JSON.
 */
package com.oblania.wikimenu.features.places

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setExtendedEnable
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Activity controller that is showing the create and edit of a [PlaceAddress].
 */
@Deprecated("It is remplaced for the SearchAddressActivity")
class EditPlaceActivity : BaseActivity() {

    // region properties

    @Inject
    lateinit var viewModel: EditPlaceViewModel
    /**
     * Assigned in binViews; the event handlers below use it, so views must be bound before events
     * arrive.
     */
    private lateinit var toolbar: MaterialToolbar
    private lateinit var actionDone: ExtendedFloatingActionButton
    private lateinit var placeView: PlaceView

    /**
     * Registered at the end of onCreate. The search click listener reads it only when a click
     * happens.
     */
    lateinit var launcherPickMap: ActivityResultLauncher<InitData>

    // endregion

    // region System


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state after the activity's, and gets the bundle back
        // through onCreateView on recreation.
        viewModel.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_place)

        // Binding must come before setObservers, because the event handlers reach the lateinit
        // views.
        binViews()
        setObservers()

        val gson = Gson()
        // The same Gson instance reads the init data and parses the optional JSON below.
        val intentInitData = intent.getInitData(gson)
        // When the intent carries raw JSON, it is parsed into a PlaceEntity and replaces
        // data; otherwise the init data is used unchanged.
        val initData = if (intentInitData.jsonData != null) {
            intentInitData.copy(data = gson.fromJson(intentInitData.jsonData,PlaceEntity::class.java))
        } else {
            intentInitData
        }
        viewModel.onCreateView(initData, savedInstanceState)
        // Picked addresses come back through providerActivityPickMapsResult.
        launcherPickMap = getActivityLauncher<SearchAddressActivity, PlaceAddress>(providerActivityPickMapsResult())
    }

    override fun onInject(appComponent: AppComponent) {
        // Fills the @Inject viewModel field, which every lifecycle method here relies on.
        appComponent.placesComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart forwards to the view model's onResume, so it runs each time the screen becomes
        // visible again.
        viewModel.onResume()
    }
    // endregion

    // region Setups views

    override fun binViews() {
        toolbar = findViewById(R.id.editPlaceToolbar)
        toolbar.setOnMenuItemClickListener {
            onClickAction(it)
            // Returning true marks every toolbar item click as handled.
            true
        }
        // Handle the Toolbar navigation menu item click
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        actionDone = findViewById(R.id.placeCreateFab)
        // The button stays disabled and hidden until an ActionEditPlace event sets it up and shows
        // it.
        actionDone.setExtendedEnable(false)
        actionDone.setVisible(false)

        placeView = findViewById(R.id.placeForm)
        placeView.setOnFormChange {
            viewModel.editFormChange(it)
        }
        placeView.setOnClickSearch {
            // The picker opens only through the permission helper, with an empty InitData; the
            // callback's argument is ignored.
            permissionHelper.runWithPermissionFL(this) { _ ->
                launcherPickMap.launch(
                    InitData()
                )
            }
        }
    }

    private fun onClickAction(item: MenuItem?) {
        // Only the delete item does anything; other ids and a null item fall through.
        when (item?.itemId) {
            R.id.actionDelete -> {
                viewModel.delete()
            }
        }
    }


    override fun setObservers() {
        super.setObservers()
        // The cast lets the shared setupObservers drive the progress bar from this view model.
        val baseViewModel = viewModel as BaseViewModel
        val view = findViewById<ProgressBar>(R.id.placeProgress)
        setupObservers(baseViewModel,view)

        viewModel.onEditPlaceEvent(this) {
            onEditEvent(it)
        }
    }

    private fun onEditEvent(event: EditPlaceEvent) {
        log.debug("onEditEvent: ${event::class.java.simpleName}")
        // Any event type not listed, including ones added later, closes the screen without setting
        // a result.
        when (event) {
            is SetEditPlace -> populatePlace(event)
            is ActionEditPlace -> updateAction(event)
            is UpdatedEditPlace -> onUpdated(event.place)
            is CreatedPlace -> onUpdated(event.place)
            else -> finish()
        }
    }

    /** Update all view with place [event]. */
    private fun populatePlace(event: SetEditPlace) {
        placeView.setPlace(event.place)
    }


    /** on Update action [event] . */
    private fun updateAction(event: ActionEditPlace) {
        log.debug("updateAction: $event")
        setupUpdateAction(event)

        placeView.helpDetails(event.helpDetails)
    }

    /** Update the view with the action [event]. */
    private fun setupUpdateAction(event: ActionEditPlace) {
        // update the floating action button
        when (event.action) {
            // NONE and EDIT both select update mode with the alert style; every other Action
            // selects create mode with the accent style.
            Action.NONE,
            Action.EDIT -> {
                actionDone.setIconResource(R.drawable.ic_baseline_done_24)
                actionDone.setText(R.string.action_done)
                actionDone.setOnClickListener {
                    // execute the update action with the current form
                    val place = placeView.getForm()
                    viewModel.updatePlace(place)
                }
                actionDone.setAlertEnable(event.actionEnableAction)
            }
            else -> {
                actionDone.setIconResource(R.drawable.ic_add_place)
                actionDone.setText(R.string.action_create)
                actionDone.setOnClickListener {
                    // execute the create action with the current form
                    val place = placeView.getForm()
                    viewModel.createPlace(place)
                }
                actionDone.setAccentEnable(event.actionEnableAction)
            }
        }
        actionDone.setVisible(true)

        // update the toolbar menu
        if (!event.actionDelete) {
            // This removes every menu item, delete included; nothing in this class adds them back
            // if a later event allows delete.
            toolbar.menu.clear()
        }
    }

    /** Finish this activity for update or created the place. */
    private fun onUpdated(place: PlaceEntity) {
        val resultIntent = Intent()
        // The caller gets the place serialized by Gson under the key "results".
        val result = Gson().toJson(place)
        resultIntent.putExtras(Bundle().apply { putString("results", result) })
        // The result is set before finish so that it reaches the caller.
        this.setResult(Activity.RESULT_OK, resultIntent)
        this.finish()
    }

    // endregion

    private fun providerActivityPickMapsResult(): SolveResult<PlaceAddress> {
        // A failed or cancelled pick is ignored. A successful one turns progress off and passes a
        // non-null address to notifyUpdatePlace; a null address only logs and hides progress.
        return SolveResult<PlaceAddress>()
            .onActivityResultError {}
            .onActivityResultOk {
                log.info("onResult: ${it?.name}")
                onProgressListener(false)
                if (it != null) {
                    viewModel.notifyUpdatePlace(it)
                }
            }
    }
}
