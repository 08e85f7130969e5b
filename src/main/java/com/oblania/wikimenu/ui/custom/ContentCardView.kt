/*
 * Card that inflates custom_create_content and fills its title, image, description and
 * create-button label from XML attributes. It then exposes the preview and create buttons so
 * callers can attach click handlers. When no attributes are given, the texts and image stay as the
 * layout defines them.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ContentCardView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

	val preview: MaterialButton
	val create: MaterialButton

	init {
		LayoutInflater.from(context).inflate(R.layout.custom_create_content, this, true)

		if (attrs != null) {
			val attributes =
					context.obtainStyledAttributes(attrs, R.styleable.ContentCardView, 0, 0)

			// Styleable entries are read by position: 3 is the title, 2 the description, 0 the
			// button label and 1 the image. A string that is not set falls back to
			// R.string.label_action, and a missing image falls back to the default 100dp drawable.
			@StringRes val label =
					attributes.getResourceId(3,
							R.string.label_action)

			@StringRes val description =
					attributes.getResourceId(2,
							R.string.label_action)

			@StringRes val actionLabel =
					attributes.getResourceId(0,
							R.string.label_action)
			@DrawableRes val imageResId =
					attributes.getResourceId(1,
							R.drawable.image_image_item_default_100dp)
			findViewById<TextView>(R.id.contentTitleText).setText(label)
			findViewById<AppCompatImageView>(R.id.contentImageView).setImageResource(imageResId)
			findViewById<TextView>(R.id.contentDescriptionText).setText(description)
			// All values are already copied into locals, so the TypedArray can be recycled before
			// the button label is set from actionLabel.
			attributes.recycle()
			findViewById<MaterialButton>(R.id.contentCreateButton).setText(actionLabel)

		}



		preview = findViewById<MaterialButton>(R.id.contentPreviewButton)
		create = findViewById<MaterialButton>(R.id.contentCreateButton)
	}

}
