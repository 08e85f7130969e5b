/*
 * Shows a switch with an icon inside a card, and drives the colors and title text from the active
 * state. XML attributes are read once in init and set the text appearance, title, icon and active
 * icon tint. setActive recolors the icon and text and, if resources were given to
 * setTitleResources, swaps the title. It then syncs the checked state. User toggles go to the
 * callback from setOnCheckedChange, and isActive reads the switch's live state.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchFeatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Zero means no title resource was given, so setActive leaves the current text alone.
     */
    private var on = 0
    private var off = 0
    /**
     * Background tint for the icon in the active state. It stays colorPrimary unless the
     * switchFeatureIconTint attribute sets another color.
     */
    @ColorRes private var resFeatureIconTint: Int = R.color.colorPrimary

    private val switchFeatureSwitch: SwitchMaterial
    private val switchFeatureIcon: AppCompatImageView


    val isActive get() = switchFeatureSwitch.isChecked

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.custom_switch_feature, this, true)
        switchFeatureSwitch = layout.findViewById(R.id.switchFeatureSwitch)
        switchFeatureIcon = layout.findViewById(R.id.switchFeatureIcon)
        // Attributes are read only when the view is built with an AttributeSet. A view created in
        // code keeps the defaults and a visible icon.
        attrs?.let { attributeSet ->
            val attrsArray = context.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.SwitchFeatureView, 0, 0);
            // getResourceId returns the default 0 when the attribute is missing, and takeIf drops
            // it so that only real resource ids are applied.
            attrsArray.getResourceId(R.styleable.SwitchFeatureView_switchFeatureTextStyle, 0).takeIf {
                it > 0
            }?.let {
                switchFeatureSwitch.setTextAppearance(it)
            }

            attrsArray.getResourceId(R.styleable.SwitchFeatureView_switchFeatureTitle, 0).takeIf { it > 0 }?.let {
                switchFeatureSwitch.setText(it)
            }

            // Without an icon attribute, the elvis branch hides the icon view instead of leaving
            // it empty.
            attrsArray.getResourceId(R.styleable.SwitchFeatureView_switchFeatureIcon, 0).takeIf { it > 0 }?.let {
                switchFeatureIcon.setImageResource(it)
            } ?: switchFeatureIcon.setGone(true)

            attrsArray.getResourceId(R.styleable.SwitchFeatureView_switchFeatureIconTint, 0).takeIf { it > 0 }?.let {
                resFeatureIconTint = it
            }

            // The TypedArray is recycled only after its last read.
            attrsArray.recycle();
        }
    }

    /**
     * Only stores the ids. The text changes on the next setActive call.
     */
    fun setTitleResources(@StringRes titleOn: Int,
                          @StringRes titleOff: Int) {
        on = titleOn
        off = titleOff
    }

    fun setFeatureIconResources(@DrawableRes iconOn: Int) {
        switchFeatureIcon.setImageResource(iconOn)
    }

    /**
     * setActive runs first, and then the alert tint and title color overwrite what it set. In the
     * inactive case, the text ends up colorSecondaryTitle instead of colorIcon.
     */
    fun setActiveAlert(isActive: Boolean) {
        setActive(isActive)
        switchFeatureIcon.setBgResourcesTint(R.color.colorAlert)
        switchFeatureSwitch.setTextColor(context.getColor(R.color.colorSecondaryTitle))
    }

    fun setActive(isActive: Boolean) {
        if (isActive) {
            switchFeatureIcon.setBgResourcesTint(resFeatureIconTint)
            switchFeatureSwitch.setTextColor(context.getColor(R.color.colorSecondaryTitle))
            if (off != 0) switchFeatureSwitch.setText(off)
        } else {
            switchFeatureIcon.setBgResourcesTint(R.color.colorIcon)
            switchFeatureSwitch.setTextColor(context.getColor(R.color.colorIcon))
            if (on != 0) switchFeatureSwitch.setText(on)
        }

        // Changing the checked state from code also fires the listener registered through
        // setOnCheckedChange, so callers get a callback when setActive changes the switch.
        if (isActive != switchFeatureSwitch.isChecked) {
            switchFeatureSwitch.isChecked = isActive
        }
    }

    fun setTitle(res: String?) {
        switchFeatureSwitch.text = res
    }

    fun setTitle(res: Int) {
        switchFeatureSwitch.setText(res)
    }

    /**
     * Replaces any earlier listener and passes on only the new checked value.
     */
    fun setOnCheckedChange(listener: (boolean: Boolean) -> Unit) {
        switchFeatureSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(isChecked)
        }
    }

    /**
     * Only the switch is disabled; the card and icon keep their state.
     */
    fun setEnable(isEnable: Boolean) {
        switchFeatureSwitch.isEnabled = isEnable
    }
}
