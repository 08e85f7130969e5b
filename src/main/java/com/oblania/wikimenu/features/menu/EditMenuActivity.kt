/*
 * Hosts the editing screen of one menu page on top of EditContentActivity, whose shared widgets
 * (toolbar, alert, showcase, status icon, location picker) this class fills in. User input goes
 * one way into MenuEditViewModel: form fields on focus loss, the currency switch, adapter
 * callbacks, and toolbar and sheet actions. The view model answers through onContainerChanged,
 * onActionChange, onHelpActionChange, onLaunch and the EditContentEvent stream. Child editors, the
 * image picker and the UCrop cropper are all started for a result and come back through
 * onActivityResult, told apart by request code. The views and adapter are lateinit and assigned in
 * binViews, so a callback that reaches them earlier throws.
 */
package com.oblania.wikimenu.features.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.StartReviewFlow
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.HelpActionContainer
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.base.EditContentActivity
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.EditorActions
import com.oblania.wikimenu.features.category.EditCategoryActivity
import com.oblania.wikimenu.features.item.EditItemActivity
import com.oblania.wikimenu.features.location.LocationActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getIntentPickPicture
import com.oblania.wikimenu.ui.getResStatus
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.toParams
import com.oblania.wikimenu.ui.custom.EditMenuSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import javax.inject.Inject

/**
 * Editor of a menu page: its name, title, currency symbol and the list of categories with their
 * items. Categories and items open their own editors; items are reordered by dragging them.
 */
class EditMenuActivity : EditContentActivity() {

    /**
     * Overrides the base editor's view model property, so the base class and this page work with
     * the same instance.
     */
    @Inject
    override lateinit var viewModel: MenuEditViewModel

    @Inject
    override lateinit var endpoints: Endpoints

    @Inject
    lateinit var customCurrency: CustomCurrency

    /**
     * Receives a help event each time a help tip is closed in onHelpActionChange.
     */
    @Inject
    lateinit var trackerEvents: TrackerEvents

    private lateinit var adapter: MenuAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var nameText: TextView
    private lateinit var titleText: TextView
    private lateinit var currencySwitch: SwitchMaterial
    private lateinit var loadingView: View

    /**
     * Latest help step sent by the view model; it starts at NONE and is read by the adapter's help
     * listener to decide whether to show the item tip.
     */
    private var helpAction: HelpAction = HelpActionContainer.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_menu)
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.editMenuComponent.inject(this)
    }

    /**
     * Binds the shared editor widgets by id, then this page's fields and the category and item
     * list; each adapter callback forwards to the view model, a popup or a child editor launch.
     */
    override fun binViews() {
        bindProgress(R.id.editMenuProgress)
        bindAlert(R.id.editMenuAlert)
        bindToolbar(R.id.editMenuToolbar)
        bindShowcase(R.id.editMenuShowcase)
        bindLocationAuto()
        bindStatusIcon(R.id.editMenuStatusIcon)
        contentCard = findViewById(R.id.contentCard)
        loadingView = findViewById(R.id.loadingView)
        nameText = findViewById(R.id.nameContentText)
        titleText = findViewById(R.id.editMenuTitleText)
        currencySwitch = findViewById(R.id.currencySymbolSwitch)

        // Name and title reach the view model when their field loses focus.
        nameText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) onFormChange() }
        titleText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) onFormChange() }
        // The switch's new checked state is sent on every click; the view model's answer comes
        // back to the switch through onContainerChanged.
        currencySwitch.setOnClickListener { viewModel.updateCurrency(currencySwitch.isChecked) }

        adapter = MenuAdapter(customCurrency)
        recyclerView = findViewById(R.id.editMenuRecyclerView)
        recyclerView.adapter = adapter
        adapter.setOnClickItem { _, item -> launchEditItem(item) }
        adapter.setOnOptionsItemListener { view, item -> showItemOptions(view, item) }
        // Adding from the list goes through the view model; the resulting editor launch comes back
        // through onLaunch.
        adapter.setOnClickNewItem { category, type -> viewModel.launchNewItem(category, type) }
        adapter.setOnOptionsCategoryListener { menuItem, category -> onCategoryAction(menuItem, category) }
        adapter.setOnCategoryChange { categories -> viewModel.updateCategories(categories) }
        // The adapter reports a view the item tip can anchor to; the tip opens only while the
        // current step is HELP_ITEM and no other tip is showing, and closing it reports to the
        // view model.
        adapter.setHelpListener { view ->
            if (helpAction == HelpActionContainer.HELP_ITEM && !showcase.isShowed())
                showcase.setHelpItem(view) { viewModel.closeActionHelp(HelpActionContainer.HELP_ITEM, it) }
        }
        // Whether a dragged row may move is decided by the adapter through DragCallback; swiping
        // is turned off there.
        ItemTouchHelper(DragCallback(adapter)).attachToRecyclerView(recyclerView)
    }

    /**
     * Adds this page's observers after the base ones: content events and the optional help button.
     */
    override fun setObservers() {
        super.setObservers()
        viewModel.onEditContentEvent(this) { onEditContentEvent(it) }
        val helpFab: FloatingActionButton = findViewById(R.id.helpFab)
        // The help button starts hidden and appears only when a config carries a non-empty help
        // phone; a later config without a phone leaves it as it was.
        helpFab.setGone(true)
        viewModel.onConfigEntity(this) { c ->
            if (!c.phoneHelp.isNullOrEmpty()) {
                helpFab.setGone(false)
                helpFab.setOnClickListener { launchWhatsApp(c.phoneHelp) }
            }
        }
    }

    override fun onBackPressed() {
        // While a help tip is open, back closes it instead of leaving the editor.
        if (showcase.isShowed()) showcase.close() else super.onBackPressed()
    }

    private fun onEditContentEvent(event: EditContentEvent) {
        // Each EditContentEvent subtype maps to one UI reaction; the picker and crop flows end in
        // onActivityResult.
        when (event) {
            is ShowImportOptions -> showImportOptions()
            is RequestCropService -> {
                val dim = event.request.dim
                // The crop is bounded by the request's aspect ratio and maximum size; the
                // cropper's result comes back under UCrop.REQUEST_CROP.
                UCrop.of(event.request.source, event.request.destination)
                    .withAspectRatio(dim.rateX, dim.rateY)
                    .withMaxResultSize(dim.width, dim.height)
                    .start(this)
            }
            is LoadingEvent -> loadingView.setVisible(event.progress)
            is PickErrorEvent, is CropErrorEvent ->
                Dialog.snackbar(getRootView(), getString(R.string.error_crop_image), Snackbar.LENGTH_LONG)
            is RequestAuth -> if (event.request)
                // Only a true request starts sign-in; the auth screen is asked to come back here
                // afterwards.
                requestAuth.launch(InitData(action = Action.AUTH_AND_RETURN, view = AppView.ADMIN))
            is RequestReview -> viewModel.startFlow(StartReviewFlow(this))
        }
    }

    /**
     * A new page starts empty or from a photo of a printed menu; leaving the choice closes the
     * editor.
     */
    private fun showImportOptions() {
        // Declared lateinit so the option listener, built inside the same expression, can refer to
        // the finished dialog.
        lateinit var dialog: androidx.appcompat.app.AlertDialog
        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.action_getting_started)
            .addOptionListener { id ->
                dialog.setOnCancelListener(null)
                dialog.dismiss()
                when (id) {
                    // The picked image comes back in onActivityResult under REQUEST_PICK_IMAGE.
                    R.id.actionFromImage -> startActivityForResult(getIntentPickPicture(), REQUEST_PICK_IMAGE)
                    else -> viewModel.startFromScratch()
                }
            }
            .setOnCancelListener { finish() }
            .show()
    }

    override fun onContainerChanged(containerEntity: ContainerEntity) {
        super.onContainerChanged(containerEntity)
        // The content must be a MenuEntity; any other type makes this cast throw
        // ClassCastException.
        val menu = containerEntity.content as MenuEntity
        loadingView.setVisible(false)
        // Text is only rewritten when it differs, so the cursor of a field being edited stays.
        if (nameText.text.toString() != (containerEntity.name ?: "")) nameText.text = containerEntity.name ?: ""
        if (titleText.text.toString() != (menu.title ?: "")) titleText.text = menu.title ?: ""
        // A null showCurrency shows the switch as off.
        currencySwitch.isChecked = menu.showCurrency ?: false
        adapter.update(containerEntity)
    }

    private fun onFormChange() {
        // Both fields are sent together whenever either one loses focus, so the view model always
        // gets the current pair.
        viewModel.updateForm(nameText.text.toString(), titleText.text.toString())
    }

    override fun onActionChange(editorActions: EditorActions) {
        super.onActionChange(editorActions)
        val actions = editorActions.actions
        toolbar.menu.findItem(R.id.actionNewLocation).setVisible(actions.mainActions.newLocation)
        toolbar.menu.findItem(R.id.actionPreview).setVisible(actions.mainActions.preview)
        // Publish is kept off the toolbar while the alert itself asks to publish and offers that
        // button.
        toolbar.menu.findItem(R.id.actionPublish)
            .setVisible(actions.mainActions.publish && actions.requiresAction != RequiresAction.PUBLISH)

        // Declared var because the SYNC case replaces the status the icon shows.
        var resStatus = getResStatus(actions.status)
        // The alert is hidden first; each case below sets up only what its state needs.
        alert.hide()
        when (actions.requiresAction) {
            RequiresAction.NAME -> {
                alert.setRequiresMenuName()
                nameText.requestFocus()
            }
            RequiresAction.CATEGORY -> {
                alert.setRequiresCategory()
                alert.setActionResourcesPrimary(R.drawable.ic_category_black_48dp, R.string.action_new_category)
                alert.setOnClickActionPrimary { launchNewCategory() }
            }
            RequiresAction.ITEMS -> alert.setRequiresItem()
            // With no store yet the alert asks to create one, otherwise to assign an existing one.
            RequiresAction.LOCATION -> if (locations.isEmpty()) alert.setRequiresCreateLocation() else alert.setRequiresAssignLocation()
            RequiresAction.PUBLISH -> {
                alert.setRequirePublish()
                alert.setOnClickActionPrimary { viewModel.publish() }
                alert.setOnClickActionSecondary { onClickPreview() }
            }
            RequiresAction.SYNC -> {
                // Out of sync, the content is live with local differences.
                resStatus = getResStatus(ContentStatus.PUBLISHED)
                alert.setHasDiff()
                alert.setOnClickActionPrimary { viewModel.publish() }
                alert.setOnClickActionSecondary {
                    // Discarding the local differences runs sync only after the user confirms this
                    // dialog.
                    runWithAlert(
                        R.string.help_alert_title_discard,
                        R.string.help_alert_message_discard,
                        R.string.action_discard
                    ) { viewModel.sync() }
                }
            }
            else -> setGone(alert, true)
        }
        // The icon shows the status chosen above, so a SYNC state shows as published.
        statusIcon.setImageResource(resStatus.icon.image)
        statusIcon.setBgResourcesTint(resStatus.icon.tint)
        statusIcon.contentDescription = getString(resStatus.message)
    }

    override fun onHelpActionChange(helpAction: HelpAction) {
        // Stored even while a tip is open, so the adapter's help listener always sees the latest
        // step.
        this.helpAction = helpAction
        if (showcase.isShowed()) return
        // Shared close handler for the steps that use closeActionHelp; the cast holds because it
        // is only passed in HelpActionContainer cases below, and showLater comes from the
        // showcase.
        val close: (Boolean) -> Unit = { showLater ->
            viewModel.closeActionHelp(helpAction as HelpActionContainer, showLater)
            trackerEvents.helpEvent(helpAction)
        }
        when (helpAction) {
            // The first-use tip closes differently: it tells the view model through updateHelpNew
            // rather than closeActionHelp.
            HelpActionContainer.HELP_NEW -> showcase.setHelpNew(nameText) {
                viewModel.updateHelpNew()
                trackerEvents.helpEvent(helpAction)
            }
            HelpActionContainer.HELP_CATEGORY -> showcase.setHelpCategory(toolbar, close)
            HelpActionContainer.HELP_LOCATION -> showcase.setHelpCreateLocation().setTarget(locationAuto, close)
            HelpActionContainer.HELP_LOCATION_ASSIGN -> showcase.setHelpAssignLocation().setTarget(locationAuto, close)
            HelpActionContainer.HELP_PUBLISH -> showcase.setHelpPublish(toolbar, close)
            HelpActionContainer.HELP_PUBLISHED -> showcase.setHelpPublished().setTarget(statusIcon, close)
            // The item tip is anchored to the first category's add button, when the list lays it
            // out (see setHelpListener).
            else -> {}
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Only the new-store action is handled here; every other toolbar item goes to the base
            // editor.
            R.id.actionNewLocation -> {
                viewModel.launchNewLocation()
                true
            }
            else -> super.onMenuItemClick(menuItem)
        }
    }

    override fun onClickPreview() {
        // Without a container uid there is nothing to preview, so the click does nothing.
        val uid = container?.uid ?: return
        launchForResult(
            PreviewActivity::class.java,
            InitData(action = Action.PREVIEW_MENU, containerUid = uid),
            InitData.PREVIEW_MENU
        )
    }

    override fun onClickMoreActions(availableActions: Actions) {
        // Inflated with no parent because the bottom sheet takes it as its content view.
        val view = layoutInflater.inflate(R.layout.custom_more_edit_menu, null)
        val dialog = EditMenuSheetDialog(this)
        dialog.setContentView(view)
        dialog.setOnClickListener { actionView ->
            when (actionView.id) {
                R.id.actionCategory -> launchNewCategory()
                R.id.actionLocation -> viewModel.launchNewLocation()
                R.id.actionPreviewRemote -> onClickShowInBrowser()
                R.id.actionPreview -> onClickPreview()
                R.id.actionDelete -> viewModel.delete()
                R.id.actionUnPublish -> viewModel.unPublish()
                R.id.actionPublish -> viewModel.publish()
                R.id.actionDownload -> viewModel.download()
                else -> {}
            }
        }
        // Runs once the sheet has built its views; each action is enabled from the moreActions
        // flags, and share is hidden on this page.
        dialog.setOnCreate {
            it.setStatus(availableActions.status)
            val actions = availableActions.moreActions
            it.share.visibility = View.GONE
            it.category.setEnable(actions.newCategory)
            it.location.setEnable(actions.newLocation)
            it.preview.setEnable(actions.preview)
            it.publish.setEnable(actions.publish)
            it.download.setEnable(actions.download)
            // The remote preview button follows the unpublish flag.
            it.previewRemote.setEnable(actions.unpublish)
            it.unpublish.setEnable(actions.unpublish)
            it.delete.setEnable(actions.delete)
        }
        dialog.show()
    }

    /**
     * Category popup choices: editing opens the category editor with the category's uid, the rest
     * go to the view model.
     */
    private fun onCategoryAction(menuItem: MenuItem, category: CategoryEntity) {
        when (menuItem.itemId) {
            R.id.actionEdit -> launchForResult(
                EditCategoryActivity::class.java,
                InitData(action = Action.EDIT, categoryUid = category.uid),
                InitData.EDIT_CATEGORY
            )
            R.id.actionMenu -> viewModel.moveUpCategory(category)
            R.id.actionItemDown -> viewModel.moveDownCategory(category)
            // The two add choices differ only in the item type passed on.
            R.id.actionAdd -> viewModel.launchNewItem(category, ItemType.STANDARD)
            R.id.actionHeaderNewService -> viewModel.launchNewItem(category, ItemType.DELIVERY_SERVICE)
            R.id.actionRemove -> viewModel.deleteCategory(category)
        }
    }

    private fun showItemOptions(view: View, item: ItemEntity) {
        // A new popup per click, anchored to the item's options view; every choice is reported as
        // handled.
        val popup = PopupMenu(this, view)
        popup.menuInflater.inflate(R.menu.more_menu_item, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionEdit -> launchEditItem(item)
                R.id.actionClone -> viewModel.clone(item)
                R.id.actionRemove -> viewModel.deleteItem(item)
            }
            true
        }
        popup.show()
    }

    private fun launchNewCategory() {
        // A new category needs the menu's own uid; without loaded content the action is ignored.
        val menuUid = container?.content?.uid ?: return
        launchForResult(
            EditCategoryActivity::class.java,
            InitData(action = Action.NEW, menuUid = menuUid),
            InitData.NEW_CATEGORY
        )
    }

    private fun launchEditItem(item: ItemEntity) {
        launchForResult(
            EditItemActivity::class.java,
            InitData(action = Action.EDIT, itemUid = item.uid),
            InitData.EDIT_ITEM
        )
    }

    /**
     * The view model asks for a new item (launch 10001) or a new store (launch 10005).
     */
    override fun onLaunch(initData: InitData) {
        when (initData.launch) {
            // A new item reuses the view model's InitData as it is, while a new store gets fresh
            // NEW params; any other launch value is ignored.
            InitData.NEW_ITEM -> launchForResult(EditItemActivity::class.java, initData, InitData.NEW_ITEM)
            InitData.NEW_LOCATION -> launchForResult(
                LocationActivity::class.java,
                InitData(action = Action.NEW),
                InitData.NEW_LOCATION
            )
        }
    }

    private fun launchForResult(target: Class<out Activity>, initData: InitData, requestCode: Int) {
        // InitData is turned into extras by toParams; the request code tells onActivityResult
        // which editor answered.
        startActivityForResult(Intent(this, target).putExtras(initData.toParams()), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Child editors return their payload as a JSON string under results; it is null when the
        // child sent no extras.
        val results = data?.extras?.getString("results")
        // Branches are tried in order: picker and crop results match by request code whatever the
        // result code, so a cancelled pick reaches the view model as null.
        when {
            requestCode == REQUEST_PICK_IMAGE ->
                viewModel.imageSelected(if (resultCode == RESULT_OK) data?.data else null)
            requestCode == UCrop.REQUEST_CROP -> {
                // UCrop puts the cropped file's Uri under this extra; a cancelled or failed crop
                // passes null on.
                val uri: Uri? = data?.extras?.getParcelable("com.yalantis.ucrop.OutputUri")
                viewModel.imageOcr(if (resultCode == RESULT_OK) uri else null)
            }
            // The new store becomes the page's store when the editor resumes.
            requestCode == InitData.NEW_LOCATION && resultCode == RESULT_OK && results != null ->
                Gson().fromJson(results, LocationEntity::class.java)?.let {
                    viewModel.updateNewLocation(it.toLocationInfo())
                }
            // An editor that hit a plan limit hands the error back with -3.
            resultCode == InitData.RESULT_ERROR && results != null ->
                Gson().fromJson(results, ErrorData::class.java)?.let { onErrorListener(it) }
        }
    }

    override fun onErrorListener(error: ErrorData) {
        // Errors the base editor resolves stop here.
        if (solveOnError(error)) return
        // 10400 carries the EditionLimits of the plan limit that was reached.
        if (error.code == 10400) {
            val gson = Gson()
            // error.data has no fixed type, so it is written back to JSON and read as
            // EditionLimits; if that gives null, the purchase wall gets a null request type.
            val limits = gson.fromJson(gson.toJson(error.data), EditionLimits::class.java)
            launchPurchaseWall(limits?.requestType)
        } else {
            val bundle = Bundle()
            // Any other error closes the editor with RESULT_CANCELED and the error as JSON under
            // results, the same key child editors use.
            bundle.putString("results", Gson().toJson(error))
            setResult(RESULT_CANCELED, Intent().putExtras(bundle))
            log.debug(error.toString())
            finish()
        }
    }

    override fun onKeyboardVisibilityListener(visible: Boolean) {
        // Hiding the keyboard drops focus, so the focused field commits its edit.
        if (!visible) getRootView().clearFocus()
    }

    /**
     * Items are dragged up and down; the adapter decides where a drop is allowed.
     */
    private class DragCallback(private val listener: OnMoveItemListener) :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        /**
         * The return value tells ItemTouchHelper whether the move happened; the adapter may refuse
         * it.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = listener.onMoveItem(viewHolder, target)

        /**
         * No swipe directions are registered, so this never runs.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        /**
         * The adapter hears when a drag starts or ends, after the default handling.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            listener.onSelectedChanged(viewHolder, actionState)
        }
    }

    companion object {
        /**
         * Request code of the image picker, checked first in onActivityResult.
         */
        private const val REQUEST_PICK_IMAGE = 2346
    }
}
