/*
 * Drives the gallery screen against a local backend with native graphics. A picture is chosen
 * through a faked content picker, cropped by running the cropper activity itself, and uploaded;
 * the gallery adapter's list is then checked. upload and crop are called in that order, because
 * crop launches the request that upload returns and hands its result back to the gallery. The
 * tests cover picking a picture for the caller, deleting a picture only when no page refers to it,
 * a failed crop, and the plan limit on a second brand picture.
 */
package com.oblania.wikimenu.features.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.graph
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.signIn
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.squareup.picasso.PicassoProvider
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.crop.DimHorizontal
import com.oblania.wikimenu.domine.crop.DimSquare
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.repository.delete
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.permissions.CheckPermissions
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The user's gallery: a picture picked from the device, cropped, uploaded, handed back to the caller, deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started once, before any test of the class runs.
            Backend.start()
        }
    }

    /** Android starts the providers the manifest names (Picasso's among them) with the app; Robolectric starts them when asked. */
    @Before
    fun picasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** A signed-in admin's gallery of [action]'s pictures, once it is loaded. */
    private fun gallery(action: Action): GalleryActivity {
        // FileProvider keeps each authority's roots in a static map, which outlives the folders of an earlier test.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        signIn(email("gallery"))
        // The read and write permissions that CheckPermissions lists are granted on the app before
        // the screen starts.
        shadowOf(app).grantPermissions(*CheckPermissions.PERMISSIONS_READ_WRITE)
        val gallery = launch<GalleryActivity>(InitData(action))
        // The add button becoming enabled is what marks the gallery as loaded.
        assertTrue(waitFor { gallery.findViewById<View>(R.id.galleryFab).isEnabled })
        return gallery
    }

    /**
     * Reads the adapter's list rather than the rows on screen, so pictures count even before they
     * are laid out.
     */
    private fun GalleryActivity.pictures(): List<GalleryItem> =
        (findViewById<RecyclerView>(R.id.galleryRecyclerView).adapter as GalleryAdapter).list

    /** Adds a 900x700 photo through the picker and the cropper; returns the crop request. */
    private fun GalleryActivity.upload(): Intent {
        findViewById<View>(R.id.galleryFab).performClick()
        val pick = checkNotNull(awaitScreen())
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The nanoTime in the name keeps a second upload from reusing the first file. The 900x700
        // bitmap is written as a JPEG at quality 90.
        val photo = File(app.cacheDir, "photo-${System.nanoTime()}.jpg")
        photo.outputStream().use { Bitmap.createBitmap(900, 700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picker's result carries the file's Uri. The next started screen must then be the
        // cropper, which is checked by the name of its target class.
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return checkNotNull(awaitScreen()).also { assertEquals("UCropActivity", it.target()) }
    }

    private fun GalleryActivity.crop(request: Intent) {
        val cropper = launch<Activity>(request)
        // The cropper's own result code and intent go back to the gallery as the answer to the
        // crop request.
        shadowOf(this).receiveResult(request, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    private fun GalleryActivity.card(position: Int): View {
        val list = findViewById<RecyclerView>(R.id.galleryRecyclerView)
        // Waits until the RecyclerView has a view holder at that position, since the row exists
        // only once it is bound.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * True only when the latest dialog is showing and its window contains the text. No dialog at
     * all gives false.
     */
    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).contains(text) } == true

    @Test
    fun aPictureIsUploadedCroppedAndPickedForTheCaller() {
        val gallery = gallery(Action.GALLERY_BRAND)
        gallery.crop(gallery.upload())
        assertTrue(waitFor(20) { gallery.pictures().size == 1 })
        val picture = gallery.pictures().single()
        // With GALLERY_BRAND the stored picture has the horizontal crop's size, whatever the
        // 900x700 source was.
        assertEquals(DimHorizontal().width to DimHorizontal().height, picture.width to picture.height)

        // Tapping the card finishes the gallery with RESULT_OK and the picture as JSON in
        // "results", equal to the adapter's entry.
        gallery.card(0).findViewById<View>(R.id.galleryItemCard).performClick()
        assertTrue(gallery.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(picture, Gson().fromJson(shadowOf(gallery).resultIntent.getStringExtra("results"), GalleryItem::class.java))
    }

    @Test
    fun aPictureIsDeletedUnlessAPageUsesIt() {
        val gallery = gallery(Action.EDIT)
        gallery.crop(gallery.upload())
        assertTrue(waitFor(20) { gallery.pictures().size == 1 })
        val picture = gallery.pictures().single()
        // With Action.EDIT the picture takes the square crop's width.
        assertEquals(DimSquare().width, picture.width)

        // A menu item whose image is the picture's url makes the picture used by one page.
        val menu = MenuEntity(title = "Drinks", categories = listOf(CategoryEntity(name = "Drinks", position = 0, items = listOf(
            ItemEntity(name = "Lemonade", price = "2", position = 0, image = picture.url)))))
        val page = runBlocking { graph().containerRepository.insertWithContent(ContainerEntity(name = "Gallery page", content = menu)) }
        gallery.card(0).findViewById<MaterialToolbar>(R.id.galleryItemToolbar).menu.performIdentifierAction(R.id.actionDelete, 0)
        // The delete is refused with a dialog built from the count of pages using the picture,
        // here 1, and the list keeps the picture.
        assertTrue(waitFor { dialogShows(app.getString(R.string.error_gallery_cannot_delete, 1)) })
        assertEquals(listOf(picture), gallery.pictures())

        // Once the page is deleted, the same delete action goes through and the list empties.
        runBlocking { graph().containerRepository.delete(page) }
        gallery.card(0).findViewById<MaterialToolbar>(R.id.galleryItemToolbar).menu.performIdentifierAction(R.id.actionDelete, 0)
        assertTrue(waitFor(20) { gallery.pictures().isEmpty() })
    }

    @Test
    fun aSecondBannerPicturePastThePlanShowsTheLimitAndAFailedCropIsTold() {
        val gallery = gallery(Action.GALLERY_BRAND)
        val request = gallery.upload()
        // A crop error is fed straight back to the gallery. The gallery shows its crop-error text
        // followed by ": " and the exception's message, and adds no picture.
        shadowOf(gallery).receiveResult(request, UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, IllegalStateException("no room")))
        assertTrue(waitFor { gallery.shows(app.getString(R.string.error_crop_image) + ": no room") })
        assertTrue(gallery.pictures().isEmpty())

        // After a good crop the brand gallery holds one picture. Pressing add again shows the
        // plan-limit dialog, and awaitScreen(1) returns null, so no picker is started.
        gallery.crop(gallery.upload())
        assertTrue(waitFor(20) { gallery.pictures().size == 1 })
        gallery.findViewById<View>(R.id.galleryFab).performClick()
        assertTrue(waitFor { dialogShows(app.getString(R.string.subscription_limits_reached_title)) })
        assertEquals(null, awaitScreen(1))
    }
}
