/*
 * Status row with an icon, a message and an optional action button, inflated from
 * custom_alert_action. XML attributes configure it once during construction, and the public
 * setters change it afterwards. The button is shown only while it has an icon or a label.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setTint
import com.google.android.material.button.MaterialButton

class InfoWithActionView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
) :
		LinearLayout(context, attrs, defStyleAttr) {

	val icon: ImageView
	val message: TextView
	val acction: MaterialButton

	init {
		LayoutInflater.from(context).inflate(R.layout.custom_alert_action, this, true)
		icon = findViewById(R.id.statusIcon)
		message = findViewById(R.id.statusMessageText)
		acction = findViewById(R.id.statusActionButton)
		attrs?.let {
			setupAttrs(attrs)
		}


	}

	/**
	 * Styleable entries are read by position: 1 is the image, 3 the icon size (default 80 px), 2
	 * the tint, 0 the action icon, 5 the action text and 4 the message. A missing id reads as 0,
	 * which skips the tint and the message.
	 */
	private  fun setupAttrs(attrs: AttributeSet) {
		val attributes =
				context.obtainStyledAttributes(attrs, R.styleable.InfoWithActionView, 0, 0)
		@DrawableRes val imageResId =
				attributes.getResourceId(1, 0)
		val dimension =
				attributes.getDimensionPixelSize(3, 80)
		val iconTintResId = attributes.getResourceId(2, 0)

		@DrawableRes val actionIcon =
				attributes.getResourceId(0, 0)

		val actionText =
				attributes.getResourceId(5, 0)
		val stringId = attributes.getResourceId(4, 0)

		// Setting values

		icon.setImageResource(imageResId)
		// The same value is used for height and width, so the icon is square, for example 80 x 80
		// px when unset.
		icon.layoutParams.height = dimension
		icon.layoutParams.width = dimension

		if (iconTintResId !=0 ) icon.setTint(iconTintResId)

		setActionResources(actionIcon, actionText)

		if (stringId !=0)  setMessage(stringId)

		// Recycle the TypedArray
		attributes.recycle()
	}


	fun setMessage(rest: String) {
		message.text = rest
	}

	fun setMessage(rest: Int) {
		this.message.setText(rest)
	}

	fun setIconResources(iconDrawable: Int) {
		icon.setImageResource(iconDrawable)
	}

	fun setIconTint(color: Int) {
		icon.setTint(color)
	}

	/**
	 * An id of 0 clears that part of the button. The button is gone only when both ids are 0, so
	 * (icon, 0) gives an icon-only button.
	 */
	fun setActionResources(icon: Int = 0, label: Int = 0) {
		if (icon != 0) acction.setIconResource(icon) else acction.icon = null
		if (label != 0) acction.setText(label) else acction.text = null

		this.acction.setGone(icon == 0 && label == 0)
	}


	fun setOnClickAction(listener: () -> Unit) {
		this.acction.setOnClickListener { listener() }
	}


	/**
	 * Also clears the listener, so showing the button again needs a new setOnClickAction.
	 */
	fun setActionGone() {
		acction.setGone()
		acction.setOnClickListener(null)
	}


	/**
	 * Both arguments are color resource ids, resolved with getColor for the background and text.
	 */
	fun setActionTint(colorButton: Int, colorText: Int) {
		acction.setBackgroundColor(this.context.getColor(colorButton))
		acction.setIconTintResource(colorText)
		acction.setTextColor(this.context.getColor(colorText))
	}
}
