/*
 * Screen for editing a banner: its name, title, subtitle, background image, text position and text
 * color. It overrides hooks of EditContentActivity. binViews wires the views and their listeners,
 * onContainerChanged fills the form from a ContainerEntity, and onActionChange sets the toolbar
 * items, the alert and the status icon. Every user edit, whether focus loss, image pick or
 * removal, or alignment choice, ends in onFormChange. That method rebuilds a ContainerEntity from
 * the views, the image view's tag and the textAlign and textColor fields, and passes it to
 * viewModel.updateForm. The image URL is kept only in image.tag, so anything that changes the
 * image must set the tag before onFormChange runs.
 */
package com.oblania.wikimenu.features.banner

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.Align
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.Color
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.base.EditContentActivity
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.EditorActions
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.gallery.GalleryActivity
import com.oblania.wikimenu.features.menu.Actions
import com.oblania.wikimenu.features.menu.RequiresAction
import com.oblania.wikimenu.features.menu.setHasDiff
import com.oblania.wikimenu.features.menu.setRequirePublish
import com.oblania.wikimenu.features.menu.setRequiresAdContent
import com.oblania.wikimenu.features.menu.setRequiresAdName
import com.oblania.wikimenu.features.menu.setRequiresAssignLocation
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.getResStatus
import com.oblania.wikimenu.ui.RestStatus
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.BannerText
import com.oblania.wikimenu.ui.custom.EditMenuSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import javax.inject.Inject

class EditBannerActivity : EditContentActivity() {

    @Inject
    lateinit var logApp: LogHelper

    @Inject
    override lateinit var viewModel: EditBannerViewModel

    @Inject
    override lateinit var endpoints: Endpoints

    private lateinit var bannerText: BannerText
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var image: ImageView
    private lateinit var imageFilter: ImageView
    private lateinit var nameText: TextView
    /**
     * Starts at BOTTOM_START and is replaced by setTextAlign or the popup menu; onFormChange sends
     * its value, so it must match the choice shown on screen.
     */
    private var textAlign: Align = Align.BOTTOM_START
    /**
     * Set from the entity in setTextColor and sent back unchanged by onFormChange; this screen has
     * no control that edits it.
     */
    private var textColor: Color = Color.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_banner)
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.editBannerComponent.inject(this)
    }

    override fun binViews() {
        bindProgress(R.id.editBannerProgress)
        bindAlert(R.id.editBannerAlert)
        bindToolbar(R.id.editBannerToolbar)
        bindShowcase(R.id.editBannerShowcase)
        bindLocationAuto()
        bindStatusIcon(R.id.editMenuStatusIcon)
        nameText = findViewById(R.id.nameContentText)
        titleText = findViewById(R.id.editBannerTitleText)
        subtitleText = findViewById(R.id.editBannerSubtitleText)
        image = findViewById(R.id.editBannerImage)
        imageFilter = findViewById(R.id.editBannerFilter)


        // The title sends an update only when it loses focus, while subtitle and name update on
        // both gaining and losing focus.
        titleText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onFormChange()
            }
        }
        subtitleText.setOnFocusChangeListener { _, _ -> onFormChange() }
        nameText.setOnFocusChangeListener { _, _ -> onFormChange() }


        val editFab = findViewById<FloatingActionButton>(R.id.editBannerImageEditFab)
        val removeFab = findViewById<FloatingActionButton>(R.id.editBannerImageRemoveFab)
        val moreFab = findViewById<FloatingActionButton>(R.id.editBannerImageMoreFab)

        editFab.setOnClickListener { onClickEditImage() }
        // Clearing the tag makes onFormChange send a null image; the picture in the view itself is
        // not reset here.
        removeFab.setOnClickListener {
            image.tag = null
            onFormChange()
        }
        moreFab.setOnClickListener { v -> showItemMenuOptions(v) }

        // On IME_ACTION_NEXT the keyboard closes and focus is cleared, which fires the focus
        // listeners above and so onFormChange; returning true consumes the action, other actions
        // fall through with false.
        subtitleText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    closeKeyboard()
                    getRootView().clearFocus()
                    true
                }

                else -> false
            }
        }

        bannerText = findViewById(R.id.editBannerImageText)
        // Starting placement only; setTextAlign moves the text once a container arrives.
        bannerText.setCenter()
    }

    override fun setObservers() {
        super.setObservers()
        val helpFab: FloatingActionButton = findViewById(R.id.helpFabBanner)

        // The help button gets a click handler only when the config has a non-empty phoneHelp;
        // otherwise none is set here.
        viewModel.onConfigEntity(this) { c ->
            if (!c.phoneHelp.isNullOrEmpty())
                helpFab.setOnClickHelp {
                    launchWhatsApp(c.phoneHelp)
                }
        }
    }


    override fun onActionChange(editorActions: EditorActions) {
        super.onActionChange(editorActions)
        val actions = editorActions.actions
        val toolbar = this.toolbar
        val actionNewLocation = toolbar.menu.findItem(R.id.actionNewLocation)
        val actionPreview = toolbar.menu.findItem(R.id.actionPreview)
        val actionPublish = toolbar.menu.findItem(R.id.actionPublish)
        toolbar.menu.findItem(R.id.editContentOverflow)

        actionNewLocation.setVisible(false)
        actionPreview.setVisible(actions.mainActions.preview)
        // Publish stays hidden when the required action is PUBLISH, because the alert's primary
        // button publishes in that case.
        actionPublish.setVisible(actions.mainActions.publish && actions.requiresAction != RequiresAction.PUBLISH)

        // Declared var because the SYNC branch swaps it for the published status.
        var resStatus: RestStatus = getResStatus(actions.status)


        // The alert is hidden first so that each branch starts from a clean state; the else branch
        // also marks it gone.
        alert.hide()
        when (actions.requiresAction) {
            RequiresAction.LOCATION -> alert.setRequiresAssignLocation()
            RequiresAction.PUBLISH -> {
                alert.setRequirePublish()
                alert.setOnClickActionPrimary {
                    viewModel.publish()
                }
                alert.setOnClickActionSecondary {
                    viewModel.preview()
                }
            }

            RequiresAction.NAME -> {
                alert.setRequiresAdName()
                // Moves focus to the name field so the missing name can be typed at once.
                nameText.requestFocus()
            }

            RequiresAction.CONTENT -> alert.setRequiresAdContent()
            RequiresAction.SYNC -> {
                // The icon shows the published state whatever actions.status says. The primary
                // button publishes the pending changes, and the secondary one calls viewModel.sync
                // only after the user confirms the discard dialog.
                resStatus = getResStatus(ContentStatus.PUBLISHED)
                alert.setHasDiff()
                alert.setOnClickActionPrimary {
                    viewModel.publish()
                }
                alert.setOnClickActionSecondary {
                    runWithAlert(
                        R.string.help_alert_title_discard,
                        R.string.help_alert_message_discard,
                        R.string.action_discard
                    ) {
                        viewModel.sync()
                    }
                }
            }

            else -> setGone(alert, true)
        }


        // Image, tint and accessibility text all come from the same resStatus, so they always
        // describe one state.
        statusIcon.setImageResource(resStatus.icon.image)
        statusIcon.setBgResourcesTint(resStatus.icon.tint)
        statusIcon.setContentDescription(getString(resStatus.message))
    }

    override fun onContainerChanged(containerEntity: ContainerEntity) {
        super.onContainerChanged(containerEntity)
        // The cast throws if the container holds any other content type.
        val content = containerEntity.content as BannerEntity
        // The name is read from the base class's container property, not from the parameter, and
        // falls back to an empty string when it is null.
        val name = container?.name ?: ""
        nameText.setText(name)
        titleText.setText(content.title)
        subtitleText.setText(content.subtitle)

        // Read after setText, so it reflects the new values; for example, title "" and subtitle
        // "Sale" gives true, and both empty gives false.
        val withText = titleText.text.toString().isNotEmpty() || (!subtitleText.text.isNullOrEmpty())
        // Also stores the URL in image.tag, which is what onFormChange later sends.
        setImage(image, content.image)
        // setFilter gets the raw string textAlign, while setTextAlign reads getTextAlign(); a null
        // string hides the filter even when text exists.
        setFilter(withText, content.textAlign)
        // Runs after setFilter, so the filter uses the entity's raw string while the banner uses
        // the parsed Align.
        setTextAlign(content)
        setTextColor(content)


    }

    private fun setTextColor(content: BannerEntity) {
        // Kept in the field so the next onFormChange sends the same color back.
        textColor = content.getTextColor()
        bannerText.setTextColor(textColor)
    }

    private fun setTextAlign(content: BannerEntity) {
        textAlign = content.getTextAlign()
        when (textAlign) {
            Align.BOTTOM_START -> bannerText.setBottomStart()
            Align.BOTTOM_END -> bannerText.setBottomEnd()
            Align.TOP_START -> bannerText.setTopStart()
            Align.TOP_END -> bannerText.setTopEnd()
            // CENTER is shown in the bottom-start position; any other value leaves the current
            // placement as it is.
            Align.CENTER -> bannerText.setBottomStart()
            else->{}
        }
        // Copies the entity's texts onto the banner preview; later typing in the fields does not
        // reach it until a new container arrives.
        bannerText.setTitle(content.title)
        bannerText.setSubtitle(content.subtitle)
    }

    private fun onFormChange() {
        // Null when there is no image, which gives BannerEntity a null image.
        val url = image.tag as String?
        viewModel.updateForm(
            ContainerEntity(
                name = nameText.text.toString(),
                content = BannerEntity(
                    title = titleText.text.toString(),
                    subtitle = subtitleText.text.toString(),
                    image = url,
                    textAlign = textAlign.value,
                    textColor = textColor.value
                )
            )
        )
    }

    override fun onClickPreview() {
        viewModel.preview()
    }

    /**
     * Builds a bottom sheet of extra actions; each click goes to the matching view-model call or
     * local handler.
     */
    override fun onClickMoreActions(availableActions: Actions) {
        val view = layoutInflater.inflate(R.layout.custom_more_edit_menu, null)
        val dialog = EditMenuSheetDialog(this)
        dialog.setContentView(view)
        dialog.setOnClickListener { actionView ->
            when (actionView.id) {
                R.id.actionPreviewRemote -> onClickShowInBrowser()
                R.id.actionPreview -> onClickPreview()
                R.id.actionDelete -> viewModel.delete()
                R.id.actionUnPublish -> viewModel.unPublish()
                R.id.actionPublish -> viewModel.publish()
                R.id.actionDownload -> viewModel.download()
                else -> {}
            }
        }
        dialog.setOnCreate {
            it.setStatus(availableActions.status)
            val actions = availableActions.moreActions

            // Category, share and location do not apply to banners, so they are always hidden.
            it.category.visibility = View.GONE
            it.share.visibility = View.GONE
            it.location.visibility = View.GONE


            it.preview.setEnable(actions.preview)
            it.publish.setEnable(actions.publish)
            it.download.setEnable(actions.download)
            // The remote preview is enabled by the same flag as unpublish.
            it.previewRemote.setEnable(actions.unpublish)
            it.unpublish.setEnable(actions.unpublish)
            it.delete.setEnable(actions.delete)
        }
        dialog.show()
    }

    override fun onKeyboardVisibilityListener(visible: Boolean) {
        if (!visible) {
            getRootView().clearFocus()
        }
    }

    /**
     * Opens GalleryActivity for a brand-gallery pick; the chosen image comes back in
     * onActivityResult under request code EDIT_IMAGE.
     */
    private fun onClickEditImage() {

        val pp = InitData(
            action = Action.GALLERY_BRAND
        )
        val intent = Intent(this, GalleryActivity::class.java)
        val gson = Gson()
        var data = pp
        // When data is set, it is turned into a JSON string first, so the outer JSON carries it as
        // text rather than as a nested object.
        if (pp.data != null) {
            data = pp.copy(data = gson.toJson(pp.data))
        }

        val ppString = gson.toJson(data)
        val bundle = Bundle()
        // The InitData JSON is passed under the "params" extra key.
        bundle.putString("params", ppString)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.EDIT_IMAGE)
    }

    private fun setImage(image: ImageView, url: String?) {
        // The tag keeps the URL even if Picasso fails, so a broken link is still saved; the
        // default banner drawable is used while loading and on error.
        if (!url.isNullOrEmpty()) {
            image.tag = url
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.image_default_banner)
                .error(R.drawable.image_default_banner)
                .into(image)
        } else {
            // Null or empty URLs clear the tag and show the default banner drawable.
            image.tag = null
            image.setImageResource(R.drawable.image_default_banner)
        }

    }

    private fun setFilter(filter: Boolean, textAlign: String?) {
        // TOP_START and TOP_END values get the top filter drawable; every other non-null value,
        // including CENTER, gets the bottom one.
        if (filter && textAlign != null) {
            val filterRes = when (textAlign) {
                Align.TOP_START.value, Align.TOP_END.value -> {
                    R.drawable.ic_image_feature_filter_top
                }

                else -> {
                    R.drawable.ic_image_feature_filter_bottom
                }
            }
            imageFilter.setVisible()
            imageFilter.setImageResource(filterRes)
        } else {
            imageFilter.setVisible(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == InitData.EDIT_IMAGE) {
            val gson = Gson()
            val result = data?.extras?.getString("results")
            // Gson returns null for a null string, so a missing "results" extra sets the tag to
            // null and the update drops the image.
            val galleryItem = gson.fromJson(result, GalleryItem::class.java)
            image.tag = galleryItem?.url
            onFormChange()
        } else if (resultCode == InitData.RESULT_ERROR && requestCode == InitData.EDIT_IMAGE) {
            // The gallery reports a failure with result code -3
            val gson = Gson()
            val result = data?.extras?.getString("results")
            val error = gson.fromJson(result, ErrorData::class.java)
            // Only THE_ACTIVITY_WAS_CANCELED shows a snackbar; other gallery errors are ignored
            // here.
            if (error?.code == ErrorData.THE_ACTIVITY_WAS_CANCELED)
                Dialog.snackbar(
                    getRootView(),
                    getString(R.string.message_auth_require),
                    duration = Snackbar.LENGTH_LONG
                )
        }

    }

    private fun showItemMenuOptions(v: View) {
        val popup = PopupMenu(this, toolbar)

        val inflater = popup.menuInflater
        inflater.inflate(R.menu.more_edit_banner_image, popup.menu)
        val menu = popup.menu
        // Marks the current alignment as checked before the menu opens, so the popup shows the
        // saved choice.
        menu.setCheckAlignItem(textAlign)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionTextTopStart -> {
                    // Each choice stores the new alignment and sends it at once through
                    // onFormChange.
                    textAlign = Align.TOP_START
                    onFormChange()
                }

                R.id.actionTextTopEnd -> {
                    textAlign = Align.TOP_END
                    onFormChange()
                }

                R.id.actionTextBottomStart -> {
                    textAlign = Align.BOTTOM_START
                    onFormChange()
                }

                R.id.actionTextBottomEnd -> {
                    textAlign = Align.BOTTOM_END
                    onFormChange()
                }
            }

            // Returns true for every item, including ids not handled above.
            true
        }
        popup.show()
    }

    /**
     * Any value without its own item, such as CENTER, checks the top-end item.
     */
    private fun Menu.setCheckAlignItem(textAlign: Align) {
        val itemMenu = when (textAlign) {
            Align.TOP_START -> findItem(R.id.actionTextTopStart)
            Align.TOP_END -> findItem(R.id.actionTextTopEnd)
            Align.BOTTOM_START -> findItem(R.id.actionTextBottomStart)
            Align.BOTTOM_END -> findItem(R.id.actionTextBottomEnd)
            else -> findItem(R.id.actionTextTopEnd)
        }
        itemMenu.isChecked = true
    }

    override fun onErrorListener(error: ErrorData) {
        // Errors that the base class handles stop here.
        val handle = solveOnError(error)
        if (handle) {
            return
        }

        // For code 10400, error.data is turned back into JSON and read as EditionLimits; only a
        // LOCATION request opens the purchase wall, and other 10400 errors are dropped.
        if (error.code == 10400) {
            val gson = Gson()
            val pp = gson.fromJson(gson.toJson(error.data), EditionLimits::class.java)
            if (pp?.requestType == ResourceType.LOCATION)
                launchPurchaseWall(pp.requestType)
        } else {
            // Any other error closes the screen with RESULT_CANCELED and the error JSON under
            // "results", logging it first.
            val intent = Intent()
            val gson = Gson()
            val errorString = gson.toJson(error)
            val bundle = Bundle()
            bundle.putString("results", errorString)
            intent.putExtras(bundle)
            setResult(RESULT_CANCELED, intent)
            logApp.debug(error)
            finish()
        }
    }

    /**
     * Help actions are ignored on this screen.
     */
    override fun onHelpActionChange(helpAction: HelpAction) {
    }
}
