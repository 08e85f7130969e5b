/*
 * Custom LinearLayout that inflates the WhatsApp ordering form and switches its buttons, colors,
 * icon and help text according to a location's WhatsApp settings. The public setForm decides
 * between a hidden "no content" form and the visible one, then hands a Whatsapp value to the
 * private setForm, which stores it and picks a state from phone validity and the active flag. Each
 * text edit runs the private setForm again with a copy carrying the typed phone, so the buttons
 * enable once the number is long enough. Click handlers read the field's current text and pass it
 * to callbacks supplied by the host.
 */
package com.oblania.wikimenu.features.location

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.widget.NestedScrollView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class WhatsappView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AfterTextChanged {
    private val whatsAppTitle: SectionTitleView
    private val testButton: MaterialButton
    private val activeButton: MaterialButton
    private val disableButton: MaterialButton
    /**
     * Only decides which info message the title's info click shows: NO_CONTENT or any other state.
     */
    private var status: StatusWhatsApp = StatusWhatsApp.NO_CONTENT
    private val textInput: TextInputEditText
    private val input: TextInputLayout
    private val help: TextView
    private val formGroup: ViewGroup
    /**
     * Last Whatsapp shown; afterTextChanged copies it, so its active and open flags survive
     * typing.
     */
    private var whatsapp: Whatsapp = Whatsapp()

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_whatapp_order, this, true)

        whatsAppTitle = findViewById(R.id.whatsappTitle)
        testButton = findViewById(R.id.testButton)
        activeButton = findViewById(R.id.activeButton)
        textInput = findViewById(R.id.phoneNumber)
        input = findViewById(R.id.whatsappPhoneInput)
        // Registered before the form is ever set, so the first edit copies the default Whatsapp().
        textInput.addTextChangedListener(this)
        disableButton = findViewById(R.id.disableButton)
        help = findViewById(R.id.whatsappHelp)
        formGroup = findViewById(R.id.formGroup)
    }

    fun setOnClickInfo(function: (String) -> Unit) {
        findViewById<SectionTitleView>(R.id.whatsappTitle).setOnClickInfo {
            // Identity comparison is enough because enum entries are singletons.
            val info = if (status === StatusWhatsApp.NO_CONTENT) {
                R.string.message_whatsapp_not_content
            } else R.string.message_whatsapp_disable
            function(context.getString(info))
        }
    }

    fun setOnClickTest(callback: (phone: String) -> Unit) {
        testButton.setOnClickListener {
            callback(textInput.text.toString())
        }
    }

    fun setOnClickDisable(callback: () -> Unit) {
        disableButton.setOnClickListener { callback() }
    }

    fun setOnClickActive(function: (phone: String) -> Unit) {
        activeButton.setOnClickListener {
            val phoneNumber = textInput.text.toString()
            function(phoneNumber)
        }
    }

    fun setOnClickClose(function: () -> Unit) {
        findViewById<MaterialButton>(R.id.closeButton).setOnClickListener { function() }
    }

    fun setOnClickOpen(function: () -> Unit) {
        findViewById<MaterialButton>(R.id.openButton).setOnClickListener { function() }
    }

    /**
     * Called for every edit, including the setText done by setSecurePhone.
     */
    override fun afterTextChanged(numberPhone: Editable?) {
        setForm(whatsapp.copy(phone = numberPhone.toString()))

    }

    fun setForm(location: LocationEntity?) {
        // A null location has a null id, so it also takes this branch; a location with an id but
        // withContents of 0 is treated the same way.
        if (location?.id.isNullOrEmpty() || (location != null && location.withContents == 0)) {
            setDisabled(true)
            status = StatusWhatsApp.NO_CONTENT
            formGroup.setGone(true)
        } else {
            // The non-null assertion holds because a null location already satisfied the first
            // condition.
            val locationData = location!!.takeOrder
            setDisabled(false)
            formGroup.setGone(false)
            findViewById<LinearLayout>(R.id.whatsappRoot).setBackgroundResource(R.color.design_default_color_surface)
            // The stored settings are used only when they are active and have a non-empty phone;
            // otherwise a new Whatsapp with only the phone given is built from the field's text,
            // so a number being typed is not lost.
            val formWhatsapp = if (locationData?.whatsapp?.active == true
                && locationData.whatsapp.phone.orEmpty().count() > 0
            ) {
                status = StatusWhatsApp.ACTIVE
                locationData.whatsapp
            } else {
                status = StatusWhatsApp.DISABLE
                Whatsapp(phone = findViewById<TextInputEditText>(R.id.phoneNumber).text.toString())
            }
            // Resolves to the private overload because formWhatsapp is a Whatsapp, not a
            // LocationEntity.
            setForm(formWhatsapp)
        }
    }

    private fun setDisabled(disable: Boolean) {
        input.setGone(disable)
        val view = findViewById<LinearLayout>(R.id.whatsappControls)
        view.setGone(disable)
        help.setGone(disable)
    }

    private fun setForm(wsapp: Whatsapp) {
        whatsapp = wsapp
        val numberPhone = whatsapp.phone
        val phoneIsValid = isValidWhatsapp(numberPhone)
        val active = whatsapp.active
        val open = whatsapp.open
        // Colors, end icon and open/close buttons are reset first so nothing from the previous
        // state remains before a branch applies its own.
        textInput.setTextColor(context.getColor(R.color.colorSecondaryText))
        help.setTextColor(context.getColor(R.color.colorText))
        input.setEndIconDrawable(null)
        findViewById<MaterialButton>(R.id.closeButton).setGone(true)
        findViewById<MaterialButton>(R.id.openButton).setGone(true)
        if (active) whatsAppTitle.setIconTint(R.color.colorPrimary) else whatsAppTitle.setIconTint(
            R.color.colorIcon
        )
        if (phoneIsValid && active) {
            //active true
            disableButton.setGone(false)
            activeButton.setGone(true)
            testButton.isEnabled = true
            // While active, the number cannot be edited; only disable, test and open/close stay
            // usable.
            textInput.isEnabled = false
            setSecurePhone(numberPhone)

            textInput.setTextColor(context.getColor(R.color.colorAccent))
            input.setEndIconDrawable(R.drawable.ic_baseline_check_24)
            if (open) {
                help.setText(R.string.message_whatsapp_alive)
                findViewById<MaterialButton>(R.id.closeButton).setGone(false)
                findViewById<MaterialButton>(R.id.openButton).setGone(true)
            } else {
                findViewById<MaterialButton>(R.id.closeButton).setGone(true)
                findViewById<MaterialButton>(R.id.openButton).setGone(false)
                help.setText(R.string.message_whatsapp_alive_close)
                help.setTextColor(context.getColor(R.color.colorAlert))
            }
        } else if (phoneIsValid && !active) {
            //active false
            disableButton.setGone(true)
            activeButton.setGone(false)
            activeButton.isEnabled = true
            testButton.isEnabled = true
            textInput.isEnabled = true
            // Writing the text here re-enters afterTextChanged; the equality check in
            // setSecurePhone stops the second pass from writing again.
            setSecurePhone(numberPhone)
            help.setText(R.string.help_whatsapp_number)
        } else if (!phoneIsValid && !active) {
            // phone invalid
            disableButton.setGone(true)
            activeButton.setGone(false)
            activeButton.isEnabled = false
            testButton.isEnabled = false
            textInput.isEnabled = true
            help.setText(R.string.help_whatsapp_number)
        }
    }

    private fun setSecurePhone(numberPhone: String?) {
        // Skipping setText when the text already matches keeps the watcher from looping and leaves
        // the cursor where it is.
        if (numberPhone != textInput.text.toString()) textInput.setText(numberPhone)
    }

    /**
     * Counts every character, separators included: "12345678901" (11) is valid, "1234567890" (10)
     * is not; null is never valid.
     */
    private fun isValidWhatsapp(phone: String?) = phone != null && phone.count() >= 11

    fun setScroll(editLocationScroll: NestedScrollView?) {
        findViewById<TextInputEditText>(R.id.phoneNumber).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Converts 150 dp to pixels, e.g. density 2.0 gives 300 px, so the focused field
                // scrolls up clear of the keyboard.
                val scrollValue = 150 * resources.displayMetrics.density
                editLocationScroll?.smoothScrollBy(0, scrollValue.toInt())
            }
        }
    }
}
