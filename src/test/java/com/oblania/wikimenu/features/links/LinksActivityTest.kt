/*
 * Tests the store links screen and its two pager pages, the table QR code and the delivery QR
 * code, against a local backend. Sharing is checked through the chooser started by each action:
 * awaitScreen returns it, and its wrapped EXTRA_INTENT carries the image or the text. Links are
 * compared with the endpoints from the app's graph. The second test checks which page opens first,
 * depending on the store's WhatsApp ordering setting.
 */
package com.oblania.wikimenu.features.links

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.adminStore
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store's links: the table and delivery QR codes, shared as an image or a link, and previewed. */
@RunWith(RobolectricTestRunner::class)
class LinksActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started once, before any test of the class runs.
            Backend.start()
        }
    }

    @Before
    fun roots() {
        // FileProvider keeps each authority's roots in a static map, which outlives the folders of an earlier test.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Lazy, so the graph is read on first use inside a test rather than when the test instance is
     * built.
     */
    private val endpoints by lazy { AppDriver.graph().endpoints }

    /** The links screen as the home screen opens it. */
    private fun links(store: String) = launch<LinksActivity>(InitData(Action.EDIT, locationId = store))

    /**
     * The view of the first attached fragment of type F. It is null while no such fragment is
     * attached or while it has no view.
     */
    private inline fun <reified F : Fragment> page(screen: LinksActivity): View? =
        screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view

    /**
     * The next started screen is a chooser, and the intent being shared is its EXTRA_INTENT.
     */
    private fun shared(): Intent = checkNotNull(awaitScreen()).getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun theTableQrIsSharedAsImageAndLinkAndPreviewed() {
        val store = adminStore("links").id!!
        val screen = links(store)
        // The QR image having a drawable marks the table page as ready.
        assertTrue(waitFor { page<LinkTableFragment>(screen)?.findViewById<ImageView>(R.id.qrImage)?.drawable != null })
        val table = page<LinkTableFragment>(screen)!!
        assertEquals(View.VISIBLE, table.findViewById<View>(R.id.qrTableCard).visibility)

        table.findViewById<View>(R.id.qrSendFab).performClick()
        val image = shared()
        assertEquals("image/png", image.type)
        val png = image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The PNG is shared through a content Uri. It must open through the content resolver and
        // hold bytes, which needs the FileProvider roots set up for this test.
        assertTrue(screen.contentResolver.openInputStream(png)!!.use { it.readBytes() }.isNotEmpty())

        table.findViewById<View>(R.id.qrLinkFab).performClick()
        val link = shared()
        // The table link is the qr endpoint followed by a slash and the store id.
        assertEquals("${endpoints.qr}/$store", link.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Menu of Store links", link.getStringExtra(Intent.EXTRA_SUBJECT))

        table.findViewById<View>(R.id.qrPreview).performClick()
        val preview = checkNotNull(awaitScreen())
        // Preview opens that same link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, preview.action)
        assertEquals("${endpoints.qr}/$store", preview.dataString)
    }

    @Test
    fun theDeliveryPageOpensFirstWhenWhatsAppOrdersAreOnAndOtherwiseExplains() {
        val off = adminStore("off").id!!
        val screen = links(off)
        val pager = screen.findViewById<ViewPager2>(R.id.shareViewPager)
        awaitScreen(2)
        // With WhatsApp orders off, the pager starts on the table page. Turned to page 1, the
        // delivery page shows its help and not its card.
        assertEquals(0, pager.currentItem)
        pager.currentItem = 1
        assertTrue(waitFor { page<LinkDeliveryFragment>(screen)?.findViewById<View>(R.id.qrDeliveryHelp)?.visibility == View.VISIBLE })
        assertTrue(page<LinkDeliveryFragment>(screen)!!.findViewById<View>(R.id.qrDeliveryCard).visibility != View.VISIBLE)

        val on = adminStore("on").id!!
        // WhatsApp orders set active with a phone make the delivery page open first and show its
        // card.
        runBlocking { AppDriver.graph().locationRepository.updateTakeOrder(on, TakeOrder(whatsapp = Whatsapp(LocalPhone("1", "5550123"), active = true))) }
        val delivery = links(on)
        assertTrue(waitFor { delivery.findViewById<ViewPager2>(R.id.shareViewPager).currentItem == 1 })
        assertTrue(waitFor { page<LinkDeliveryFragment>(delivery)?.findViewById<View>(R.id.qrDeliveryCard)?.visibility == View.VISIBLE })
        // The card shows before the delivery code is drawn; until then sharing has no link.
        assertTrue(waitFor { runCatching { page<LinkDeliveryFragment>(delivery)!!.findViewById<View>(R.id.qrLinkFab).performClick() }.isSuccess })
        // The delivery link is built on the store endpoint plus the store id, not on the table's
        // qr endpoint.
        assertEquals("${endpoints.store}/$on", shared().getStringExtra(Intent.EXTRA_TEXT))
    }
}
