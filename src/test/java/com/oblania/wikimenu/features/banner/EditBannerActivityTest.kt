/*
 * Exercises the banner editor against the test backend. editor() signs in, creates a store and
 * opens the editor on a new banner, returning the screen and the local container uid. Each edit is
 * then checked by reading the container back from the repository through stored and banner, and
 * saved waits until the stored data and the editor's progress indicator agree. Pictures come from
 * a faked gallery result, text corners from a popup menu found through the window manager, and
 * publishing is checked against the remote copy.
 */
package com.oblania.wikimenu.features.banner

import android.content.ContextWrapper
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.graph
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.signIn
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.squareup.picasso.PicassoProvider
import com.oblania.wikimenu.domine.Align
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.repository.get
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The banner editor: a store's banner made, its text, picture and text corner edited, and published. */
@RunWith(RobolectricTestRunner::class)
class EditBannerActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Built on first use inside a test rather than at construction.
     */
    private val graph by lazy { graph() }

    /** Android starts the providers the manifest names (Picasso's among them) with the app; Robolectric starts them when asked. */
    @Before
    fun picasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** A signed-in admin's new store, and the banner editor opened on a new banner for it. */
    private fun editor(): Pair<EditBannerActivity, Long> {
        val store = runBlocking {
            signIn(email("banner"))
            val user = graph.userRepository.localAppUser()!!
            graph.locationRepository.create(user.id, LocationEntity(name = "Banner store"))
        }
        val editor = launch<EditBannerActivity>(InitData(Action.NEW, locationId = store.id))
        // The uid turns nonzero once the editor has stored the new container locally.
        assertTrue(waitFor { editor.viewModel.container.uid != 0L })
        val uid = editor.viewModel.container.uid!!
        // The new container is tied to the store it was opened for.
        assertEquals(store.id, stored(uid).location?.id)
        return editor to uid
    }

    /**
     * Each call reads the container afresh, so waits see the latest save.
     */
    private fun stored(uid: Long) = runBlocking { graph.containerRepository.find(uid) }

    private fun banner(uid: Long) = stored(uid).content as BannerEntity

    /** Waits until [done] holds in the database and the editor has shown the change. */
    private fun EditBannerActivity.saved(done: () -> Boolean) =
        waitFor { done() && findViewById<View>(R.id.editBannerProgress).visibility != View.VISIBLE }.also { awaitScreen(1) }

    /**
     * Focus is taken before setText and given up after it, so the field goes through a whole edit
     * as a user's would.
     */
    private fun EditBannerActivity.type(id: Int, text: String) = findViewById<EditText>(id).run {
        requestFocus()
        setText(text)
        clearFocus()
    }

    /** Clicks the item titled [title] of the popup menu on screen. */
    @Suppress("UNCHECKED_CAST")
    private fun popupItem(editor: Activity, title: Int) {
        // Runs pending main-thread work so the popup has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Popups live in windows of their own, outside the activity's view tree, so the window
        // manager's list of root views is read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Collects every ListView under a view, depth first.
        fun lists(v: View): List<ListView> =
            if (v is ListView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        // Windows an earlier test left open stay in the global list: the popup is the one this editor made.
        fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c
        // The last matching list is this editor's newest popup.
        val list = views.flatMap { lists(it) }.last { owner(it.context) === editor }
        // Menu items are matched by title text against the given string resource.
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? MenuItem)?.title == app.getString(title) }
        // The item click needs a row view, so one is built from the adapter.
        list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
    }

    /**
     * Two drawables loaded from one resource share their constant state, so comparing it tells
     * which resource is shown.
     */
    private fun ImageView.shows(drawable: Int) =
        visibility == View.VISIBLE && this.drawable?.constantState == app.getDrawable(drawable)!!.constantState

    @Test
    fun aNewBannerGetsTextAPictureAndATextCornerThenIsPublished() {
        val (editor, uid) = editor()
        editor.type(R.id.editBannerTitleText, "Happy hour")
        assertTrue(editor.saved { banner(uid).title == "Happy hour" })
        editor.type(R.id.editBannerSubtitleText, "From 6 pm")
        // Saving the subtitle must leave the stored title in place.
        assertTrue(editor.saved { banner(uid).title == "Happy hour" && banner(uid).subtitle == "From 6 pm" })

        editor.findViewById<View>(R.id.editBannerImageMoreFab).performClick()
        // A top corner is stored and then shown with the top filter drawable.
        popupItem(editor, R.string.label_text_top_end)
        assertTrue(editor.saved { banner(uid).textAlign == Align.TOP_END.value })
        assertTrue(waitFor { editor.findViewById<ImageView>(R.id.editBannerFilter).shows(R.drawable.ic_image_feature_filter_top) })

        editor.findViewById<View>(R.id.editBannerImageEditFab).performClick()
        val gallery = checkNotNull(awaitScreen())
        assertEquals("GalleryActivity", gallery.target())
        val picture = GalleryItem("1", "beer.jpg", "http://localhost:1337/uploads/beer.jpg", ".jpg", 1200, 600, 80f)
        // The gallery's pick arrives as a GalleryItem in JSON under results, delivered as its
        // activity result.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().putExtra("results", Gson().toJson(picture)))
        assertTrue(editor.saved { banner(uid).image == picture.url })

        editor.viewModel.publish()
        // Publishing marks the container and gives it a remote id.
        assertTrue(editor.saved { stored(uid).published && !stored(uid).id.isNullOrEmpty() })
        // The remote read runs on the IO dispatcher.
        val remote = runBlocking(Dispatchers.IO) { graph.containerRepository.get(stored(uid).id!!) }.content as BannerEntity
        val local = banner(uid)
        assertEquals(listOf("Happy hour", picture.url, Align.TOP_END.value), listOf(remote.title, remote.image, remote.textAlign))
        // The subtitle is compared with the local copy rather than a literal.
        assertEquals(local.subtitle, remote.subtitle)
    }

    @Test
    fun theFilterFollowsTheTextAndItsCornerAndTheRemovedPictureIsCleared() {
        val (editor, uid) = editor()
        val filter = editor.findViewById<ImageView>(R.id.editBannerFilter)
        // With no text yet, no filter is shown.
        assertTrue(waitFor { filter.visibility != View.VISIBLE })

        editor.type(R.id.editBannerTitleText, "Soup of the day")
        editor.findViewById<View>(R.id.editBannerImageMoreFab).performClick()
        popupItem(editor, R.string.label_text_bottom_end)
        assertTrue(editor.saved { banner(uid).textAlign == Align.BOTTOM_END.value })
        // A bottom corner shows the bottom filter.
        assertTrue(waitFor { filter.shows(R.drawable.ic_image_feature_filter_bottom) })

        editor.findViewById<View>(R.id.editBannerImageEditFab).performClick()
        val gallery = checkNotNull(awaitScreen())
        val picture = GalleryItem("2", "soup.jpg", "http://localhost:1337/uploads/soup.jpg", ".jpg", 1200, 600, 80f)
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().putExtra("results", Gson().toJson(picture)))
        assertTrue(editor.saved { banner(uid).image == picture.url })
        // Removing the picture clears the stored image and leaves the title.
        editor.findViewById<View>(R.id.editBannerImageRemoveFab).performClick()
        assertTrue(editor.saved { banner(uid).image == null })
        assertEquals("Soup of the day", banner(uid).title)
    }

    @Test
    fun aGalleryThatNeedsASignInIsToldAndTheBannerKeepsItsPicture() {
        val (editor, uid) = editor()
        editor.findViewById<View>(R.id.editBannerImageEditFab).performClick()
        val gallery = checkNotNull(awaitScreen())
        // An error result from the gallery carries ErrorData instead of a picture.
        shadowOf(editor).receiveResult(gallery, -3, Intent().putExtra("results", Gson().toJson(ErrorData(code = 2004, message = "auth"))))
        assertTrue(waitFor { editor.shows(app.getString(R.string.message_auth_require)) })
        assertNull(banner(uid).image)
        assertTrue(!editor.isFinishing)
    }

    @Test
    fun aStoredBannerOpensWithItsTextAndCornerAndTakesAnEdit() {
        val uid = runBlocking {
            signIn(email("banner-edit"))
            // A banner stored locally before the editor opens, with an empty subtitle.
            graph.containerRepository.insertWithContent(ContainerEntity(name = "Terrace", type = ContentType.Banner,
                content = BannerEntity(title = "Terrace open", subtitle = "", textAlign = Align.TOP_START.value))).uid
        }
        // Opened for editing by container uid rather than by store.
        val editor = launch<EditBannerActivity>(InitData(Action.EDIT, containerUid = uid))
        assertTrue(waitFor { editor.findViewById<EditText>(R.id.editBannerTitleText).text.toString() == "Terrace open" })
        assertTrue(waitFor { editor.findViewById<ImageView>(R.id.editBannerFilter).shows(R.drawable.ic_image_feature_filter_top) })

        editor.type(R.id.editBannerSubtitleText, "Until 11 pm")
        // Editing the subtitle keeps the stored corner and the container's name.
        assertTrue(editor.saved { banner(uid).subtitle == "Until 11 pm" && banner(uid).textAlign == Align.TOP_START.value })
        assertEquals("Terrace", stored(uid).name)
    }
}
