/*
 * Shows an icon next to a message, inflated from custom_alert_editor. setResources sets both in
 * one call and hides the icon when its resource is 0, and setIconTint tints the icon by color
 * resource.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible

class AlertView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =
        0
) : LinearLayout(context, attrs, defStyleAttr) {

    val message: TextView

    val icon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_alert_editor, this, true)
        message = findViewById(R.id.statusMessageText)
        icon = findViewById(R.id.statusIcon)
    }

    fun setResources(@DrawableRes iconRes: Int, @StringRes messageRes: Int) {
        if (iconRes == 0) {
            setGone(icon)
        } else {
            icon.setImageResource(iconRes)
            setVisible(icon)
        }
        // Unlike iconRes, messageRes has no 0 check, so it must name an existing string resource.
        message.setText(messageRes)
    }
    // colorRes is a color resource id, which is handed to setBgResourcesTint unresolved.
    fun setIconTint(@ColorRes colorRes:Int){
        setBgResourcesTint(icon,colorRes)
    }
}
