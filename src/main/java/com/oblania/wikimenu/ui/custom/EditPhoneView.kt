/*
 * Combines a country-code dropdown and a phone number field in one card and converts between them
 * and LocalPhone. setPhone and setCode push a value in: the country sets the code label, the
 * number's maximum length and the dropdown entries. Picking a dropdown entry calls setCode again.
 * getPhone reads both fields back and resolves the typed code to a country. An XML boolean decides
 * whether LocalCountry.NONE is offered as an entry.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.LocalCountry
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.locale.getLocalCountryByCode
import com.oblania.wikimenu.domine.locale.toDisplayCountry
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.toPixel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EditPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {


    val codeAuto : AutoCompleteTextView
    val codeInput : TextInputLayout
    val phoneEdit: TextInputEditText
    val phoneInput: TextInputLayout
    val countryCode: TextView
    /**
     * Controls whether LocalCountry.NONE appears in the code dropdown. It defaults to true and is
     * overwritten by the boolean at index 3 when attributes are supplied.
     */
    private var otherCodes : Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_phone_view, this, true)
        codeAuto = findViewById(R.id.countryCodeAuto)
        codeInput = findViewById(R.id.countryCodeAutoInput)
        phoneEdit = findViewById(R.id.phoneEdit)
        phoneInput = findViewById(R.id.phoneInput)
        countryCode = findViewById(R.id.phoneCountryCode)

        attrs?.setupAttrs()
    }

    private fun AttributeSet.setupAttrs() {
        val a = context.obtainStyledAttributes(this, R.styleable.EditPhoneView, 0, 0)

        val hintText = a.getResourceId(1, 0)
        // A resource id of 0 means the attribute is absent, so each value is applied only when it
        // is positive.
        if (hintText > 0) {
            phoneInput.setHintTextAppearance(hintText)
        }
        val hint = a.getResourceId(0, 0)
        if (hint > 0) {
            phoneInput.setHint(hint)
        }
        val text = a.getResourceId(2, 0)
        if (text > 0) {
            phoneEdit.setTextAppearance(text)
        }

        otherCodes = a.getBoolean(3, true)

        a.recycle()

    }

    fun setRequiresNumber(requires : Boolean) {
        // Existing asterisks are stripped before one is added back, so repeated calls never stack
        // them. For example, "*Phone" stays "*Phone" when requires is true and becomes "Phone"
        // when it is false.
        val hintText = phoneInput.hint.toString().replace("*", "")
        if (requires) {
            phoneInput.hint = "*$hintText"
        } else {
            phoneInput.hint = hintText
        }
    }

    fun setPhone(place: PlaceEntity) {
        setPhone(place.phone)
    }


    fun setPhone(phone :LocalPhone?) {
        val code = phone?.code ?: run {
            null
        }
        val number = phone?.number ?: run {
            null
        }
        // A null phone, a null code and an empty code all fall back to LocalCountry.NONE, which
        // makes setCode clear both code fields.
        val local = code?.let {
            if (it.isNotEmpty()) {
                getLocalCountryByCode(it)
            } else {
                null
            }
        } ?: LocalCountry.NONE

        phoneEdit.setText(number)
        setCode(local)
    }

    fun setCode(current: LocalCountry) {
        if (current != LocalCountry.NONE) {
            codeAuto.setText("+${current.phoneCode}")
            countryCode.setText(current.country)
        } else {
            codeAuto.setText("")
            countryCode.setText("")
        }

        // Countries with fixSize cap input at their mobileSize, and all others at 15. For example,
        // fixSize with mobileSize 9 limits both the counter and the filter to 9 characters.
        val maxLength = if (current.fixSize) {
            current.mobileSize
        } else {
            15
        }

        phoneInput.setCounterMaxLength(maxLength)
        // This replaces any filters already on the field with the length limit alone.
        phoneEdit.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    maxLength
                )
            )
        )
        // Rebuilding the options here removes the newly current country from the dropdown.
        setCodeCountryOptions(current)
    }

    fun getPhone() : LocalPhone? {
        // The "+" written by setCode is stripped, so "+34" is looked up as "34". An unknown or
        // empty code resolves to NONE and therefore gives a null phoneCode.
        val countryCode = getLocalCountryByCode((codeAuto.text.toString().replace("+", "")))
        val phoneCode = if (countryCode == LocalCountry.NONE) {
            null
        } else {
            countryCode.phoneCode.toString()
        }
        val phone = phoneEdit.text.toString()
        // The result is null only when both parts are empty. A number without a known code, or a
        // code with an empty number, still produces a LocalPhone.
        return if (phoneCode == null && phone.isEmpty()) {
            null
        } else {
            LocalPhone(phoneCode, phone)
        }
    }

    private fun setCodeCountryOptions(current: LocalCountry) {
        var items = LocalCountry.values().toList()
        if (!otherCodes) {
            items = items.filter { it != LocalCountry.NONE }
        }
        // The current country is excluded and the rest are sorted by display name. Labels read
        // "Name +code ", with a trailing space, except for NONE, which shows the manual-code
        // string.
        items = items.filter { it != current }.sortedBy { it.toDisplayCountry() }
        val values = items.map { method ->
                if (method != LocalCountry.NONE) {
                    "${method.toDisplayCountry()} +${method.phoneCode} "
                } else {
                    context.getString(R.string.place_label_phone_code_manual)
                }
            }

        val adapter = ArrayAdapter(context, R.layout.item_currency, values)
        codeAuto.setAdapter(adapter)
        // Position indexes the adapter's currently shown list, so the picked label is mapped back
        // to its entry in the sorted items list.
        codeAuto.setOnItemClickListener { parent, view, position, id ->
            setCode(items[values.indexOf(parent.getItemAtPosition(position) as String)])
        }
        codeAuto.setDropDownHorizontalOffset(100)
        codeAuto.setDropDownWidth(toPixel(context, 250).toInt())
    }

    /**
     * The same listener is attached to both fields, so editing either the number or the code
     * triggers it.
     */
    fun addTextChangedListener(afterTextChanged: AfterTextChanged) {
        phoneEdit.addTextChangedListener(afterTextChanged)
        codeAuto.addTextChangedListener(afterTextChanged)
    }

    /**
     * Besides being disabled, the code layout also has its clickability set from the same flag.
     */
    fun setEnable(enable: Boolean) {
        phoneEdit.isEnabled = enable
        codeAuto.isEnabled = enable
        codeInput.isEnabled = enable
        codeInput.isClickable = enable
    }
}
