/*
 * Shows a dimmed overlay with a clear circle and a pulsing ring around a chosen view, plus a help
 * card with title, message, button and a "show again" checkbox. Callers chain the setters (reset,
 * text, dp offsets, radius limits), then call setTarget or one of the set*ToTarget helpers, which
 * slide the overlay in and register it as a layout listener on the target. Each layout pass then
 * goes onGlobalLayout, notifyChanges, drawShowcase, which picks the card's corner, repaints the
 * background bitmap and moves the ring. close() slides the overlay out, unregisters the listener
 * and reports the checkbox state to the callback.
 */
package com.oblania.wikimenu.features.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

class ShowCaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Declared and settable from outside but not read by any code in this class.
     */
    lateinit var helpPreferences: HelpPreferencesDataSource
    private var target: View? = null
    private var bitmap: Bitmap? = null
    private var widthOld = -1
    private var heightOld = -1
    private var offsetX = 0f
    private var offsetY = 0f
    private var offsetRadius = 0f
    private var maxRadius = Float.MAX_VALUE
    private var bgOffsetX = 0
    private var bgOffsetY = 0
    /**
     * Target position used for the last repaint; the -1 start values make the first layout pass
     * draw.
     */
    private var targetX = -1f
    private var targetY = -1f
    /**
     * True when the ring centre lies right of this view's middle; the card then goes to the start
     * side, opposite the target.
     */
    private var gravityStart = false
    /**
     * True when the ring centre lies below this view's middle; the card then goes to the top.
     */
    private var gravityTop = false
    private var maskColor: Int = 0
    private var fadeAnimationDuration: Long = 0
    /**
     * CLEAR xfermode makes every pixel it paints fully transparent, which punches the hole in the
     * mask; -0x1 is opaque white.
     */
    private val eraser = Paint()
    private val backgroundPaint = Paint()

    private val helpDialog: LinearLayout
    private val title: TextView
    private val message: TextView
    private val action: MaterialButton
    private val focus: ImageView
    private val showAgain: CheckBox
    private var hideCallback: ((Boolean) -> Unit)? = null

    init {
        // Makes the view draw its own content, which LinearLayout skips by default.
        setWillNotDraw(false)

        maskColor = Constants.DEFAULT_MASK_COLOR
        fadeAnimationDuration = Constants.DEFAULT_FADE_DURATION

        eraser.color = -0x1
        eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        eraser.flags = Paint.ANTI_ALIAS_FLAG

        backgroundPaint.color = -0x1
        backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG

        val rootView = LayoutInflater.from(context).inflate(R.layout.custom_showcase, this, true)

        helpDialog = rootView.findViewById(R.id.helpDialog)
        title = rootView.findViewById(R.id.helpTitle)
        message = rootView.findViewById(R.id.helpMessage)
        action = rootView.findViewById(R.id.helpAction)
        focus = rootView.findViewById(R.id.helpFocus)
        showAgain = rootView.findViewById(R.id.helpCheckbox)

        action.setOnClickListener {
            close()
        }
        // A click listener makes the overlay clickable, so taps on the dimmed area stop here and
        // only log.
        rootView.setOnClickListener {
            Log.d("showcase", "Onclick view")
        }
        // The ring stays hidden until the first drawShowcase shows it.
        focus.setGone(true)
    }

    fun isShowed() = target != null

    /**
     * Runs the callback last, after the target is cleared, so isShowed() is already false inside
     * it.
     */
    fun close() {
        val direction = if (gravityTop) Gravity.BOTTOM else Gravity.TOP

        val transition = Slide(direction)
        transition.addTarget(this)
        transition.duration = 500

        // parent must be a ViewGroup, so the overlay has to be attached before close() or
        // setTarget().
        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        visibility = GONE
        focus.setGone(true)
        // Stopping the pulse here lets setFocusImage start a fresh one the next time a target is
        // shown.
        focus.animation?.cancel()
        focus.animation = null
        target?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        target = null
        hideCallback?.invoke(showAgain.isChecked)
    }

    private fun getBackgroundFromTarget(target: View): Bitmap? {
        val cX = getXFocus(target)
        val cY = getYFocus(target)
        val radius = getRadiusFocus(target)

        // Recycles the previous bitmap so that only one full-size mask is kept at a time.
        bitmap?.recycle()
        // Uses this view's measured size; notifyChanges returns early at zero width or height,
        // which createBitmap would reject.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) ?: return null
        val canvas = Canvas(bitmap!!)
        // CLEAR ignores the colour and wipes the bitmap to transparent before the mask colour is
        // laid on.
        canvas.drawColor(Color.BLUE, PorterDuff.Mode.CLEAR)
        canvas.drawColor(maskColor)
        canvas.drawCircle(cX, cY, radius, eraser)
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        drawBackground(canvas)
        return bitmap
    }

    /**
     * Draws a white disc whose radius equals the view width, centred horizontally plus bgOffsetX
     * and on the edge where the card sits. Example: 1080x1920, no offsets, gravityTop false gives
     * centre (540, 1920), covering roughly the bottom 1080 px behind a bottom card.
     */
    private fun drawBackground(canvas: Canvas) {
        val radius = width.toFloat()
        var cX = 0
        var cY = 0
        if (!gravityTop && !gravityStart) {
            cX = width / 2 + bgOffsetX
            cY = height + bgOffsetY
        } else if (gravityTop && !gravityStart) {
            cX = width / 2 + bgOffsetX
            cY = 0 + bgOffsetY
        } else if (!gravityTop && gravityStart) {
            cX = width / 2 + bgOffsetX
            cY = height + bgOffsetY
        } else if (gravityTop && gravityStart) {
            cX = width / 2 + bgOffsetX
            cY = 0 + bgOffsetY
        }
        canvas.drawCircle(cX.toFloat(), cY.toFloat(), radius, backgroundPaint)
    }

    private fun notifyChanges(target: View) {
        Log.d("showcase", "notifyChanges")
        // Skips the repaint when the target has not moved and the pulse is already running.
        if (target.x == targetX && target.y == targetY && focus.animation != null) {
            return

        }
        if (width == 0 || height == 0) return
        targetY = target.y
        targetX = target.x
        drawShowcase(target)
    }

    private fun drawShowcase(target: View) {
        // Gravity must be set first, because drawBackground reads gravityTop and gravityStart.
        setGravityFromTarget(target)
        val bitmap = getBackgroundFromTarget(target) ?: return
        setFocusImage(target)
        background = BitmapDrawable(context.resources, bitmap)
        widthOld = width
        heightOld = height
    }

    private fun setFocusImage(target: View) {
        val cX = getXFocus(target)
        val cY = getYFocus(target)
        val radius = getRadiusFocus(target)
        // Places the ring's square so its centre is (cX, cY) and its side is the circle's
        // diameter, truncated to whole pixels.
        focus.x = cX - radius
        focus.y = cY - radius
        val size = (radius * 2).toInt()
        focus.layoutParams.height = size
        focus.layoutParams.width = size
        // Starts the pulse only once, so later layout passes move the ring without restarting it.
        if (focus.animation == null) {
            focus.setGone(false)
            val scaleAnimation = getScaleAnimation(cX, cY)
            focus.startAnimation(scaleAnimation)
        }
    }

    /**
     * Pulses between 1.1x and 1.5x around the ring's own centre, reversing forever with a 1 s
     * half-cycle.
     */
    private fun getScaleAnimation(cX: Float, cY: Float): ScaleAnimation {
        val scale = 1.1f
        val maxScale = 1.5f
        val scaleAnimation =
            ScaleAnimation(
                scale,
                maxScale,
                scale,
                maxScale,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                duration = 1000L
            }
        return scaleAnimation
    }

    /**
     * Same centre formula as getXFocus/getYFocus. Example: this width 1080, height 1920, target x
     * 700, width 100, y 300, no offsets gives (750, 300), so gravityStart is true and gravityTop
     * false, leading to setBottomStart.
     */
    fun setGravityFromTarget(targetView: View) {
        val dialogY = targetView.y + offsetY
        val dialogX = targetView.x + (targetView.width / 2) + offsetX
        val halfScreenWidth = this.width / 2
        val halfScreenHeight = this.height / 2

        gravityStart = dialogX > halfScreenWidth
        gravityTop = dialogY > halfScreenHeight

        when {
            !gravityTop && !gravityStart -> setBottomEnd()
            !gravityTop && gravityStart -> setBottomStart()
            gravityTop && !gravityStart -> setTopEnd()
            gravityTop && gravityStart -> setTopStart()
        }
    }

    /**
     * The cast requires helpDialog to sit directly in a CoordinatorLayout; text alignment follows
     * the card's side.
     */
    private fun setTopEnd() {
        val params = helpDialog.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.END
        helpDialog.layoutParams = params
        helpDialog.gravity = Gravity.END
        title.gravity = Gravity.END
        message.gravity = Gravity.END
    }

    fun setTopStart() {
        val params = helpDialog.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.START
        helpDialog.layoutParams = params
        helpDialog.gravity = Gravity.START
        title.gravity = Gravity.START
        message.gravity = Gravity.START
    }

    fun setBottomStart() {
        val params = helpDialog.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.BOTTOM or Gravity.START
        helpDialog.layoutParams = params
        helpDialog.gravity = Gravity.START
        title.gravity = Gravity.START
        message.gravity = Gravity.START
    }

    private fun setBottomEnd() {
        val params = helpDialog.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.BOTTOM or Gravity.START
        params.gravity = Gravity.BOTTOM or Gravity.END
        helpDialog.layoutParams = params
        helpDialog.gravity = Gravity.END
        title.gravity = Gravity.END
        message.gravity = Gravity.END
    }

    /**
     * offsetY is added to the target's top edge, so with no offset the ring centre is on the
     * target's top edge.
     */
    private fun getYFocus(target: View) = target.y + offsetY

    /**
     * Integer halving: a target 81 px wide at x 100 gives 140 plus offsetX.
     */
    private fun getXFocus(target: View) = target.x + (target.width / 2) + offsetX

    /**
     * Half the target width plus offsetRadius, capped at maxRadius; a 100 px target with
     * offsetRadius 12 px and maxRadius 40 px gives 40.
     */
    private fun getRadiusFocus(target: View) =
        (target.width / 2f + offsetRadius).let { if (it < maxRadius) it else maxRadius }


    private val wWindows: Int
        get() = context.resources.displayMetrics.widthPixels

    private val hWindows: Int
        get() = context.resources.displayMetrics.heightPixels

    /**
     * Fires on every layout pass of the target's view tree; it redraws only while this overlay is
     * visible and has a target.
     */
    override fun onGlobalLayout() {
        if (visibility == VISIBLE && target != null) {
            notifyChanges(target!!)
        }
    }

    /**
     * Clears the offsets and radius limits, and shows and checks the checkbox.
     */
    fun reset(): ShowCaseView {
        this.offsetX = 0f
        this.offsetY = 0f
        this.bgOffsetX = 0
        this.bgOffsetY = 0
        this.maxRadius = Float.MAX_VALUE
        this.offsetRadius = 0f
        setShowAgain(true)
        return this
    }

    fun setTitle(title: Int): ShowCaseView {
        this.title.text = context.getString(title)
        return this
    }

    fun setMessage(message: Int): ShowCaseView {
        this.message.text = context.getString(message)
        return this
    }

    fun setShowAgain(visible: Boolean): ShowCaseView {
        this.showAgain.setGone(!visible)
        // Always re-checks the box, so the callback receives true unless the user unticks it.
        this.showAgain.isChecked = true
        return this
    }

    fun setOffset(offsetX: Int, offsetY: Int): ShowCaseView {
        // Values are in dp and scaled to pixels; at density 2.75, 10 dp becomes 27.5 px.
        this.offsetX = offsetX * this.context.resources.displayMetrics.density
        this.offsetY = offsetY * this.context.resources.displayMetrics.density
        return this
    }

    fun setBgOffset(offsetX: Int, offsetY: Int): ShowCaseView {
        // X is rounded and Y truncated; 3 dp at density 2.75 is 8.25, giving 8 for both.
        this.bgOffsetX = (offsetX * context.resources.displayMetrics.density).roundToInt()
        this.bgOffsetY = (offsetY * context.resources.displayMetrics.density).toInt()
        return this
    }

    fun setMaxRadius(maxRadius: Int): ShowCaseView {
        this.maxRadius = maxRadius * context.resources.displayMetrics.density
        return this
    }

    fun setOffsetRadius(offsetRadius: Int): ShowCaseView {
        this.offsetRadius = offsetRadius * context.resources.displayMetrics.density
        return this
    }

    fun setTarget(target: View, callback: ((Boolean) -> Unit)? = null) {
        // Repeating the current target changes nothing, and the earlier callback is kept.
        if (target == this.target) {
            return
        }
        this.hideCallback = callback
        this.target = target
        // Compares the ring centre with half the display height rather than this view's own
        // height; the overlay slides from the top for targets in the upper half.
        val direction = if (this.getYFocus(target) < this.hWindows / 2) {
            Gravity.TOP
        } else {
            Gravity.BOTTOM
        }
        val transition = Slide(direction)
        transition.addTarget(this)
        transition.duration = 500

        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        visibility = VISIBLE
        // Registering here drives the first draw; close() removes the same listener.
        target.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun setCenterToTarget(
        target: View,
        offsetX: Int,
        offsetY: Int,
        callback: ((Boolean) -> Unit)? = null
    ): ShowCaseView {
        val scaleOffsetX = offsetX * context.resources.displayMetrics.density
        val scaleOffsetY = offsetY * context.resources.displayMetrics.density

        this.offsetX = scaleOffsetX
        // getYFocus adds this to target.y, so half the height puts the ring centre at the target's
        // middle; a 48 px high target gives 24 px before the dp offset.
        this.offsetY = (target.height / 2) + scaleOffsetY
        setTarget(target, callback)

        return this
    }

    fun setRightToTarget(
        target: View,
        offsetX: Int,
        offsetY: Int,
        callback: ((Boolean) -> Unit)? = null
    ): ShowCaseView {
        val scaleOffsetX = offsetX * context.resources.displayMetrics.density
        val scaleOffsetY = offsetY * context.resources.displayMetrics.density

        // getXFocus already adds half the width, so this extra half moves the centre to the
        // target's right edge.
        this.offsetX = (target.width / 2f) + scaleOffsetX
        this.offsetY = scaleOffsetY
        setTarget(target, callback)

        return this
    }

    fun setMiddleBottomToTarget(
        target: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        callback: ((Boolean) -> Unit)? = null
    ): ShowCaseView {
        val scaleOffsetX = offsetX * context.resources.displayMetrics.density
        val scaleOffsetY = offsetY * context.resources.displayMetrics.density

        this.offsetX = scaleOffsetX
        // Puts the ring centre three quarters of the way down the target; integer maths, so a 50
        // px high target gives 37.
        this.offsetY = (target.height * 3 / 4) + scaleOffsetY
        setTarget(target, callback)

        return this
    }

    fun setLeftToTarget(
        target: View,
        offsetX: Int,
        offsetY: Int,
        callback: ((Boolean) -> Unit)? = null
    ): ShowCaseView {
        val scaleOffsetX = offsetX * context.resources.displayMetrics.density
        val scaleOffsetY = offsetY * context.resources.displayMetrics.density

        // Cancels the half width getXFocus adds, putting the centre on the target's left edge.
        this.offsetX = (-target.width / 2f) + scaleOffsetX
        this.offsetY = scaleOffsetY
        setTarget(target, callback)

        return this
    }

}
