/*
 * Status row that inflates custom_alert_editor into this LinearLayout and exposes its icon and
 * message views, which callers fill in directly.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R

class AlertEditorView @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

	val icon: ImageView
	val message: TextView

	/**
	 * The layout is inflated with attachToRoot true before the lookups, because both views are
	 * children of the inflated content.
	 */
	init {
		LayoutInflater.from(context).inflate(R.layout.custom_alert_editor, this, true)
		icon = findViewById(R.id.statusIcon)
		message = findViewById(R.id.statusMessageText)
	}
}
