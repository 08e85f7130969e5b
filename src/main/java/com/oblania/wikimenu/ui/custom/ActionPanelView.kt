/*
 * A status panel built as a LinearLayout, with a message, a status icon and up to two
 * MaterialButton actions, set from XML attributes or at runtime. init inflates the layout and
 * looks up every child before setupAttrs reads the styleable, so all child references exist when
 * attributes are applied. An empty primary action is passed to setGone and an empty secondary one
 * to setInvisible. hide, invisible and show start a delayed transition on the parent before
 * changing visibility, so the change is animated.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setInvisible
import com.oblania.wikimenu.ui.setTextGrayEnable
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.button.MaterialButton

class ActionPanelView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:
    Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val message: TextView

    val icon: ImageView

    private val actionPrimary: MaterialButton

    private val actionSecondary: MaterialButton

    // The actions container; its visibility comes from the boolean attribute at index 10, which
    // defaults to true.
    private val groupActions: View

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_actions_panel, this, true)
        message = findViewById(R.id.statusMessageText)
        actionPrimary = findViewById(R.id.primaryAction)
        actionSecondary = findViewById(R.id.secondaryAction)
        icon = findViewById(R.id.statusIcon)
        groupActions = findViewById(R.id.groupActions)

        // Attributes are applied only when the view is inflated from XML, and with null attrs the
        // layout's own values stay.
        attrs?.let { setupAttrs(it) }
    }

    private fun setupAttrs(attrs: AttributeSet) {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ActionPanelView, 0, 0)

        // Each index is a position in R.styleable.ActionPanelView, so adding or reordering
        // attributes there changes which value each of these reads returns.
        val isActionEnable = typeArray.getBoolean(10, true)
        setVisible(groupActions, isActionEnable)

        val textStyleStatue = typeArray.getResourceId(7, 0)
        // getResourceId returns the default 0 when the attribute is unset, so the check skips an
        // absent style.
        if (textStyleStatue > 0) {
            message.setTextAppearance(textStyleStatue)
        }

        val imageStatus = typeArray.getResourceId(3, 0)

        // The unset default is 80 raw pixels, not dp, because getDimensionPixelSize returns its
        // default value unchanged.
        val dimen = typeArray.getDimensionPixelSize(4, 80)

        val bgStatus = typeArray.getResourceId(5, 0)

        // The primary icon comes from index 1 and its label from index 8, and when both are 0 the
        // button goes through setGone.
        setActionResourcesPrimary(
            typeArray.getResourceId(1, 0),
            typeArray.getResourceId(8, 0)
        )

        val bgActionPrimary =
            typeArray.getResourceId(0, 0)
        // The value at index 0 is resolved with context.getColor, so it must name a color
        // resource.
        if (bgActionPrimary != 0){
            actionPrimary.setBackgroundColor(context.getColor(bgActionPrimary))
        }
        setActionResourcesSecondary(
            typeArray.getResourceId(
                2,
                0
            ),
            typeArray.getResourceId(9, 0)
        )


        val textStatus = typeArray.getResourceId(6, 0)

        icon.setImageResource(imageStatus)
        // The inflated params object is changed in place, which takes effect because construction
        // comes before the first layout pass.
        icon.layoutParams.height = dimen
        icon.layoutParams.width = dimen

        if (bgStatus != 0) {
            setBgResourcesTint(icon, bgStatus)
        }
        if (textStatus != 0) {
            setMessage(textStatus)
        }
        // Recycled only after the last read, since reading a recycled TypedArray is not allowed.
        typeArray.recycle()
    }

    var status: String = ""

    fun setMessage(rest: String) {
        message.text = rest
    }

    // An Int argument picks this overload and is treated as a string resource id, not as text.
    fun setMessage(@StringRes rest: Int) {
        message.setText(rest)
    }

    fun setIcon(@DrawableRes iconDrawable: Int) {
        icon.setImageResource(iconDrawable)
    }

    fun setIconTint(@ColorRes color: Int) {
        setBgResourcesTint(icon, color)
    }

    // A 0 for either argument clears that part of the button, and the button goes through setGone
    // only when both are 0.
    fun setActionResourcesPrimary(
        @DrawableRes icon: Int = 0,
        @StringRes label: Int = 0
    ) {
        if (icon != 0) {
            actionPrimary.setIconResource(icon)
        } else {
            actionPrimary.icon = null
        }

        if (label != 0) {
            actionPrimary.setText(label)
        } else {
            actionPrimary.text = null
        }
        setGone(actionPrimary, icon == 0 && label == 0)
    }

    fun setActionResourcesSecondary(
        @DrawableRes icon: Int = 0,
        @StringRes label: Int = 0
    ) {
        if (icon != 0) {
            actionSecondary.setIconResource(icon)
        } else {
            actionSecondary.icon = null
        }

        if (label != 0) {
            actionSecondary.setText(label)
        } else {
            actionSecondary.text = null
        }
        setInvisible(actionSecondary, icon == 0 && label == 0)
    }

    // Each call replaces the earlier listener, and setHideActionPrimary and setHideActions clear
    // it by setting null.
    fun setOnClickActionPrimary(listener: (() -> Unit)) {
        actionPrimary.setOnClickListener {
            listener.invoke()
        }
    }

    fun setOnClickActionSecondary(listener: (() -> Unit)) {
        actionSecondary.setOnClickListener {
            listener.invoke()
        }
    }

    fun setHideActionPrimary() {
        setGone(actionPrimary)
        actionPrimary.setOnClickListener(null)
    }

    // Both values are color resource ids, and colorText serves as both the icon tint and the text
    // color.
    fun setActionTint(colorButton: Int, colorText: Int) {
        actionPrimary.setBackgroundColor(context.getColor(colorButton))
        actionPrimary.setIconTintResource(colorText)
        actionPrimary.setTextColor(context.getColor(colorText))
    }

    fun setInvisibleActionSecondary() {
        actionSecondary.visibility = INVISIBLE
        actionSecondary.setOnClickListener(null)
    }

    fun setHideActions() {
        setGone(actionPrimary)
        setGone(actionSecondary)
        actionPrimary.setOnClickListener(null)
        actionSecondary.setOnClickListener(null)
    }

    // The two buttons use different helpers: the primary one uses setAlertEnable and the secondary
    // one uses setTextGrayEnable.
    fun setEnableActions(enable: Boolean) {
        actionPrimary.setAlertEnable(enable)
        actionSecondary.setTextGrayEnable(enable)
    }

    // The panel must have a ViewGroup parent or the cast fails. beginDelayedTransition records the
    // current state, so callers must change visibility after calling this.
    private fun transition(fade: Boolean = false) {
        val parent = parent as ViewGroup
        val transition: Transition = if (!fade)
            Slide(Gravity.TOP)
        else
            Fade()

        transition.apply {
            setDuration(600)
            addTarget(this@ActionPanelView)
        }
        TransitionManager.beginDelayedTransition(parent, transition)
    }

    fun hide() {
        // A panel that is already GONE or INVISIBLE returns at once, so no transition starts for a
        // change that would do nothing.
        if (visibility != View.VISIBLE)
            return
        transition()
        visibility = View.GONE
    }

    fun invisible() {
        if (visibility != View.VISIBLE)
            return
        transition()
        visibility = View.INVISIBLE
    }

    // There is no visibility check here, so each call starts a transition, sliding from the top
    // unless fade is true.
    fun show(fade: Boolean = false) {
        transition(fade)
        visibility = View.VISIBLE
    }
}
