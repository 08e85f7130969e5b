/*
 * Shows a gallery of stored images that the user can pick one from, and adds new images through
 * the system picker and UCrop. The item the user picks, or any error left unhandled, goes back to
 * the caller as JSON under the "results" extra. onCreate reads InitData, binds views, registers
 * the view-model observers and only then calls onCreateView. Adding an image runs from the FAB
 * through selectNewImage and onLaunch to the picker. The chosen URI goes to the view model's
 * format, crop requests from it open UCrop, and the cropped URI is passed to add. Errors from the
 * view model and from child activities all pass through onErrorListener.
 */
package com.oblania.wikimenu.features.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.crop.RequestCrop
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.bills.showMaxEditionGallery
import com.oblania.wikimenu.features.bills.showMaxSubscriptionGallery
import com.oblania.wikimenu.features.help.ShowCaseView
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.repository.ImageFilter
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.getIntentPickPicture
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import javax.inject.Inject

class GalleryActivity : BaseActivity() {

    /**
     * Help overlay, driven by onActionHelp; while it is visible, the back press closes it instead
     * of leaving the screen.
     */
    private lateinit var showcase: ShowCaseView


    private lateinit var galleryCoordinator: CoordinatorLayout
    private lateinit var galleryRecyclerView: RecyclerView
    private lateinit var galleryHelp: HelpEmptyListCardView
    private lateinit var galleryFab: FloatingActionButton
    private lateinit var galleryToolbar: MaterialToolbar

    /**
     * Filled by onInject through the gallery component.
     */
    @Inject
    lateinit var viewModel: GalleryViewModel

    /**
     * Read from the launching intent; setupAdapter chooses the layout and image filter from its
     * action.
     */
    private lateinit var initData: InitData

    private lateinit var galleryAdapter: GalleryAdapter

    companion object {
        /**
         * Marks picker results so onActivityResult can tell them apart from UCrop.REQUEST_CROP
         * results.
         */
        const val REQUEST_CODE_SELECT_IMAGE = 2345
    }

    override fun onBackPressed() {
        if (showcase.isShowed()) {
            showcase.close()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        // initData must be set before binViews, because setupAdapter reads initData.action;
        // observers are registered before onCreateView so the view model's first events have a
        // receiver.
        initData = getInitDataFromIntent(intent)
        binViews()
        setObservers()
        viewModel.onCreateView(initData, savedInstanceState)
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.galleryComponent.inject(this)
    }

    override fun setObservers() {
        val bar = findViewById<ProgressBar>(R.id.galleryProgress)
        // The base activity's shared observers drive the progress bar.
        this.setupObservers(viewModel, bar)
        viewModel.onGallery(this, ::onGallery)
        viewModel.onRequestCrop(this, ::onRequestCrop)
        viewModel.onLaunch(this, ::onLaunchSelect)
        viewModel.onHelpAction(this, ::onActionHelp)
    }

    override fun binViews() {
        galleryRecyclerView = findViewById(R.id.galleryRecyclerView)
        galleryCoordinator = findViewById(R.id.galleryCoordinator)
        showcase = findViewById(R.id.galleryShowcase)
        setupAdapter()
        galleryFab = findViewById(R.id.galleryFab)
        galleryHelp = findViewById(R.id.galleryHelp)
        // Stays disabled until the first gallery event enables it in onGallery, so images cannot
        // be added before the list has loaded.
        galleryFab.isEnabled = false
        galleryFab.setOnClickListener {
            // The selection starts only through runWithPermissionWR; its callback logs the value
            // it receives.
            runWithPermissionWR {
                log.debug("runWithPermissionWR $it")
                this.onClickSelectImage()
            }
        }
        galleryToolbar = findViewById(R.id.galleryToolbar)
        galleryToolbar.setNavigationOnClickListener { this.onBackPressed() }
    }

    /**
     * Picks the layout and filter from the action: GALLERY_BRAND gives a one-column list with the
     * BRAND filter, GALLERY_VERTICAL a two-column grid with FEATURED_VERTICAL, and every other
     * action a two-column grid with SQUARE_ITEM.
     */
    private fun setupAdapter() {
        val gridView = findViewById<RecyclerView>(R.id.galleryRecyclerView)
        when {
            initData.action == Action.GALLERY_BRAND -> {
                gridView.layoutManager = LinearLayoutManager(this)
                galleryAdapter = GalleryAdapter(ImageFilter.BRAND)
            }
            initData.action == Action.GALLERY_VERTICAL -> {
                gridView.layoutManager = GridLayoutManager(this, 2)
                galleryAdapter = GalleryAdapter(ImageFilter.FEATURED_VERTICAL)
            }
            else -> {
                gridView.layoutManager = GridLayoutManager(this, 2)
                galleryAdapter = GalleryAdapter(ImageFilter.SQUARE_ITEM)
            }
        }
        gridView.adapter = galleryAdapter
        // Menu clicks with a null menu item are dropped; the rest are handled by onClickAction.
        galleryAdapter.setOnClickAction { item, galleryItem ->
            if (item != null)
                this.onClickAction(item, galleryItem)
        }
        galleryAdapter.setOnClickItem {
            this.onClickGalleryItem(it)
        }
    }

    /**
     * Starts UCrop from source to destination with aspect ratio rateX:rateY and the output capped
     * at width by height. Its result comes back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun onRequestCrop(crop: RequestCrop) {
        val dim = crop.dim
        UCrop.of(crop.source, crop.destination)
            .withAspectRatio(
                dim.rateX,
                dim.rateY
            )
            .withMaxResultSize(
                dim.width,
                dim.height
            )
            .start(this)
    }

    private fun onGallery(event: OnGalleryEvent) {
        galleryAdapter.update(event.files)

        // The empty-list help card is hidden once there are files and shown when the list is
        // empty.
        galleryHelp.setGone(event.files.isNotEmpty())

        // Enabled on every gallery event, which releases the lock set in binViews.
        galleryFab.isEnabled = true

        val s = event.toGalleryTitle(this)
        galleryToolbar.title = s
    }

    /**
     * EMPTY points at the FAB, may be shown again, and passes the overlay's callback value to
     * closeActionHelp. SELECT sits left of the list at offset 0, 120 and is not shown again. A
     * null action or any other value does nothing.
     */
    private fun onActionHelp(action: GalleryHelpAction?) {
        when (action) {
            GalleryHelpAction.EMPTY -> {
                showcase.reset()
                    .setTitle(R.string.help_title_gallery_empty)
                    .setMessage(R.string.help_requires_empty_gallery)
                    .setOffsetRadius(20)
                    .setShowAgain(true)
                    .setTarget(galleryFab) {
                        viewModel.closeActionHelp(GalleryHelpAction.EMPTY, it)
                    }
            }
            GalleryHelpAction.SELECT -> {
                showcase.reset()
                    .setTitle(R.string.help_title_gallery_select)
                    .setMessage(R.string.help_requires_gallery_select)
                    .setShowAgain(false)
                    .setLeftToTarget(galleryRecyclerView, 0, 120) {
                        viewModel.closeActionHelp(GalleryHelpAction.SELECT)
                    }
            }
            else -> {}
        }
    }

    private fun onClickAction(menuItem: MenuItem, galleryItem: GalleryItem) {
        // Only the delete menu entry is handled; other menu ids are ignored.
        if (menuItem.itemId == R.id.actionDelete) {
            viewModel.delete(galleryItem)
        }
    }

    /**
     * Sends the picked item to the caller as Gson JSON under "results" with RESULT_OK, then
     * closes.
     */
    private fun onClickGalleryItem(galleryItem: GalleryItem) {
        val resultIntent = Intent()
        val json: String = Gson().toJson(galleryItem)
        val b = Bundle()
        b.putString("results", json)
        resultIntent.putExtras(b)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun onClickSelectImage() {
        viewModel.selectNewImage()
    }

    private fun onLaunchSelect(initData: InitData) {
        // A launch of InitData.NONE means the picker is not opened.
        if (initData.launch == InitData.NONE)
            return
        this.startActivityForResult(getIntentPickPicture(), REQUEST_CODE_SELECT_IMAGE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -3 is the error result, carrying an ErrorData as JSON in the extras
        if (resultCode == InitData.RESULT_ERROR) {
            val x: ErrorData? = data?.extras?.getString("results")?.let {
                Gson().fromJson(it, ErrorData::class.java)
            }
            onErrorListener(x!!)

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_IMAGE) {
            val resultUri: Uri? = data?.data
            // A picker that returns no URI, for example when cancelled, ends here quietly.
            resultUri ?: return
            viewModel.format(resultUri)

        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data?.extras != null) {
            // Reads UCrop's output URI from the extras; if it is missing, an error snackbar is
            // shown instead of adding the image.
            val uri: Uri? = data.extras?.getParcelable("com.yalantis.ucrop.OutputUri")
            if (uri != null) {
                viewModel.add(uri)
            } else {
                val s = getString(R.string.error_crop_image)
                Dialog.snackbar(galleryCoordinator, s, Snackbar.LENGTH_LONG)
            }
        } else if (requestCode == UCrop.REQUEST_CROP || resultCode == UCrop.RESULT_ERROR) {
            val str1 = getString(R.string.error_crop_image)
            if (data != null) {
                // Adds UCrop's error message after the generic text, or nothing when there is no
                // throwable.
                val str2 = "$str1: ${UCrop.getError(data)?.message ?: ""}"

                Dialog.snackbar(galleryCoordinator, str2, Snackbar.LENGTH_LONG)
                UCrop.getError(data)?.printStackTrace()
            } else {
                Dialog.snackbar(galleryCoordinator, str1, Snackbar.LENGTH_LONG)
            }
        }
    }

    /**
     * Checks the error cases in order, and each handled case returns, so only errors left unsolved
     * reach the code that finishes the activity.
     */
    override fun onErrorListener(error: ErrorData) {

        if (error.code == ErrorData.NOT_APP_USER) {
            // A non-user is sent to sign in with AUTH_AND_RETURN for the ADMIN view; the result is
            // handled in resultsAuthActivity.
            val data = InitData(Action.AUTH_AND_RETURN, view = AppView.ADMIN)
            requestAuth.launch(data)
            return
        }

        // catch maximum enter ------------------------
        if (error.code == 10400) {
            // Serializing error.data and parsing it again turns whatever object it holds into an
            // EditionLimits.
            val g = Gson()
            val x: EditionLimits = g.fromJson(
                g.toJson(error.data),
                EditionLimits::class.java
            )
            when (x.requestType) {
                // Only the three image resource types get the subscription dialog, whose action
                // opens the purchase wall for that type; other types are consumed without
                // feedback.
                ResourceType.IMAGE_ITEM, ResourceType.IMAGE_FEATURED_VERTICAL, ResourceType.IMAGE_BRAND -> {
                    MaterialAlertDialogBuilder(this).showMaxSubscriptionGallery(
                        limitImages = x.max,
                        run = {
                            this.launchPurchaseWall(x.requestType)
                        }
                    )
                }
                else -> {
                    // do nothing
                }
            }
            return
        }

        // catch maximum enter --------------------------
        if (error.code == 10401) {
            val g = Gson()
            val x: EditionLimits = g.fromJson(
                g.toJson(error.data),
                EditionLimits::class.java
            )
            when (x.requestType) {
                ResourceType.IMAGE_ITEM, ResourceType.IMAGE_FEATURED_VERTICAL, ResourceType.IMAGE_BRAND -> {
                    // Unlike the 10400 case, this dialog shows the limit but offers no purchase
                    // action.
                    MaterialAlertDialogBuilder(this).showMaxEditionGallery(
                        maxImages = x.max
                    )
                }
                else -> {
                    // do nothing
                }
            }
            return
        }

        // The message gets the size of the data list; for example, a list of 3 entries formats
        // error_gallery_cannot_delete with 3.
        if (error.code == ErrorData.NOT_ALLOW && error.data is List<*>) {
            val str =
                getString(R.string.error_gallery_cannot_delete, (error.data as List<*>).size)
            MaterialAlertDialogBuilder(this).setTitle(
                R.string.label_not_allowed
            ).setMessage(str).setPositiveButton(
                R.string.action_ok,
                null
            ).show()
            return
        }

        // The base activity's generic handling gets a chance before the error is passed back to
        // the caller.
        val solutionFound = solveOnError(error)
        if (solutionFound) {
            return
        }

        val resultIntent = Intent()
        val json: String = Gson().toJson(error)
        val b = Bundle()
        b.putString("results", json)
        resultIntent.putExtras(b)
        // Uses the same RESULT_ERROR code and "results" key that this activity's own
        // onActivityResult decodes.
        setResult(InitData.RESULT_ERROR, resultIntent)
        finish()
    }

    /**
     * A failed sign-in goes back through onErrorListener; a successful one lets the view model
     * continue through authResults.
     */
    override fun resultsAuthActivity(): SolveResult<UserApp> {
        return SolveResult<UserApp>()
            .onActivityResultError {
                log.error(it.message)
                this.onErrorListener(it)
            }
            .onActivityResultOk {
                viewModel.authResults()
            }
    }

}
