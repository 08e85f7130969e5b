/*
 * Screen for creating or editing an item's name, description, price, category, hide flag, image
 * and additions. It pushes form changes to the injected EditItemModelView and draws whatever
 * ItemEvents that view model emits. Field edits are sent by reading the whole form on focus loss
 * or switch click, and creation reads it once more when the create button is pressed. Two child
 * screens send data back as Gson JSON in a "results" extra: the additions picker through an
 * ActivityResultLauncher feeding a SolveResult, and the gallery through startActivityForResult.
 * The screen closes by setting a result with either the created item or the error as JSON.
 */
package com.oblania.wikimenu.features.item

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.map.toListTitle
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.features.additions.AdditionsActivity
import com.oblania.wikimenu.features.additions.AdditionsAdapter
import com.oblania.wikimenu.features.additions.EditAdditionsActivity
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.gallery.GalleryActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.IconAdd
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setMultilineTextNextAction
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import javax.inject.Inject

class EditItemActivity : BaseActivity() {
    /**
     * Filled in onInject; every form edit and user action goes through it, and it drives this
     * screen through onItemEvents.
     */
    @Inject
    lateinit var viewModel: EditItemModelView

    @Inject
    lateinit var logApp: LogHelper

    private var locationId: String ?= null

    private lateinit var editItemCoordinator: CoordinatorLayout
    private lateinit var editItemImage: ImageView

    private lateinit var itemCategoryAuto: AutoCompleteTextView
    private lateinit var itemName: TextInputEditText
    private lateinit var itemDescription: TextInputEditText
    private lateinit var itemPrice: TextInputEditText
    private lateinit var buttonCreate: MaterialButton
    private lateinit var progressBar: ProgressBar
    /**
     * Starts empty in binViews and is replaced by a new adapter each time a MenuOptions event
     * arrives.
     */
    private lateinit var adapterCategories: ArrayAdapter<String>
    /**
     * Set by onMenuOptions and read by the category click listener, which uses it to map a chosen
     * title back to a CategoryEntity.
     */
    private lateinit var menuOptions: MenuOptions
    private lateinit var hideItemSwitch: SwitchMaterial

    private lateinit var editItemImageEditFab: FloatingActionButton
    private lateinit var editItemImageRemoveFab: FloatingActionButton
    private lateinit var editItemToolbar: MaterialToolbar
    private lateinit var itemCurrency: TextView

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterAdditions: AdditionsAdapter
    private lateinit var additionsHelp: HelpEmptyListCardView

    /**
     * Registered in onCreate before the activity starts, as the activity result API requires; it
     * is launched when an ActionsSelectAddition event arrives.
     */
    private lateinit var launcherAdditionsPick: ActivityResultLauncher<InitData>
    private lateinit var additionTitle: SectionTitleView
    private lateinit var additionGroup: View

    /**
     * Builds the SolveResult that the picker launcher completes: an OK result with a uid hides the
     * progress bar and forwards that uid to the view model through notifyAdditionPick, while a
     * null uid is ignored.
     */
    private fun providerActivityAdditionsPickResult(): SolveResult<Long> {
        return SolveResult<Long>()
            .onActivityResultError {
            }.onActivityResultOk { additionUid ->
                log.info("onResult, additionUid: $additionUid")
                onProgressListener(false)

                if (additionUid != null) {
                    viewModel.notifyAdditionPick(additionUid)
                }
            }

    }

    /**
     * Order matters here: the launcher is registered first, views are bound before setObservers so
     * event handlers find them set, and the view model starts last with the intent's InitData and
     * any saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_item)
        // This one SolveResult is shared by every launch of the picker for this activity instance.
        val result = providerActivityAdditionsPickResult()

        // Request pick addition item list
        launcherAdditionsPick = registerForActivityResult(object :
            ActivityResultContract<InitData, ActivityResult>() {
            // Passes the raw code and intent through unchanged, so the callback below decodes the
            // payload itself.
            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
                return ActivityResult(resultCode, intent)
            }

            override fun createIntent(context: Context, input: InitData): Intent {
                val intent = Intent(context, AdditionsActivity::class.java)

                val gson = Gson()
                // InitData.data is turned into a JSON string first and then the whole InitData is
                // serialized, so the picker receives data as a nested JSON string under the
                // "params" key.
                val inputT = if (input.data != null) {
                    input.copy(data = gson.toJson(input.data))
                }else{
                    input
                }
                val params = gson.toJson(inputT)
                val bundle = Bundle().apply {
                    putString("params", params)
                }
                intent.putExtras(bundle)

                return intent
            }
        }, object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(results: ActivityResult) {
                // On OK, the "results" extra is parsed as a boxed Long (javaObjectType lets Gson
                // return null for a missing extra) and passed to the SolveResult.
                if (results.resultCode == Activity.RESULT_OK) {
                    val value = results.data?.extras?.getString("results").run {
                        Gson().fromJson(this, Long::class.javaObjectType)
                    }

                    result.success(value!!)
                } else {
                    // Any other result code counts as an error: the extra is parsed as ErrorData,
                    // and if it is absent, for example when the user backs out with no extra, a
                    // canceled ErrorData is built instead.
                    val error = results.data?.extras?.getString("results").run {
                        Gson().fromJson(this, ErrorData::class.java)
                    } ?: ErrorData(code = ErrorData.THE_ACTIVITY_WAS_CANCELED, message = "The activity was canceled")

                    result.error(error)
                }
            }
        })
        binViews()
        setObservers()
        viewModel.onCreateView(intent.getInitData(), savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the bundle, and gets that bundle back through
        // onCreateView when the activity is recreated.
        viewModel.onSaveInstanceState(outState)
    }

    override fun onInject(appComponent: AppComponent) {
        // Fills the @Inject fields from the edit item subcomponent.
        appComponent.editItemComponent.inject(this)
    }

    override fun setObservers() {
        setupObservers(
            viewModel,
            findViewById(R.id.editItemProgress)
        )

        // Handles each of the six ItemEvents subtypes declared in this package. An addition pick
        // request launches the picker with only the location id set.
        viewModel.onItemEvents(this) {
            when (it) {
                is MenuOptions -> {
                    onMenuOptions(it)
                }

                is UpdateEditItem -> {
                    onUpdatedEntity(it.item)
                }

                is CreatedItem -> {
                    onCreatedEntity(it.item)
                }

                is ActionsItemEvents -> {
                    onShowActions(it)
                }

                is ActionsSelectAddition -> {
                    launcherAdditionsPick.launch(
                        InitData(
                            locationId = it.locationId
                        )
                    )
                }

                is UpdateAdditions -> {
                    onUpdateAdditions(it)
                }
            }
        }
    }

    /**
     * The field listeners below read editItemToolbar, which is assigned further down; they only
     * touch it when they fire, after binding is done.
     */
    override fun binViews() {
        editItemCoordinator = findViewById(R.id.editItemCoordinator)
        editItemImage = findViewById(R.id.editItemImage)

        itemCategoryAuto = findViewById(R.id.editItemCategoryAuto)
        itemName = findViewById(R.id.editItemNameText)
        itemDescription = findViewById(R.id.editItemDescriptionText)
        itemPrice = findViewById(R.id.editItemPriceText)
        buttonCreate = findViewById(R.id.editItemCreateButton)
        progressBar = findViewById(R.id.editItemProgress)
        hideItemSwitch = findViewById(R.id.editItemHideItemSwitch)
        itemCurrency = findViewById(R.id.itemCurrency)
        adapterCategories = ArrayAdapter(this, R.layout.item_textview, arrayOf())
        itemCategoryAuto.setAdapter(adapterCategories)

        // Any interaction recolors the title with colorIcon, which onUpdatedEntity later resets to
        // colorPrimary; losing focus sends the whole form to the view model.
        itemName.setOnFocusChangeListener { _, hasFocus ->
            editItemToolbar.setTitleTextColor(getColor (R.color.colorIcon))

            if(!hasFocus){
                onUpdateForm()
            }
        }

        itemDescription.setOnFocusChangeListener { _, hasFocus ->
            editItemToolbar.setTitleTextColor(getColor(R.color.colorIcon))

            if(!hasFocus){
                onUpdateForm()
            }
        }
        setMultilineTextNextAction(itemDescription, 8)

        itemPrice.setOnFocusChangeListener { _, hasFocus ->
            editItemToolbar.setTitleTextColor(getColor(R.color.colorIcon))
            if(!hasFocus){
                onUpdateForm()
            }
        }

        itemCategoryAuto.setOnItemClickListener { _, _, i, _ ->
            editItemToolbar.setTitleTextColor(getColor(R.color.colorIcon))
            // The click position i indexes the adapter's current (possibly filtered) list, so the
            // chosen title is looked up in toListTitle of menuOptions.options to find the option.
            val title = adapterCategories.getItem(i)
            val index = menuOptions.options.toListTitle().indexOf(title)
            // Only the category object goes to the view model here; the typed category text
            // reaches it separately through readForm.
            viewModel.updateCategory(menuOptions.options[index])
        }

        buttonCreate.setOnClickListener {
            onCreateNewItem()
        }

        // A click, not a checked-change listener, triggers the sync, so setting isChecked in
        // onUpdatedEntity does not send the form back to the view model.
        hideItemSwitch.setOnClickListener {
            onUpdateForm()
        }

        // When the keyboard closes, onKeyboardVisibilityListener clears focus on the coordinator,
        // which fires the focus listeners above and so syncs whichever field was being edited.
        setKeyboardVisibilityListener {
            onKeyboardVisibilityListener(it)
        }

        editItemImageEditFab = findViewById(R.id.editItemImageEditFab)
        editItemImageRemoveFab = findViewById(R.id.editItemImageRemoveFab)

        editItemImageEditFab.setOnClickListener {
            launchGallery()
        }

        editItemImageRemoveFab.setOnClickListener {
            // Removing the image takes the same path as picking one, only with a null url.
            onUpdateImage(null)
        }

        editItemToolbar = findViewById(R.id.editItemToolbar)

        editItemToolbar.setNavigationOnClickListener{
            onBackPressed()
        }


        adapterAdditions = AdditionsAdapter()
        recyclerView = findViewById(R.id.additionsRecyclerView)

        recyclerView.adapter = adapterAdditions




        // Rows in this screen are not clickable, and only the row action menu is used; its remove
        // action asks the view model to drop that addition.
        adapterAdditions.actionIconTint = R.color.colorAccent
        adapterAdditions.actionMenu = R.menu.toolbar_additions_item_edit
        adapterAdditions.itemClickable = false

        adapterAdditions.setOnClickAction {item, additionsItemEntity ->
            if(item?.itemId == R.id.actionRemove){
                viewModel.removeAddition(additionsItemEntity)
            }
        }

        additionsHelp = findViewById(R.id.additionsHelp)
        additionTitle = findViewById(R.id.additionsTitle)
        additionGroup = findViewById(R.id.additionsGroup)
        // Stays hidden until an ActionsItemEvents event turns additions on.
        setVisible(additionGroup, false)
    }

    private fun onKeyboardVisibilityListener(opened: Boolean) {
        if (!opened) {
            editItemCoordinator.clearFocus()
        }
    }

    /**
     * Loads view-model state into the form without sending it back, because setText and isChecked
     * do not fire the focus or click listeners. The remove-image button is hidden when there is no
     * image, and the title returns to colorPrimary until the next edit.
     */
    private fun onUpdatedEntity(entity: ItemEntity) {
        logApp.debug("onUpdatedEntity: $entity")

        itemName.setText(entity.name)
        itemPrice.setText(entity.price)
        itemDescription.setText(entity.description)
        hideItemSwitch.isChecked = entity.hide
        setImage(editItemImage, entity.image)
        setGone(editItemImageRemoveFab, entity.image.isNullOrEmpty())
        editItemToolbar.setTitleTextColor(getColor(R.color.colorPrimary))
    }

    private fun onUpdateAdditions(event: UpdateAdditions){
        logApp.debug("onUpdateAdditions")

        // An empty list shows the help card in place of the recycler view.
        val isEmpty = event.list.isNullOrEmpty()
        setVisible(additionsHelp, isEmpty)
        setVisible(recyclerView, !isEmpty)
        adapterAdditions.update(event.list)
    }

    /**
     * Returns the created item as JSON under "results" with RESULT_OK and closes, so the caller
     * must decode it with Gson.
     */
    private fun onCreatedEntity(entity: ItemEntity) {
        val intent = Intent()
        val results = Gson().toJson(entity)
        val bundle = Bundle().apply {
            putString("results", results)
        }
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * In editing mode the create button is hidden entirely; in new mode it stays visible but is
     * enabled only when actionNew is true. The add icon's handler captures this event's flags: it
     * opens the picker through the view model unless showHelpAddition is set, in which case the
     * help dialog appears instead.
     */
    private fun onShowActions(events: ActionsItemEvents) {
        logApp.debug("onShowActions, events: $events")
        editItemToolbar.setTitle(if(events.isEditing) R.string.label_editing_item else  R.string.label_new_item)
        setGone(buttonCreate, events.isEditing)
        buttonCreate.isEnabled = events.actionNew
        setVisible(additionGroup, events.actionsAdditions)

        additionTitle.setOnClickAction(IconAdd()){
            if(events.showHelpAddition.not()){
                viewModel.launchPickAddition()
            }else{
                showHelpNoAvailable()
            }
        }
    }

    internal fun showHelpNoAvailable() {
        // Only the dialog's positive button calls back, with true, so the additions plans screen
        // opens only on that choice.
        MaterialAlertDialogBuilder(this).showHelpAdditions{
            if(it){
                launchPurchaseWall(resourceType = ResourceType.ADDITIONS)
            }
        }
    }

    /**
     * Handles only the gallery request code. On OK it decodes a GalleryItem from "results" and
     * applies its url; a missing extra gives a null url, which clears the image. On RESULT_ERROR
     * it decodes ErrorData and shows the auth-required snackbar only for the canceled code, and
     * ignores the other error codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == InitData.EDIT_IMAGE ) {
            val item = data?.extras?.getString("results").run {
                Gson().fromJson(this, GalleryItem::class.java)
            }

            onUpdateImage(item?.url)
        } else if (resultCode == InitData.RESULT_ERROR && requestCode == InitData.EDIT_IMAGE) {
            val results = data?.extras?.getString("results").run {
                Gson().fromJson(this, ErrorData::class.java)
            }
            if (results != null) {
                when (results.code) {
                    ErrorData.THE_ACTIVITY_WAS_CANCELED -> {
                        val msg = getString(R.string.message_auth_require)
                        Dialog.snackbar(editItemCoordinator, msg, Snackbar.LENGTH_LONG)
                    }

                    else ->{

                    }
                }
            }
        }
    }

    /**
     * A null or empty url shows the default drawable directly; otherwise Picasso loads the url
     * with the default drawable as placeholder and a broken-image drawable if loading fails.
     */
    private fun setImage(image: ImageView, urlImage: String?) {
        if(urlImage.isNullOrEmpty()){
            image.setImageResource(R.drawable.image_image_item_default_100dp)
        }else{
            Picasso.get()
                .load(urlImage)
                .placeholder(R.drawable.image_image_item_default_100dp)
                .error(R.drawable.image_baseline_broken_image_100dp)
                .into(image)
        }
    }

    private fun onMenuOptions(menuOpt: MenuOptions) {
        menuOptions = menuOpt

        /* only replace the category text when it differs from the current one */
        if(itemCategoryAuto.text.toString() != menuOptions.category.name){
            itemCategoryAuto.setText(menuOptions.category.name)
        }

        // The adapter is rebuilt from the option titles rather than updated, and the category
        // click listener maps positions back through the same toListTitle order.
        adapterCategories = ArrayAdapter(
            this,
            R.layout.item_textview,
            menuOptions.options.toListTitle()
        )
        itemCategoryAuto.setAdapter(adapterCategories)
        itemCurrency.text = ""
    }

    /**
     * Sends a full snapshot of the form, so the view model receives every field each time, not
     * only the one that changed.
     */
    private fun onUpdateForm() {
        val itemEntity = readForm()
        viewModel.updateForm(itemEntity)
    }

    /**
     * Creation reads the same snapshot as updates; a CreatedItem event then closes the screen
     * through onCreatedEntity.
     */
    private fun onCreateNewItem() {
        val entityItem = readForm()
        viewModel.newItem(entityItem)
    }

    private fun onUpdateImage(url: String?) {
        setImage(editItemImage, url)
        setGone(editItemImageRemoveFab, url.isNullOrEmpty())
        viewModel.updateImage(url)
    }

    /**
     * Errors that solveOnError handles stop here. Otherwise the screen always closes with the
     * error as JSON in "results": code 10400 sets InitData.RESULT_ERROR, and every other code sets
     * RESULT_CANCELED and is also logged.
     */
    override fun onErrorListener(error: ErrorData) {
        if(solveOnError(error)){
            return
        }

        if(error.code == 10400){
            val intent = Intent()
            val results = Gson().toJson(error)
            intent.putExtras(Bundle().apply {
                putString("results", results)
            })
            setResult(InitData.RESULT_ERROR, intent)
            finish()

        }else{
            val intent = Intent()
            val results = Gson().toJson(error)
            intent.putExtras(Bundle().apply {
                putString("results", results)
            })
            setResult(RESULT_CANCELED, intent)
            logApp.debug(error)
            finish()
        }
    }

    /**
     * The category is read as the typed text, so a name missing from the options list is still
     * sent as a string. The image is not read here; fields not set take ItemEntity's defaults, and
     * the image reaches the view model separately through updateImage.
     */
    private fun readForm(): ItemEntity {
        val category = itemCategoryAuto.text.toString()
        val itemName = itemName.text.toString()
        val description = itemDescription.text.toString()
        val price = itemPrice.text.toString()
        val hide = hideItemSwitch.isChecked

        return ItemEntity(
            name = itemName,
            hide = hide,
            description = description,
            price = price,
            category = category
        )
    }

    /**
     * Opens the gallery with a NEW action, using the same "params" JSON convention as the picker;
     * the answer arrives in onActivityResult under InitData.EDIT_IMAGE.
     */
    private fun launchGallery() {
        var init = InitData(Action.NEW)
        val intent = Intent(this, GalleryActivity::class.java)
        val gson = Gson()
        if(init.data != null){
            init = init.copy(
                data = gson.toJson(init.data)
            )
        }
        val params = gson.toJson(init)
        val bundle = Bundle().apply {
            putString("params", params)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.EDIT_IMAGE)
    }

    private fun launchEdit(addition: AdditionsItemEntity){
        val locationId = locationId ?: return
        var init = InitData(locationId = locationId, additionId = addition.uid)

        val intent = Intent(this, EditAdditionsActivity::class.java)
        val gson = Gson()

        if(init.data != null){
            init = init.copy(
                data = gson.toJson(init.data)
            )
        }

        val params = gson.toJson(init)
        val bundle = Bundle().apply {
            putString("params", params)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
