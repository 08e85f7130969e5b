/*
 * Collects small view helpers for tinting, visibility toggles with fade or slide transitions,
 * enabled-state styling for buttons, link click routing, dp conversion and image loading with
 * Picasso. The transition helpers rely on TransitionManager capturing the scene before the next
 * visibility change, so setVisibleWithSlideButton changes visibility only after starting the
 * transition, and setFadeTransition must precede the caller's own change.
 */
package com.oblania.wikimenu.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.oblania.wikimenu.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso

/**
 * On ImageView this sets the image tint list, so the drawable content is tinted rather than the
 * background.
 */
fun ImageView.setBgResourcesTint(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
}

fun AutoCompleteTextView.setBgResourcesTint(@ColorRes colorRes: Int) {
    val stateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    backgroundTintList = stateList
}

fun TextInputEditText.setBgResourcesTint(@ColorRes colorRes: Int) {
    val stateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    backgroundTintList = stateList
}

/**
 * Tints ImageView Icon with Color Hex
 */
fun ImageView.setTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * Sets View Gone, default to true
 */
fun View.setGone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Unlike setGone, INVISIBLE keeps the view's layout space while hiding it.
 */
fun View.setInvisible(gone: Boolean = true) {
    visibility = if (gone) View.INVISIBLE else View.VISIBLE
}

/**
 * Sets View Visible or Gone, default to true, show view
 */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Sets View to Fade Transition. Should be called before changing visbility
 */
fun View.setFadeTransition(vGroup: ViewGroup? = null) {
    // Without vGroup the view's parent is cast to ViewGroup, so the view must be attached to one;
    // the transition targets only this view within that scene.
    val viewGroup = vGroup ?: parent as ViewGroup
    val transition = Fade().apply {
        duration = 600
        addTarget(this@setFadeTransition)
    }
    // beginDelayedTransition captures the current state and animates the next layout change, which
    // is why visibility must change after this call.
    TransitionManager.beginDelayedTransition(viewGroup, transition)
}

/**
 * Animates View visibility with Slide Animation
 */
fun View.setVisibleWithSlideButton(visible: Boolean, vGroup: ViewGroup? = null) {
    val viewGroup = vGroup ?: parent as ViewGroup
    val transition = Slide(Gravity.BOTTOM).apply {
        duration = 600
        addTarget(this@setVisibleWithSlideButton)
    }
    // Starting the transition before setVisible lets the slide animate that change; in the reverse
    // order the view would switch without animation.
    TransitionManager.beginDelayedTransition(viewGroup, transition)
    setVisible(visible)
}

fun Activity.getRootView(): View {
    return findViewById<View>(android.R.id.content)
}

val Activity.rootView: View
    /**
     * JvmName keeps this getter from clashing on the JVM with the getRootView function, which
     * would compile to the same signature.
     */
    @JvmName("rootViewOf") get() = getRootView()

/**
 * True while the view is visible; false hides it as gone.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * INVISIBLE reads as false here, while setting false yields GONE; the JvmName avoids a
     * signature clash with the setVisible function.
     */
    @JvmName("visibleOf") set(value) = setVisible(value)

/**
 * Hides the view (gone) or shows it with the slide of setVisibleWithSlideButton.
 */
fun View.setGoneWithSlideButton(gone: Boolean, vGroup: ViewGroup? = null) {
    setVisibleWithSlideButton(!gone, vGroup)
}

/**
 * Sets the icon size of one item of the bar, e.g. to make the middle action stand out.
 */
fun BottomNavigationView.resizeIcon(index: Int, sizeDp: Float) {
    // Child 0 is expected to be the menu view holding the item views; a wrong index or a different
    // layout makes the method return without change.
    val item = (getChildAt(0) as? ViewGroup)?.getChildAt(index) as? NavigationBarItemView ?: return
    // Converts dp to pixels, for example 32 dp at density 2.0 gives 64 px.
    item.setIconSize((sizeDp * resources.displayMetrics.density).toInt())
}

fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val linkSpannable = SpannableStringBuilder.valueOf(text)
    val urls = linkSpannable.getSpans(0, linkSpannable.length, URLSpan::class.java)
    urls.forEach { span ->
        val callback = object: ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(span.url)
            }
        }
        // Each URLSpan is replaced by a ClickableSpan over the same range that hands the URL to
        // onClicked; with no callback a click does nothing, since the original span is removed.
        linkSpannable.setSpan(callback, linkSpannable.getSpanStart(span), linkSpannable.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        linkSpannable.removeSpan(span)
    }
    text = linkSpannable
    // LinkMovementMethod is what dispatches taps to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}


fun MaterialToolbar.setTintIcons(@ColorRes colorRes: Int) {
    for (i in 0 until menu.size()) {
        menu.getItem(i).icon?.setTint(ContextCompat.getColor(context, colorRes))
    }
    // Items of the overflow submenu are not reached by the top-level loop, so they are tinted
    // separately.
    menu.findItem(R.id.overflow)?.subMenu?.let {
        for (i in 0 until it.size()) {
            it.getItem(i).icon?.setTint(ContextCompat.getColor(context, colorRes))
        }
    }
}

fun ExtendedFloatingActionButton.setExtendedEnable(enable: Boolean, hide: Boolean = false) {
    isEnabled = enable
    // Enabling extends the button but does not call show, so a button hidden earlier stays hidden;
    // disabling hides it only when hide is true.
    if (isEnabled) {
        setBackgroundColor(context.getColor(R.color.colorAccent))
        extend()
    } else {
        setBackgroundColor(context.getColor(R.color.colorDisable))
        if (hide) hide()
    }
}


fun MaterialButton.setAccentEnable(enable: Boolean) {
    isEnabled = enable
    if (isEnabled) setBackgroundColor(context.getColor(R.color.colorAccent)) else setBackgroundColor(context.getColor(R.color.colorDisable))
}

fun MaterialButton.setAlertEnable(enable: Boolean) {
    isEnabled = enable
    if (isEnabled) setBackgroundColor(context.getColor(R.color.colorAlert)) else setBackgroundColor(context.getColor(R.color.colorDisable))
}

fun MaterialButton.setTextPrimaryEnable(enable: Boolean) {
    isEnabled = enable
    if (isEnabled) setTextColor(context.getColor(R.color.colorPrimary)) else setTextColor(context.getColor(R.color.colorDisable))
}

fun MaterialButton.setTextGrayEnable(enable: Boolean) {
    isEnabled = enable
    if (isEnabled) {
        setTextColor(context.getColor(R.color.colorText))
        setIconTintResource(R.color.colorText)
    } else {
        setTextColor(context.getColor(R.color.colorDisable))
        setIconTintResource(R.color.colorDisable)
    }
}

/**
 * Returns a Float, for example 16 dp at density 3.0 gives 48f.
 */
fun Context.toPixel(dp: Int) = dp * resources.displayMetrics.density

fun TextInputEditText.setMultilineTextNextAction(lines: Int) {
    imeOptions = EditorInfo.IME_ACTION_NEXT
    // Plain text without the multiline flag makes the keyboard offer the Next action rather than
    // Enter, while maxLines caps how many lines the field shows.
    setRawInputType(InputType.TYPE_CLASS_TEXT)
    maxLines = lines
}

fun TextView.setRequired(requires: Boolean) {
    // Every asterisk is stripped first, so repeated calls add at most one leading marker: with
    // requires true, "Name*" becomes "*Name". Going through toString drops any spans.
    val clean = text.toString().replace("*", "")
    text = if (requires) {
        "*$clean"
    } else {
        clean
    }
}

/**
 * Set Image url, with resource for placeholder and error icon
 */
fun ImageView.setImage(url: String?, @DrawableRes resource: Int) {
    // A null or empty url skips Picasso and shows the resource directly; otherwise the resource
    // serves as both placeholder and error image.
    if (!url.isNullOrEmpty()) {
        Picasso.get().load(url).placeholder(resource).error(resource).into(this)
    } else {
        setImageResource(resource)
    }
}
