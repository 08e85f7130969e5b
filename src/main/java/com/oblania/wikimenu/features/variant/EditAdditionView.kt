/*
 * Shows one addition as a card with a selectable row per option and keeps the selection within the
 * addition's maximum. setAddition rebuilds the rows and takes each row's checked state from the
 * options already chosen. Each row click goes through onClickRadio, which updates list, reapplies
 * the enable limit and the type chip, then reports the new selection. The listener is assigned
 * only in setOnChangeCheckedOptions, so it must be set before any row can be clicked.
 */
package com.oblania.wikimenu.features.variant

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

class EditAdditionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    val group: LinearLayout
    val name: TextView
    val maxOptions: TextView
    val optionsType: Chip
    /**
     * One entry per row of the current addition, in display order; entries are swapped for copies,
     * not changed in place, because OptionRadio is immutable.
     */
    val list = mutableListOf<OptionRadio>()
    /**
     * Holds only this addition's selected options; seeded in setAddition and rebuilt from list
     * after every click.
     */
    private lateinit var checkedOptions: List<OptionItem>
    private lateinit var listener: (List<OptionItem>) -> Unit

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_edit_addition, this, true)
        group = findViewById(R.id.optionsRadioGroup)
        name = findViewById(R.id.optionsName)
        maxOptions = findViewById(R.id.optionsMaxOptions)
        optionsType = findViewById(R.id.optionsType)
    }

    fun setAddition(addition: AdditionsItemEntity, options: List<OptionItem>) {
        checkedOptions = options.filter { it.additionUid == addition.uid }
        // Clearing both the views and list lets a reused card be bound to another addition without
        // leftover rows.
        group.removeAllViews()
        list.clear()
        name.text = addition.name
        maxOptions.text = context.getString(R.string.variant_max_options, addition.maxOptions)
        for (optionEntity in addition.options) {
            val optionView = RadioOptionView(context)
            // addition.uid must be non-null for any addition that has options, or the !! throws.
            val optionRadio = OptionRadio(
                optionEntity,
                checked = isOptionChecked(optionEntity.toOptionItem(addition.uid!!)),
                view = optionView
            )
            list.add(optionRadio)
            optionView.radio.setOnClickListener {
                onClickRadio(addition, optionRadio, optionView)
            }
            optionView.setOption(optionEntity, optionRadio.checked)
            group.addView(optionView)
        }
        // Runs after every row exists so the limit counts all preselected options.
        setOptionEnable(addition.maxOptions)
        setOptionType(addition)
    }

    private fun isOptionChecked(optionItem: OptionItem): Boolean {
        // Matches both the addition uid and the option uid, so an option with the same uid under
        // another addition does not count as checked.
        val option = checkedOptions.find {
            it.additionUid == optionItem.additionUid && it.uid == optionItem.uid
        }
        Log.d("setAddition", "${optionItem.name} isChecked:${option != null}")
        return option != null
    }

    private fun onClickRadio(
        addition: AdditionsItemEntity,
        option: OptionRadio,
        view: RadioOptionView
    ) {
        val optionRadio = list.firstOrNull { it.entity.uid == option.entity.uid }
        // The radio's current state is taken as the truth, not the checked value captured when the
        // row was built.
        list[list.indexOf(optionRadio)] = option.copy(checked = view.radio.isChecked)
        setOptionEnable(addition.maxOptions)
        setOptionType(addition)
        // Rebuilt from list, so the listener gets only this addition's selection: two checked rows
        // give a two-item list.
        checkedOptions = list.filter { it.checked }
            .map { it.entity.toOptionItem(addition.uid!!) }
        listener(checkedOptions)
    }

    // Once the maximum is reached, only the already checked options stay enabled
    private fun setOptionEnable(maxOptions: Int) {
        val checks = list.filter { it.checked }
        for (option in list) {
            // Example: with maxOptions 2 and two rows checked, the unchecked rows are disabled;
            // with one checked, all stay enabled; with maxOptions 0 and nothing checked, every row
            // is disabled.
            option.view.radio.isEnabled = option.checked || checks.size != maxOptions
        }
    }

    fun setOnChangeCheckedOptions(function: (List<OptionItem>) -> Unit) {
        listener = function
    }


    /**
     * OPTIONAL hides the chip; REQUIRED with nothing checked shows the error colour; every other
     * case shows the chip in the accent colour.
     */
    private fun setOptionType(addition: AdditionsItemEntity) {
        if (addition.type == AdditionsType.OPTIONAL) {
            optionsType.setVisible(false)
        } else {
            optionsType.setVisible(true)
            val checks = list.filter { it.checked }
            if (addition.type == AdditionsType.REQUIRED && checks.isEmpty()) {
                optionsType.setChipBackgroundColorResource(R.color.colorError)
            } else {
                optionsType.setChipBackgroundColorResource(R.color.colorAccent)
            }
        }
    }
}
