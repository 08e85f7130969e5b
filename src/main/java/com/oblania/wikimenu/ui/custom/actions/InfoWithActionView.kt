/*
 * A status row that inflates an icon, a message and an action button into this LinearLayout and
 * configures them from XML attributes at construction. Setters change them later. The action
 * button hides itself whenever it has neither an icon nor a label. invisible and show animate the
 * visibility change with a top slide run on the parent, so the view must be attached to a
 * ViewGroup parent before they are called.
 */
package com.oblania.wikimenu.ui.custom.actions

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.button.MaterialButton

class InfoWithActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val icon: ImageView

    val message: TextView

    val acction: MaterialButton

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_alert_action, this, true)

        icon = findViewById(R.id.statusIcon)
        message = findViewById(R.id.statusMessageText)
        acction = findViewById(R.id.statusActionButton)

        if (attrs != null) {
            setupAttrs(attrs)
        }
    }

    /**
     * Reads six styleable indices by position: 0 action icon, 1 icon, 2 icon tint colour resource,
     * 3 icon size, 4 message, 5 action label. A 0 resource id means that attribute was not set.
     */
    private fun setupAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoWithActionView, 0, 0)
        val iconAttr = typedArray.getResourceId(1, 0)
        // The fallback is 80 pixels, not dp, and is applied to both width and height so the icon
        // stays square.
        val sizeAttr = typedArray.getDimensionPixelSize(
            3,
            80
        )
        val colorAttr = typedArray.getResourceId(2, 0)
        val actionIcon = typedArray.getResourceId(0, 0)
        val actionLabel =
            typedArray.getResourceId(5, 0)
        val messageAttr =
            typedArray.getResourceId(4, 0)


        icon.setImageResource(iconAttr)
        // The params exist because the layout was inflated attached to this view. They are edited
        // in place during construction, before the first layout pass.
        icon.layoutParams.height = sizeAttr
        icon.layoutParams.width = sizeAttr

        if (colorAttr != 0) {
            icon.setBgResourcesTint(colorAttr)
        }
        // Called even when both ids are 0, which hides the button.
        setActionResources(actionIcon,actionLabel)
        if(messageAttr!= 0){
            setMessage(messageAttr)
        }
        // Important: always recycle the TypedArray when done
        typedArray.recycle()
    }

    // region GENERALS FUNTIONS

    fun setMessage(
        rest: String
    ) {
        message.text = rest
    }

    fun setMessage(
        rest: Int
    ) {
        message.setText(rest)
    }

    fun setIconResources(
        iconDrawable: Int
    ) {
        this.icon.setImageResource(iconDrawable)
    }

    fun setIconTint(
        color: Int
    ) {
        this.icon.setBgResourcesTint(color)
    }

    /**
     * A 0 id clears the matching part instead of setting it. For example, (icon, 0) gives an
     * icon-only button and (0, 0) hides the button entirely.
     */
    fun setActionResources(
        icon: Int = 0,
        label:Int = 0
    ) {
        if (icon != 0) {
            acction.setIconResource(icon)
        } else{
            acction.setIcon(null)
        }
        if (label != 0) {
            acction.setText(label)
        } else{
            acction.text = null
        }
        acction.setGone(icon == 0 && label == 0)
    }

    /**
     * Replaces any earlier listener on the button; setActionGone clears it again.
     */
    fun setOnClickAction(
        listener: () -> Unit
    ) {
        acction.setOnClickListener {
            listener()
        }
    }

    fun setActionGone(
    ) {
        acction.setGone()
        acction.setOnClickListener(null)
    }

    /**
     * Both are colour resource ids: the first fills the button background and the second tints
     * both its icon and its text.
     */
    fun setActionTint(
        @ColorRes resColorButton: Int,
        @ColorRes resColorText: Int
    ) {
        acction.setBackgroundColor(context.getColor(resColorButton))
        acction.setIconTintResource(resColorText)
        acction.setTextColor(context.getColor(resColorText))
    }

    /**
     * With no argument, the parent is used and must be a ViewGroup. The 600 ms slide targets only
     * this view and has to start before the visibility change, so that the next layout is
     * animated.
     */
    private fun transition(
        vGroup: ViewGroup? = null,
    ) {
        val vg = vGroup ?: (this@InfoWithActionView.parent as ViewGroup)
        val transition = Slide(Gravity.TOP).apply {
            duration = 600L
            addTarget(this@InfoWithActionView)
        }
        TransitionManager.beginDelayedTransition(vg, transition)
    }

    /**
     * Returns early when already invisible or gone, so repeated calls do nothing.
     */
    fun invisible() {
        if (this.visibility != VISIBLE) return
        this.transition()
        this.visibility = INVISIBLE
    }

    /**
     * Unlike invisible, there is no early return, so it animates even when already visible.
     */
    fun show() {
        this.transition()
        this.visibility = VISIBLE
    }

    // endregion
}
