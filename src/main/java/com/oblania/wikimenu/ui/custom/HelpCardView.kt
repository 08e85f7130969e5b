/*
 * Help card that temporarily takes over a screen. Each public showHelp variant first resets the
 * shared views through visible(), then sets the icon, message and OK-button text and icon for its
 * topic. After that, showHelp slides the content view out and pins the toolbar. Pressing OK or
 * Cancel reverses this, fades the card out and reports the choice plus the checkbox state. The
 * toolbar and content properties must be assigned before any showHelp or hide call.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setGoneWithSlideButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class HelpCardView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

	/**
	 * Its layoutParams must be AppBarLayout.LayoutParams, because setCollFlags casts them to that
	 * type.
	 */
	lateinit var toolbar: MaterialToolbar
	/**
	 * View that slides out while help is shown and slides back when the card is dismissed or
	 * hidden.
	 */
	lateinit var content: View

	init {
		LayoutInflater.from(context).inflate(R.layout.custom_help_card, this, true)
	}


	/**
	 * Each call replaces the click listeners on both buttons, so only the latest topic's callback
	 * fires. The checkbox is read at click time, including when showHelpNew has hidden it.
	 */
	private fun setOnActionListener(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		findViewById<MaterialButton>(R.id.okButton).setOnClickListener {
			val box = findViewById<CheckBox>(R.id.checkbox)
			listener(true, box.isChecked)
		}
		findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
			val box = findViewById<CheckBox>(R.id.checkbox)
			listener(false, box.isChecked)
		}
	}


	fun showHelpNew(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		showHelpNew()
		showHelp(listener)
	}

	/**
	 * Calls visible() first and then re-hides the checkbox and icon card and shows the large
	 * image; in the reverse order, visible() would undo these overrides.
	 */
	private fun showHelpNew() {
		visible()
		findViewById<CheckBox>(R.id.checkbox).setGone(true)
		findViewById<MaterialCardView>(R.id.imageIconCard).setGone(true)
		findViewById<AppCompatImageView>(R.id.imageHelp).setGone(false)
		findViewById<AppCompatImageView>(R.id.imageHelp).setImageResource(R.drawable.image_content_menu_help)
		findViewById<MaterialButton>(R.id.okButton).setText(R.string.action_getting_started)
		// Icon id 0 clears any icon a previous topic left on the button.
		findViewById<MaterialButton>(R.id.okButton).setIconResource(0)
		findViewById<TextView>(R.id.messageText).setText(R.string.help_new_menu)
	}


	fun showHelpLocation(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		showHelpLocation()
		showHelp(listener)
	}

	fun showHelpLocation() {
		visible()
		findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(R.drawable.ic_location_24px)
		findViewById<TextView>(R.id.messageText).setText(R.string.help_add_location)
		findViewById<MaterialButton>(R.id.okButton).setText(R.string.action_new_location)
		findViewById<MaterialButton>(R.id.okButton).setIconResource(R.drawable.ic_location_24px)
	}

	fun showHelpCategory(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		showHelpCategory()
		showHelp(listener)
	}

	private fun showHelpCategory() {
		visible()
		findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(R.drawable.ic_category_black_48dp)
		findViewById<MaterialButton>(R.id.okButton).setText(R.string.action_new_category)
		findViewById<MaterialButton>(R.id.okButton).setIconResource(R.drawable.ic_category_black_24dp)
		findViewById<TextView>(R.id.messageText).setText(R.string.help_new_category)
	}

	fun showHelpPreview(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		showHelpPreview()
		showHelp(listener)
	}

	private fun showHelpPreview() {
		visible()
		findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(R.drawable.ic_preview_local_48dp)
		findViewById<MaterialButton>(R.id.okButton).setText(R.string.action_preview_local)
		findViewById<MaterialButton>(R.id.okButton).setIconResource(R.drawable.ic_preview_local_24dp)
		findViewById<TextView>(R.id.messageText).setText(R.string.help_preview_local)
	}

	fun showHelpPublish(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		showHelpPublish()
		showHelp(listener)
	}

	private fun showHelpPublish() {
		visible()
		findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(R.drawable.ic_cloud_upload_black_48dp)
		findViewById<MaterialButton>(R.id.okButton).setText(R.string.action_publish)
		findViewById<MaterialButton>(R.id.okButton).setIconResource(R.drawable.ic_cloud_upload_black_24dp)
		findViewById<TextView>(R.id.messageText).setText(R.string.help_publish)
	}


	fun showHelpPublished(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		this.visible()
		findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(R.drawable.ic_cloud_done_black_48dp)
		findViewById<MaterialButton>(R.id.okButton).setText(R.string.label_qr_see_code_now)
		findViewById<MaterialButton>(R.id.okButton).setIconResource(0)
		findViewById<TextView>(R.id.messageText).setText(R.string.help_published)
		showHelp(listener)
	}

	/**
	 * On dismissal the content slides back, toolbar scrolling is restored and the card fades out;
	 * only then is the caller's listener invoked.
	 */
	private fun showHelp(listener: (continueAction: Boolean, setSeen: Boolean) -> Unit) {
		this.content.setGoneWithSlideButton(true)
		this.setCollFlags(false)
		this.setOnActionListener { continueAction, setSeen ->
			this.content.setGoneWithSlideButton(false)
			this.setCollFlags(true)
			this.gone()
			listener(continueAction, setSeen)
		}
	}


	// Toggles whether the toolbar scrolls away with the content
	private fun setCollFlags(scroll: Boolean) {
		// The new flags take effect only because layoutParams is reassigned afterwards. Flags 0
		// keep the toolbar fixed while help is shown, while SCROLL with ENTER_ALWAYS lets it
		// scroll away and return.
		val params = toolbar.layoutParams as AppBarLayout.LayoutParams
		if (scroll) {
			params.scrollFlags =
					AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
		} else {
			params.scrollFlags = 0
		}
		toolbar.layoutParams = params
	}

	fun gone() {
		transition(this.parent as ViewGroup?)
		this.visibility = GONE
	}

	fun visible() {
		findViewById<AppCompatImageView>(R.id.imageHelp).setGone(true)
		findViewById<CheckBox>(R.id.checkbox).setGone(false)
		findViewById<MaterialButton>(R.id.cancelButton).setGone(false)
		findViewById<MaterialCardView>(R.id.imageIconCard).setGone(false)
		transition(this.parent as ViewGroup?)
		this.visibility = VISIBLE
	}


	/**
	 * With no group given, this falls back to the parent, so the card must sit inside a ViewGroup.
	 * The 600 ms fade targets only this card, and it must begin before the visibility change for
	 * that change to be animated.
	 */
	private fun transition(vGroup: ViewGroup? = null) {
		val transitionsContainer = vGroup ?: this.parent as ViewGroup
		val transition: Transition = Fade().apply {
			duration = 600
			addTarget(this@HelpCardView)
		}
		TransitionManager.beginDelayedTransition(
				transitionsContainer as ViewGroup,
				transition
		)
	}

	/**
	 * Dismisses without invoking any listener: the card fades out and the content slides back,
	 * while the toolbar scroll flags are left unchanged.
	 */
	fun hide() {

		this.gone()
		this.content.setGoneWithSlideButton(false)
	}
}
