/*
 * Builds the header row for a screen section: a title text, an optional icon inside a card, an
 * older info button and a toolbar whose menu carries action icons. The constructor reads the
 * styled attributes once to fill these in. Afterwards, callers can change the title or icon and
 * attach one toolbar click handler. Menu item ids are converted to and from IconAction values
 * through itemId and toAction. showMenuItem keeps only the matching item visible, which is how the
 * show-more/show-less toggle flips.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class SectionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView
    /**
     * Public and mutable so callers can reach the toolbar and its menu directly; inside the class
     * it is only assigned in init.
     */
    var toolbar: MaterialToolbar
    private val info: MaterialButton

    private val titleIcon: ImageView
    private val titleCard: MaterialCardView

    init {

        // Attaches the layout to this LinearLayout (attachToRoot is true), so the findViewById
        // calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.custom_section_title, this, true)

        this.toolbar = findViewById(R.id.infoToolbar)
        this.info = findViewById(R.id.infoIcon)
        this.titleText = findViewById(R.id.titleText)
        this.titleIcon = findViewById(R.id.titleIcon)
        this.titleCard = findViewById(R.id.titleCard)

        // With no attribute set, nothing below runs: no menu is inflated and each child keeps the
        // visibility it has in the layout.
        if (attrs != null) {
            val attributes: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SectionTitleView, 0, 0
            )

            // getResourceId returns the default 0 for an unset index, so each "> 0" check below
            // means the attribute was supplied; index 7 becomes the title text.
            val titleStringRes = attributes.getResourceId(7, 0)
            if (titleStringRes > 0) {
                titleText.setText(titleStringRes)
            }

            val titleAppereance = attributes.getResourceId(3, 0)
            if (titleAppereance > 0) {
                titleText.setTextAppearance(titleAppereance)
            }

            val titleColor = attributes.getResourceId(4, 0)
            if (titleColor > 0) {
                titleText.setTextColor(context.getColor(titleColor))
            }

            // The icon card is hidden unless index 5 names a drawable.
            val iconResId = attributes.getResourceId(5, 0)
            if (iconResId > 0) {
                titleIcon.setImageResource(iconResId)
                titleCard.setGone(false)
            } else {
                titleCard.setGone(true)
            }

            // This visibility is provisional, because inflateMenu runs afterwards; when a menu
            // resource is present, it shows the toolbar again and hides the info button.
            val action = attributes.getResourceId(0, 0)
            if (action > 0) {
                info.setIconResource(action)
                toolbar.setVisible(false)
            } else {
                info.setGone(true)
            }

            // The divider is shown by default; only an explicit false hides it.
            val showDivider = attributes.getBoolean(1, true)
            if (!showDivider) {
                val divider = findViewById<View>(R.id.titleDivider)
                divider.setGone(true)
            }

            // Falls back to toolbar_title_action when index 2 is absent, so a menu is inflated
            // whenever attrs is non-null, unless the attribute resolves to 0.
            val menu =
                attributes.getResourceId(2, R.menu.toolbar_title_action)
            inflateMenu(menu);

            // Must follow the last read; the TypedArray cannot be used once it is recycled.
            attributes.recycle()

        }
    }

    /**
     * Unhides the info button, which inflateMenu hides whenever a menu was inflated.
     */
    @Deprecated("Use action style")
    fun setOnClickInfo(function: () -> Unit) {
        info.setGone(false)
        info.setOnClickListener {
            function.invoke()
        }
    }

    @Deprecated("Use action style")
    fun setInfoIconResources(res: Int) {
        info.setVisible(res > 0)
        info.setIconResource(res)
    }

    fun setIconTint(res: Int) {
        titleIcon.setBgResourcesTint(res)
    }

    /**
     * A non-positive id hides the card, but it is still passed to setImageResource.
     */
    fun setTitleIconResources(res: Int) {
        titleCard.setVisible(res > 0)
        titleIcon.setImageResource(res)
    }

    fun setTitle(resTitle: Int) {
        titleText.setText(resTitle)
    }

    fun setTitle(resTitle: String) {
        titleText.text = resTitle
    }

    /**
     * The toolbar holds a single menu listener, so this method, setOnClickAction and
     * setOnMoreLessClick each replace it, and only the last one called stays active. Returning
     * true marks the click as handled.
     */
    fun setOnMenuItemClick(function: (item: MenuItem) -> Unit) {
        toolbar.setOnMenuItemClickListener {
            function.invoke(it)
            true
        }
    }


    /**
     * With menuRes 0 the toolbar is hidden and the info button is left as it was. The returned
     * menu is ignored by the caller in init.
     */
    private fun inflateMenu(menuRes: Int): Menu {
        if (menuRes > 0) {
            toolbar.setGone(false)
            toolbar.inflateMenu(menuRes)
            info.setGone(true)
            toolbar.setTintIcons(R.color.colorIcon)
        } else {
            toolbar.setGone(true)
        }
        return toolbar.menu
    }

    /**
     * Shows only the item for action, then reports clicks as IconAction values; toAction throws
     * for an item id outside the five it knows.
     */
    fun setOnClickAction(action: IconAction, function: (iconAction: IconAction) -> Unit) {
        showMenuItem(action)
        toolbar.setOnMenuItemClickListener {
            function.invoke(it.itemId.toAction())
            true
        }
    }

    /**
     * view is the content that the toggle shows or hides, and clicks on other items are consumed
     * without effect. Example: tapping actionShowMore calls showMore, which leaves only
     * actionShowLess visible, shows view and passes true to function.
     */
    fun setOnMoreLessClick(view: View? = null,  function: ((isShowMore: Boolean) -> Unit)? = null) {
        info.setGone(true)
        toolbar.setOnMenuItemClickListener {
            val action = it.itemId.toAction()
            if (action is IconShowMore) {
                showMore(view)
                function?.invoke(true)
            } else if (action is IconShowLess) {
                showLess(view)
                function?.invoke(false)
            }
            true
        }
    }

    fun showMore(view: View? = null) {
        showMenuItem(IconShowLess())
        view?.let { it.setVisible(true) }
    }

    fun showLess(view: View? = null) {
        showMenuItem(IconShowMore())
        view?.let { it.setVisible(false) }
    }

    /**
     * Each item is visible only if its id equals action.itemId(); if the menu has no such item,
     * every item ends up hidden.
     */
    private fun showMenuItem(action: IconAction) {
        val menu: Menu = toolbar.menu
        val count = menu.size()
        for (i in 0 until count) {
            val actionItem = menu.getItem(i)
            actionItem.setVisible(actionItem.itemId == action.itemId())
        }
    }

}
