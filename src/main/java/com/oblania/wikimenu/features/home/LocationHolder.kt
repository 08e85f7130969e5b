/*
 * Binds one LocationWithContainers row of the home list into a card. On each bind it wires the
 * three buttons and the toolbar menu to the adapter's onMoreListener, fills the name and address
 * with fallbacks when they are null, then counts the location's containers by ContentStatus
 * through MenuActionsController and shows one chip for each status that has a count. Holders are
 * reused, so every view touched is set again on each bind rather than relying on its earlier
 * state.
 */
package com.oblania.wikimenu.features.home

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.domine.LocationWithContainers
import com.oblania.wikimenu.features.menu.MenuActionsController
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.FabMenuItem
import com.oblania.wikimenu.ui.getResStatus
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LocationHolder(view: View, private val qrCodeRender: QRCodeRender) :
    ItemHolder(view), View.OnClickListener {

    /**
     * Used only to read each container's ContentStatus while counting in bindItem.
     */
    private val actions = MenuActionsController()
    private val card = view.findViewById<CardView>(R.id.locationCard)
    private val name = view.findViewById<TextView>(R.id.locationName)
    private val locationAddress = view.findViewById<Chip>(R.id.locationAddress)
    private val toolbar = view.findViewById<MaterialToolbar>(R.id.locationToolbar)
    private val locationMenusHelp = view.findViewById<TextView>(R.id.locationMenusHelp)
    private val locationMenusGroup = view.findViewById<ChipGroup>(R.id.locationChipGroup)
    private val contentPublished = view.findViewById<Chip>(R.id.contentPublishedChip)
    private val contentUnpublished = view.findViewById<Chip>(R.id.contentUnpublished)
    private val contentDiff = view.findViewById<Chip>(R.id.contentDiffChip)
    private val locationSettingsFab = view.findViewById<FloatingActionButton>(R.id.fabLocationSettings)
    private val locationHtmlFab = view.findViewById<FloatingActionButton>(R.id.fabLocationHtml)
    private val locationQrFab = view.findViewById<FloatingActionButton>(R.id.qrButton)

    private var published: Drawable?
    private var unpublished: Drawable?

    init {
        // Done once per holder, because the toolbar is not rebuilt when the holder is bound again.
        setToolbarTintIcons(toolbar, R.color.colorIcon)
        published = ContextCompat.getDrawable(view.context, R.drawable.ic_qr_code_24px)
        unpublished = ContextCompat.getDrawable(view.context, R.drawable.ic_build_circle_24px)
    }


    override fun bindItem(
        list: List<Any>,
        position: Int,
        onClickListener: (item: Any?) -> Any?,
        onMoreListener: (item: Any?, position: Int) -> Any?
    ) {
        // Destructuring takes the first component of the row item; the same item is cast again
        // below to read its containers.
        val (location) = list[position] as LocationWithContainers
        // A null or empty id takes this branch, which clears the click listeners on the buttons, so
        // taps on them never reach onMoreListener.
        if (location.id in arrayOf("", null)) {
            // Both branches set isActivated and the listeners explicitly, so a reused holder never
            // keeps the state or listeners of a location it showed before.
            locationSettingsFab.isActivated = true
            locationHtmlFab.isActivated = true
            locationSettingsFab.setOnClickListener(null)
            locationHtmlFab.setOnClickListener(null)
            locationQrFab.setOnClickListener(null)
        } else {
            locationSettingsFab.isActivated = false
            locationHtmlFab.isActivated = false
            // Each button click wraps that button's view id in a FabMenuItem and passes the
            // position captured at this bind, so the callback can tell which button and which row
            // were tapped.
            locationSettingsFab.setOnClickListener {
                onMoreListener(FabMenuItem(locationSettingsFab.id), position)
            }
            locationHtmlFab.setOnClickListener {
                onMoreListener(FabMenuItem(locationHtmlFab.id), position)
            }

            locationQrFab.setOnClickListener {
                onMoreListener(FabMenuItem(locationQrFab.id), position)
            }
        }
        // The result of onMoreListener is cast to Boolean, so the callback must return a Boolean
        // for toolbar menu items or the cast throws.
        toolbar.setOnMenuItemClickListener { item ->
            onMoreListener(item, position) as Boolean
        }

        name.text = location.name ?: view.context.getString(R.string.label_no_location)

        // A null address shows a fixed failure label and a location-off icon instead of an empty
        // chip.
        if (location.address != null) {
            locationAddress.text = location.address
            locationAddress.setChipIconResource(R.drawable.ic_location_black_24dp)
        } else {
            locationAddress.text = view.context.getString(R.string.label_address_fail)
            locationAddress.setChipIconResource(R.drawable.ic_location_off_black_24dp)
        }

        val containers = (list[position] as LocationWithContainers).containers

        val result = containers.isNotEmpty()
        // The help text and the chip group get opposite flags from the same test, so they switch
        // together when the location gains or loses containers.
        locationMenusHelp.setGone(result)
        locationMenusGroup.setGone(!result)
        // Returning here leaves the three status chips as an earlier bind set them.
        if (!result)
            return

        var publishedCount = 0
        var unpublishedCount = 0
        var diffCount = 0

        // Each container adds to exactly one counter; for example, statuses PUBLISHED, PUBLISHED,
        // DIFF give publishedCount 2, unpublishedCount 0 and diffCount 1.
        containers.forEach {
            when (actions.getStatus(it)) {
                ContentStatus.PUBLISHED -> publishedCount++
                ContentStatus.UNPUBLISHED -> unpublishedCount++
                ContentStatus.DIFF -> diffCount++
            }
        }

        // A chip is shown only for a non-zero count; with a count of 2 its text is "2 " followed
        // by the status title, and its icon and tint come from getResStatus for that status.
        if (publishedCount > 0) {
            contentPublished.setGone(false)
            val resStatus = getResStatus(ContentStatus.PUBLISHED)
            contentPublished.text = "$publishedCount " + view.context.getString(resStatus.title)
            contentPublished.setChipIconResource(resStatus.icon.image)
            contentPublished.setChipIconTintResource(resStatus.icon.tint)
        } else
            contentPublished.setGone(true)

        if (unpublishedCount > 0) {
            contentUnpublished.setGone(false)
            val resStatus = getResStatus(ContentStatus.UNPUBLISHED)
            contentUnpublished.text = "$unpublishedCount " + view.context.getString(resStatus.title)
            contentUnpublished.setChipIconResource(resStatus.icon.image)
            contentUnpublished.setChipIconTintResource(resStatus.icon.tint)
        } else
            contentUnpublished.setGone(true)

        if (diffCount > 0) {
            contentDiff.setGone(false)
            val resStatus = getResStatus(ContentStatus.DIFF)
            contentDiff.text = "$diffCount " + " " + view.context.getString(resStatus.title)
            contentDiff.setChipIconResource(resStatus.icon.image)
            contentDiff.setChipIconTintResource(resStatus.icon.tint)
        } else
            contentDiff.setGone(true)

    }


    override fun onClick(v: View?) {

    }


}
