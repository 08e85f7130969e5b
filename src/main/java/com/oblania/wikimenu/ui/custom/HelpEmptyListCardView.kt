package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Card shown in place of an empty list: an image, a message and an optional action button. The
 * message, image and button label come from the HelpEmptyListCardView attributes or from setHelp;
 * the button shows only once setOnClickAction gives it a listener.
 */
class HelpEmptyListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val imageHelp: ImageView
    private val messageText: TextView
    private val actionButton: MaterialButton

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_help_empty_list, this, true)
        imageHelp = findViewById(R.id.imageHelp)
        messageText = findViewById(R.id.messageText)
        actionButton = findViewById(R.id.actionButton)
        // The button starts with the "continue" label and stays hidden until setOnClickAction
        // gives it a listener.
        actionButton.setText(R.string.action_continue)
        actionButton.setGone(true)

        // Without attributes, as when built in code, the defaults above hold and the image keeps
        // what the layout gives it.
        attrs?.let { attributeSet ->
            val attrsArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HelpEmptyListCardView, 0, 0
            )
            // Absent attributes read as 0 and keep the defaults.
            attrsArray.getResourceId(R.styleable.HelpEmptyListCardView_helpEmptyMessage, 0)
                .takeIf { it > 0 }?.let { messageText.setText(it) }
            // A missing image attribute hides the image; setHelp shows it again.
            attrsArray.getResourceId(R.styleable.HelpEmptyListCardView_helpEmptyImage, 0)
                .takeIf { it > 0 }?.let { imageHelp.setImageResource(it) } ?: imageHelp.setGone(true)
            attrsArray.getResourceId(R.styleable.HelpEmptyListCardView_helpEmptyAction, 0)
                .takeIf { it > 0 }?.let { actionButton.setText(it) }
            // The TypedArray must be recycled once read and not used afterwards.
            attrsArray.recycle()
        }
    }

    fun setHelp(@StringRes text: Int, @DrawableRes image: Int) {
        messageText.setText(text)
        imageHelp.setImageResource(image)
        // Shown again in case the attributes left it hidden.
        imageHelp.setVisible(true)
    }

    /**
     * Replaces any earlier listener and shows the button.
     */
    fun setOnClickAction(function: () -> Unit) {
        actionButton.setOnClickListener { function() }
        actionButton.setVisible(true)
    }
}
