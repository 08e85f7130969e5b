/*
 * Runs the screen for creating or editing a menu category: a name field, price and image switches,
 * an image with edit and remove buttons, and a create button. onCreate injects the view model and
 * logger first, then binds views and listeners, registers observers, and only then passes the
 * intent's init data and saved state to the view model, because the observers need the lateinit
 * views and the injected fields. User input goes to the view model through updateForm,
 * updateShowPrice, updateShowImages and newCategory. The view model answers through observers that
 * fill the form and toggle the progress bar, the create button and edit mode. The chosen image URL
 * is kept in the ImageView's tag, and a created entity or an unhandled error goes back to the
 * caller as JSON under "results".
 */
package com.oblania.wikimenu.features.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.gallery.GalleryActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.EditObserver
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import javax.inject.Inject

class EditCategoryActivity : BaseActivity(), EditObserver<CategoryEntity> {

    private lateinit var categoryName: TextInputEditText
    private lateinit var priceSwitch: SwitchMaterial
    private lateinit var imageSwitch: SwitchMaterial
    private lateinit var progressBar: ProgressBar
    private lateinit var newCategoryButton: Button
    private lateinit var image: ImageView
    private lateinit var editCategoryImageEditFab: FloatingActionButton
    private lateinit var editCategoryImageRemoveFab: FloatingActionButton

    @Inject
    lateinit var viewModel: EditCategoryModelView

    @Inject
    lateinit var logApp: LogHelper

    /**
     * inject must come before setObservers, which reads viewModel at once; onCreateView is called
     * last, after every observer is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_category)
        inject()
        binViews()
        setObservers()
        viewModel.onCreateView(getInitDataFromIntent(intent), savedInstanceState)
    }

    /**
     * The view model adds its own state after super, and onCreate gets it back through
     * savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }


    override fun binViews() {
        setKeyboardVisibilityListener {
            onKeyboardVisibilityListener(it)
        }
        categoryName = findViewById(R.id.editCategoryNameText)
        priceSwitch = findViewById(R.id.editCategoryPriceSwitch)
        imageSwitch = findViewById(R.id.editCategoryImageSwitch)
        progressBar = findViewById(R.id.editCategoryProgress)
        newCategoryButton = findViewById(R.id.editCategoryCreateButton)
        editCategoryImageEditFab = findViewById(R.id.editCategoryImageEditFab)
        editCategoryImageRemoveFab = findViewById(R.id.editCategoryImageRemoveFab)

        findViewById<MaterialToolbar>(R.id.categoryToolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // The name reaches the view model only when the field loses focus, not on each keystroke.
        categoryName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onFormChange()
            }
        }

        // Click listeners fire only on user taps; setting isChecked in code (showPrice, showImage)
        // does not call them, so observer updates are not sent back to the view model.
        priceSwitch.setOnClickListener {
            viewModel.updateShowPrice((it as SwitchMaterial).isChecked)
        }

        imageSwitch.setOnClickListener {
            viewModel.updateShowImages((it as SwitchMaterial).isChecked)
        }

        newCategoryButton.setOnClickListener {
            onClickCreateNewCategory()
        }

        // Returning true consumes IME_ACTION_NEXT, so focus does not move to another field; other
        // actions return false and keep their default handling.
        categoryName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                closeKeyboard()
                true
            } else
                false
        }
        setupImage()
    }

    private fun setupImage() {
        image = findViewById(R.id.editCategoryImage)
        editCategoryImageEditFab.setOnClickListener {
            onClickEditImage()
        }
        // Removing clears the tag and shows the default drawable, then sends the form so the view
        // model sees image = null.
        editCategoryImageRemoveFab.setOnClickListener {
            setImage(image, null)
            onFormChange()
        }
    }

    override fun setObservers() {
        setupObservers(
            viewModel,
            findViewById(R.id.editCategoryProgress)
        )
        // onUpdated and onCreated deliver values that are cast to CategoryEntity; any other type
        // would throw ClassCastException here.
        viewModel.onUpdated(this) {
            onUpdatedEntity(it as CategoryEntity)
        }
        viewModel.onShowPrice(this) {
            showPrice(it)
        }
        viewModel.onShowImage(this) {
            showImage(it)
        }
        viewModel.onProgress(this) {
            onProgressListener(it)
        }
        viewModel.onActiveNew(this) {
            onActiveNew(it)
        }
        viewModel.onCreated(this) {
            onCreatedEntity(it as CategoryEntity)
        }
        viewModel.onEditMode(this) {
            onEditMode(it)
        }
    }

    override fun inject() {
        (application as DaggerApp)
            .appComponent
            .editCategoryComponent
            .inject(this)
    }

    /**
     * Hiding the keyboard clears focus from the name field, which triggers the focus listener and
     * so onFormChange.
     */
    private fun onKeyboardVisibilityListener(visible: Boolean) {
        if (!visible) {
            categoryName.clearFocus()
        }
    }

    /**
     * Builds the entity from the current widgets; as? gives image = null when the tag is null or
     * not a String.
     */
    private fun onClickCreateNewCategory() {
        val entity = CategoryEntity(
            name = categoryName.text.toString(),
            showPrice = priceSwitch.isChecked,
            showPictures = imageSwitch.isChecked,
            image = image.tag as? String,
        )
        viewModel.newCategory(entity)
    }

    private fun showPrice(show: Boolean) {
        priceSwitch.isChecked = show
    }

    private fun showImage(show: Boolean) {
        imageSwitch.isChecked = show
    }

    override fun onActiveNew(active: Boolean) {
        newCategoryButton.isEnabled = active
    }

    /**
     * setResult must run before finish so the caller receives RESULT_OK and the entity JSON under
     * "results".
     */
    override fun onCreatedEntity(entity: CategoryEntity) {
        Intent().apply {
            val gson = Gson()
            val json = gson.toJson(entity)
            val bundle = Bundle()
            bundle.putString("results", json)
            putExtras(bundle)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * In edit mode the create button is hidden, so changes reach the view model only through
     * updateForm and the switch updates.
     */
    override fun onEditMode(edit: Boolean) {
        if (edit) {
            newCategoryButton.visibility = View.GONE
        } else {
            newCategoryButton.visibility = View.VISIBLE
        }
    }

    override fun onProgressListener(progress: Boolean) {
        if (progress) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * If solveOnError returns true, the error is handled and the screen stays open; otherwise the
     * error JSON is returned with RESULT_CANCELED, logged, and the screen finishes.
     */
    override fun onErrorListener(error: ErrorData) {
        if (solveOnError(error)) return
        Intent().apply {
            val gson = Gson()
            val json = gson.toJson(error)
            val bundle = Bundle()
            bundle.putString("results", json)
            putExtras(bundle)
            setResult(RESULT_CANCELED, this)
        }
        logApp.debug(error)
        finish()
    }

    override fun onUpdatedEntity(entity: CategoryEntity) {
        // A null name shows as empty text; the switches are set separately by the onShowPrice and
        // onShowImage observers.
        categoryName.setText(entity.name ?: "")
        setImage(image, entity.image)
    }

    /**
     * Sends only the name and image; the switch values go separately through updateShowPrice and
     * updateShowImages, so the other fields keep CategoryEntity's defaults.
     */
    private fun onFormChange() {
        val entity = CategoryEntity(
            name = categoryName.text.toString(),
            image = image.tag as? String,
        )
        viewModel.updateForm(entity)
    }

    private fun onClickEditImage() {
        launchGallery()
    }

    /**
     * The tag is where the chosen URL is stored. An empty string counts as no image: "" sets the
     * tag to null and hides the remove button. If Picasso fails to load, it shows the default
     * drawable, but the tag still holds the URL.
     */
    private fun setImage(image: ImageView, url: String?) {
        editCategoryImageRemoveFab.setGone(url.isNullOrEmpty())
        if (url.isNullOrEmpty().not()) {
            image.tag = url
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.image_vertical_600x800_default)
                .error(R.drawable.image_vertical_600x800_default)
                .into(image)
        } else {
            image.tag = null
            image.setImageResource(R.drawable.image_vertical_600x800_default)
        }
    }

    /**
     * InitData is sent as JSON under "params"; jsonData is filled only when data is non-null, and
     * EDIT_IMAGE lets onActivityResult match the reply.
     */
    private fun launchGallery() {
        var initData = InitData(action = Action.GALLERY_VERTICAL)
        val intent = Intent(this, GalleryActivity::class.java)
        val gson = Gson()
        if (initData.data != null) {
            initData = initData.copy(jsonData = gson.toJson(initData.data))
        }
        "${gson.toJson(initData)}".apply {
            val bundle = Bundle()
            bundle.putString("params", this)
            intent.putExtras(bundle)
            startActivityForResult(intent, InitData.EDIT_IMAGE)
        }
    }

    private fun onUpdateImage(url: String?) {
        setImage(image, url)
        onFormChange()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success the GalleryItem's url replaces the image. The second let is not null-safe, so
        // a missing "results" extra calls onUpdateImage(null) and clears the image.
        if (resultCode == Activity.RESULT_OK && requestCode == InitData.EDIT_IMAGE) {
            data?.extras?.getString("results")
                ?.let { Gson().fromJson(it, GalleryItem::class.java) }
                .let { entity ->
                    onUpdateImage(entity?.url)
                }
        } else if (resultCode == InitData.RESULT_ERROR && requestCode == InitData.EDIT_IMAGE)
            // On RESULT_ERROR, only the THE_ACTIVITY_WAS_CANCELED code shows the auth-required
            // snackbar; other error codes are ignored.
            data?.extras?.getString("results")
                ?.let { Gson().fromJson(it, ErrorData::class.java) }
                .let {
                    if (it?.code == ErrorData.THE_ACTIVITY_WAS_CANCELED) {
                        val view = getRootView()
                        val message = getString(R.string.message_auth_require)
                        Dialog.snackbar( view, message, Snackbar.LENGTH_LONG)
                    }
                }
    }
}
