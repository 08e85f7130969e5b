/*
 * Binds one container card. bindItem chooses which overflow entries to show and marks cards
 * without a location. It then sends menus to binMenu and banners to binBanner, which fill the
 * name, the type icon and text, and a status chip from the matching action controller. Menus also
 * show a page number that findPage works out from the whole list. Only a PUBLISHED or DIFF status
 * exposes the hide action and the visibility chip.
 */
package com.oblania.wikimenu.features.home

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.MenuEntityType
import com.oblania.wikimenu.features.banner.BannerActionController
import com.oblania.wikimenu.features.menu.MenuActionsController
import com.oblania.wikimenu.ui.getResStatus
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip

class ContentHolder(view: View) : ItemHolder<ContainerEntity>(view) {

    private val card = view.findViewById<CardView>(R.id.contentCard)
    private val contentTypeText = view.findViewById<TextView>(R.id.boxStatusText)
    private val contentTypeIcon = view.findViewById<ImageView>(R.id.boxStatusIcon)
    private val statusChip = view.findViewById<Chip>(R.id.contentStatus)
    private val visibilityChip = view.findViewById<Chip>(R.id.contentVisibility)
    private val notLocationChip = view.findViewById<Chip>(R.id.contentNotLocation)
    private val contentId = view.findViewById<TextView>(R.id.contentId)
    private val toolbar = view.findViewById<MaterialToolbar>(R.id.contentToolbar)

    init {
        // Tinting runs once, when the holder is created, not on every bind.
        setToolbarTintIcons(toolbar, R.color.colorIcon)
    }

    // Page number of the menu among the published menus, starting at 1
    private fun findPage(
        listContainers: List<ContainerEntity>,
        container: ContainerEntity
    ): String {
        // Keeps published menus in list order and numbers them from 1 on copies. For example, with
        // [menu A published, banner, menu B unpublished, menu C published], A gets 1 and C gets 2,
        // while B is not found.
        val pos = listContainers.filter { it.type == ContentType.Menu && it.published }
            .mapIndexed { index, it -> it.copy(position = index + 1) }
            .find { it.id == container.id }

        // An unpublished menu is not found, so the label falls back to a single space.
        return pos?.position?.toString() ?: " "

    }


    override fun bindItem(
        list: List<ContainerEntity>,
        position: Int,
        onClickListener: (Int) -> Unit,
        onMoreListener: (MenuItem, Int) -> Boolean
    ) {
        val container = list[position]
        // The !! calls require the toolbar's menu to have an overflow item with a submenu; without
        // one, this line throws.
        val itemMore = toolbar.menu.findItem(R.id.overflow)!!
        val itemHide = itemMore.subMenu!!.findItem(R.id.actionHide)
        val itemExport = itemMore.subMenu!!.findItem(R.id.actionExportContent)
        val itemApply = itemMore.subMenu!!.findItem(R.id.actionDeleteContent)
        // Export is offered only for menus, and delete only while the container is unpublished.
        itemExport.isVisible = container.type == ContentType.Menu
        itemApply.isVisible = !container.published

        // A hidden container gets the show action and a visible one gets the hide action.
        when (container.isHide()) {
            true -> {
                itemHide.setIcon(R.drawable.ic_baseline_visibility_24)
                itemHide.setTitle(R.string.label_show_content)
                itemHide.icon?.setTint(view.context.getColor(R.color.colorIcon))
            }
            false -> {
                itemHide.setIcon(R.drawable.ic_baseline_visibility_off_24)
                itemHide.setTitle(R.string.label_hide_content)
                itemHide.icon?.setTint(view.context.getColor(R.color.colorIcon))
            }
        }

        // The chip appears when the location is null or its id is null or empty.
        setVisible(
            notLocationChip,
            container.location == null || container.location?.id.isNullOrEmpty()
        )


        //status of content
        if (container.type == ContentType.Menu) {
            val pos = findPage(list, container)
            binMenu(container, itemHide, pos)
        } else if (container.type == ContentType.Banner) {
            binBanner(container, itemHide)
        }

        // Listeners are replaced on every bind, so a recycled view reports the position it was
        // last bound to.
        card.setOnClickListener { onClickListener(position) }

        toolbar.setOnMenuItemClickListener {
            onMoreListener(it, position)
        }
    }

    private fun binMenu(
        container: ContainerEntity,
        itemHide: MenuItem,
        page: String
    ) {
        contentId.text = container.name
        // Content that is null or not a MenuEntity gets the page icon, like any menu that is not
        // SERVICES.
        val menu = container.content as? MenuEntity
        if (menu?.type == MenuEntityType.SERVICES) {
            contentTypeIcon.setImageResource(R.drawable.ic_services)
        } else {
            contentTypeIcon.setImageResource(R.drawable.ic_page)
        }
        contentTypeText.text = "${view.context.getString(R.string.label_page)} $page"
        // A new controller is built on each bind only to compute the status, which getResStatus
        // maps to the chip's tint, title and icon.
        val status = MenuActionsController().getStatus(container)
        val resStatus = getResStatus(status)


        statusChip.apply {
            setChipIconTintResource(resStatus.icon.tint)
            setText(resStatus.title)
            setChipIconResource(resStatus.icon.image)
        }
        // For PUBLISHED or DIFF, setGone hides the visibility chip unless the container is hidden.
        // Every other status hides both the chip and the hide action.
        when (status) {
            ContentStatus.PUBLISHED,
            ContentStatus.DIFF -> {
                setGone(visibilityChip, !container.isHide())
                itemHide.isVisible = true
            }
            else -> {
                setGone(visibilityChip, true)
                itemHide.isVisible = false
            }
        }

    }

    /**
     * Works like binMenu for banners, with a fixed icon and label, the status from
     * BannerActionController, and no page number.
     */
    private fun binBanner(container: ContainerEntity, itemHide: MenuItem) {
        contentId.text = container.name
        contentTypeIcon.setImageResource(R.drawable.ic_baseline_subtitles_24)
        contentTypeText.setText(R.string.label_banner)
        val status = BannerActionController().getStatus(container)
        val resStatus = getResStatus(status)

        statusChip.apply {
            setChipIconTintResource(resStatus.icon.tint)
            setText(resStatus.title)
            setChipIconResource(resStatus.icon.image)
        }
        when (status) {
            ContentStatus.PUBLISHED,
            ContentStatus.DIFF -> {
                setGone(visibilityChip, !container.isHide())
                itemHide.isVisible = true
            }
            else -> {
                setGone(visibilityChip, true)
                itemHide.isVisible = false
            }
        }
    }
}
