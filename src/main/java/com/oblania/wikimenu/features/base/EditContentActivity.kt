/*
 * Base screen for editing a container's content. A subclass calls setContentView, which runs its
 * binViews (built from the protected bind helpers), hooks keyboard visibility and subscribes every
 * view-model stream. Container, location and action state live in the view model and are copied
 * into fields here as they arrive. A location change goes from the auto-complete, through a
 * confirmation rule in onClickLocationList, to the adapter, and the adapter's click listener
 * forwards the chosen location to the view model. Pressing back returns the container, with its
 * content stripped, as a JSON result.
 */
package com.oblania.wikimenu.features.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.map.toListLocationsInfo
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.PreviewEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.help.ShowCaseView
import com.oblania.wikimenu.features.home.LocationActions
import com.oblania.wikimenu.features.menu.Actions
import com.oblania.wikimenu.features.menu.LocationsAutoAdapter
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentPreviewHtml
import com.oblania.wikimenu.ui.rootView
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Subclasses supply the view model, the endpoints, the view binding, and the reactions to help
 * actions, keyboard visibility and the overflow menu.
 */
abstract class EditContentActivity :BaseActivity() {

    protected lateinit var toolbar: MaterialToolbar

    protected lateinit var statusIcon: ImageView

    protected lateinit var locationAuto: AutoCompleteTextView

    private lateinit var locationCard: CardView

    private lateinit var locationInput: TextInputLayout

    private lateinit var locationsAutoAdapter: LocationsAutoAdapter

    private lateinit var progress: ProgressBar

    /**
     * Latest container pushed by the view model. It is null until the first emission, and the back
     * result, the browser link and the location checks all do nothing while it is null.
     */
    protected var container: ContainerEntity? = null

    protected var locations: List<LocationInfo> = emptyList()

    /**
     * Readable from outside but only assigned here or in subclasses. It is null both before any
     * update and when the container has no location.
     */
    var location: LocationInfo? = null
        protected set

    protected lateinit var showcase: ShowCaseView

    protected lateinit var alert: ActionPanelView

    protected lateinit var contentCard: MaterialCardView

    abstract val viewModel: ContentViewModel

    abstract var endpoints: Endpoints

    /**
     * Only set by onActionChange, so the overflow menu item must not be used before the view model
     * has emitted its actions.
     */
    protected lateinit var availableActions:EditorActions

    protected abstract override fun binViews()

    abstract fun onKeyboardVisibilityListener(visible: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the launch data from the intent plus any saved bundle, so it can
        // restore its state after recreation.
        viewModel.onCreateView(getInitData(intent), savedInstanceState)
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events itself.
        lifecycle.addObserver(viewModel)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        viewModel.onSaveInstanceState(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Binding happens here rather than in onCreate, so views and observers exist as soon as
        // the layout is inflated.
        setUpViews()
    }

    private fun setUpViews() {
        binViews()
        setKeyboardVisibilityListener { onKeyboardVisibilityListener(it) }
        // setObservers reads progress, so binViews must call bindProgress first or the lateinit
        // access throws.
        setObservers()
    }

    protected fun bindStatusIcon(res: Int) {
        statusIcon = findViewById(res)
    }

    protected fun bindProgress(resProgress: Int) {
        progress = findViewById(resProgress)
    }

    protected fun bindShowcase(restHelCard: Int) {
        showcase = findViewById(restHelCard)
    }

    protected fun bindAlert(resAlert: Int) {
        alert = findViewById(resAlert)
    }

    protected fun bindLocationAuto() {
        locationAuto = findViewById(R.id.editMenuLocationAuto)
        locationCard = findViewById(R.id.editMenuLocationCard)
        locationInput = findViewById(R.id.editMenuEditLocationInput)
        locationsAutoAdapter =
            LocationsAutoAdapter(this, R.layout.item_auto_location)
        locationAuto.setAdapter(locationsAutoAdapter)
        // The field is immediately reset to the current location's name, or to the placeholder
        // name, so the picked entry only shows once it is actually applied.
        locationAuto.setOnItemClickListener { _, _, i, _ ->
            val noLocation = location ?: notLocation
            locationAuto.setText(locationsAutoAdapter.getLocationName(noLocation))
            onClickLocationList(i)
        }
        locationsAutoAdapter.setOnAutoLocationClickListener { onItemLocationSelected(it) }
    }

    protected fun bindToolbar(rest: Int) {
        toolbar = findViewById(rest)
        toolbar.setNavigationOnClickListener { onClickNavigationBack() }
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    private fun onClickNavigationBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The content is nulled before serialising, so only the container's other fields go back
        // under "results". With no container, no result is set.
        container?.copy(content = null)?.let {
            val intent = Intent()
            val results = Gson().toJson(it)
            val bundle = Bundle()
            bundle.putString("results", results)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onErrorListener(error: ErrorData) {
        solveOnError(error)
    }

    override fun setObservers() {
        setupObservers(viewModel, progress)
        // Each view-model stream is routed to an open or abstract hook, so subclasses can extend
        // the reaction without re-subscribing.
        viewModel.onContainerChanged(this, { onContainerChanged(it) })
        viewModel.onLocationsChange(this, { onLocationChange(it) })
        viewModel.onHelpActionChange(this, { onHelpActionChange(it) })
        viewModel.onPreview(this, { onPreviewHtml(it) })
        viewModel.onActionChange(this, { onActionChange(it) })
        viewModel.onDeleted(this, { onDeleted(it) })
        viewModel.onLaunch(this) { onLaunch(it) }
    }

    abstract fun onHelpActionChange(helpAction: HelpAction)

    open fun onLaunch(initData:InitData):Unit = Unit

    protected open fun onActionChange(actions:EditorActions){

        availableActions = actions
    }

    protected open fun onContainerChanged(containerEntity: ContainerEntity) {
        container = containerEntity
    }

    protected open fun onPreviewHtml(actions: PreviewEntity) {
        val intent = getIntentPreviewHtml(actions.fileData.uri)
        log.debug(actions.strHtml)
        startActivity(intent)
    }

    protected open fun onDeleted(deleted: Boolean) {
        // A false value is ignored; the screen closes only after a confirmed delete.
        if (deleted) finish()
    }

    protected open fun onLocationChange(changes: LocationActions){
        // Requires bindLocationAuto to have run, because every branch below touches the location
        // views.
        location = changes.entity?.toLocationInfo()
        locations = changes.locations.toListLocationsInfo()
        // Resets the tint first so an error tint left by an earlier "no location" state does not
        // stick.
        setBgResourcesTint(locationAuto, R.color.colorWhite)
        // No location and nothing to choose from: the whole card is hidden.
        if (location == null && locations.isEmpty()) {
            setGone(locationCard, true)
            locationsAutoAdapter.setLocations(emptyList())
        } else if (location == null && locations.isNotEmpty()) {
            setGone(locationCard, false)
            locationInput.setStartIconDrawable(R.drawable.ic_not_store_black_24dp)
            locationsAutoAdapter.setLocations(locations)
            locationAuto.clearFocus()
            val noLocation = notLocation
            // The text is only rewritten when it differs. Passing false to setText keeps the
            // dropdown from filtering and popping open.
            if (locationAuto.text.toString() != noLocation.name)
                locationAuto.setText(locationsAutoAdapter.getLocationName(noLocation), false)
            setBgResourcesTint(locationAuto, R.color.colorErrorAlpha)
        } else if (location != null) {
            setGone(locationCard, false)
            locationInput.setStartIconDrawable(R.drawable.ic_round_store_24)
            // With a location set, the placeholder is appended to the list so the user can pick it
            // to remove the location.
            locationsAutoAdapter.setLocations(locations + notLocation)
            locationAuto.clearFocus()
            val currentLocation = this.location!!
            val currentName = locationsAutoAdapter.getLocationName(currentLocation).toString()
            if (locationAuto.text.toString() != currentName)
                locationAuto.setText(locationsAutoAdapter.getLocationName(currentLocation), false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected open fun onMenuItemClick(menuItem: MenuItem): Boolean {
        log.debug("super.onMenuItemClick")
        // Returns true for the handled action ids and false for any other id, so an overriding
        // subclass can call super and handle the rest itself.
        return when (menuItem.itemId) {
            R.id.actionPublish -> {
                viewModel.publish()
                true
            }
            R.id.actionDownload -> {
                viewModel.download()
                true
            }
            R.id.actionPreview -> {
                onClickPreview()
                true
            }
            R.id.actionDelete -> {
                viewModel.delete()
                true
            }
            R.id.actionUnPublish -> {
                viewModel.unPublish()
                true
            }
            R.id.editContentOverflow -> {

                onClickMoreActions(availableActions.actions)
                true
            }
            else -> false
        }
    }

    abstract fun onClickMoreActions(availableActions: Actions)

    protected open fun onClickPreview(){
        viewModel.preview()
    }

    protected fun onClickShowInBrowser() {
        val container = container ?: return
        val location = location ?: return
        val idContainer = container.id ?: return
        // For location id 7 and container id 3 the link is "<qr>/7?container=3". It returns
        // silently if the container, the location or the container id is missing.
        val url = Uri.parse("${endpoints.qr}/${location.id}?container=$idContainer")
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    private fun onItemLocationSelected(location: LocationInfo){
        // The placeholder is recognised only by its uid, and it is translated to null so the view
        // model clears the location.
        val isNotLocation = location.uid == Long.MAX_VALUE
        viewModel.updateLocation(if (isNotLocation) null else location)
    }

    private fun onClickLocationList(position: Int) {
        // The decision depends on published state and on current versus selected location. getItem
        // is assumed to return an entry for the clicked position.
        val container = container ?: return
        val isPublish = container.published
        val currentLocation = location
        // The placeholder becomes null here, so "selected null" means the user chose no location.
        val selectedLocation =locationsAutoAdapter.getItem(position)!!.takeIf { it.uid != Long.MAX_VALUE }
        // Unpublished container with location A, placeholder picked: a confirmation from A to "no
        // location" is shown before applying.
        if (!isPublish && selectedLocation == null && currentLocation != null) {
            runAlertMoveLocation(notLocation.name!!, currentLocation.name?: ""){
                locationsAutoAdapter.notifyOnItemClick(locationAuto, position)
            }
        } else if (selectedLocation != null && currentLocation != null) {
            runAlertMoveLocation(selectedLocation.name!!, currentLocation.name?: "")
            {
                locationsAutoAdapter.notifyOnItemClick(locationAuto, position)
            }
        } else if (!isPublish && selectedLocation != null && currentLocation == null) {
            locationsAutoAdapter.notifyOnItemClick(locationAuto, position)
        } else if (isPublish && selectedLocation == null && currentLocation != null) {
            runAlertMoveLocationNotAllow(currentLocation.name ?: "")
        } else locationsAutoAdapter.notifyOnItemClick(locationAuto, position)
    }

    private fun runAlertMoveLocation(selectedName: String, currentName: String, run: () -> Unit) {
        // Both names are wrapped in bold tags and put into the string resource, then rendered as
        // HTML so they appear bold in the dialog.
        val message = Html.fromHtml(
            getString(
                R.string.message_change_location,
                "<b>$currentName</b>",
                "<b>$selectedName</b>"
            )
        )
        // Cancel just dismisses the dialog; only the move button runs the callback that applies
        // the selection.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.label_change_location)
            .setMessage(message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.label_move) { _, _ -> run() }
            .show()
    }

    private fun runAlertMoveLocationNotAllow(currentName: String) {
        val message = Html.fromHtml(
            getString(
                R.string.message_change_location_not_allow,
                "<b>$currentName</b>"
            ))
        // Informational only, so it has a single button and no callback.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.label_not_allowed)
            .setMessage(message)
            .setPositiveButton(R.string.action_ok, null)
            .show()
    }

    fun showInfo(res: Int) {
        // Shows a snackbar on the activity's root view with the given string resource.
        Dialog.snackbar(rootView, res)
    }

    // Placeholder entry standing for "no location"; identified by uid Long.MAX_VALUE
    private val notLocation: LocationInfo
        get() = LocationInfo(
            uid = Long.MAX_VALUE,
            name = getString(R.string.label_no_location),
            address = getString(R.string.label_no_location_remove)
        )


}
