/*
 * A card that lets the user spread up to maxOptions picks across an addition's options.
 * setAddition rebuilds one CounterOptionView per option, seeds each count from matching saved
 * OptionItems, and keeps an OptionCounter per row in list. Add and remove clicks replace that
 * row's entry with a copy, refresh its view, update which add buttons stay enabled, and send the
 * positive counts to the listener. setOnChangeCheckedOptions must be called before the first
 * click, because listener is lateinit.
 */
package com.oblania.wikimenu.features.variant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

class EditAdditionCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    val list: MutableList<OptionCounter> = mutableListOf()
    val group: LinearLayout
    val name: TextView
    val maxOptions: TextView
    val optionsType: Chip
    private var events: ((OptionEvent) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_edit_addition, this, true)
        group = findViewById(R.id.optionsRadioGroup)
        name = findViewById(R.id.optionsName)
        maxOptions = findViewById(R.id.optionsMaxOptions)
        optionsType = findViewById(R.id.optionsType)
    }

    fun setAddition(addition: AdditionsItemEntity, options: List<OptionItem>) {
        // Keeps only saved items of this addition, so that options from other additions cannot
        // seed counts here.
        val optionItems = options.filter { options ->
            options.additionUid == addition.uid
        }

        val maxOptions = addition.maxOptions

        // Clears previous rows and entries before rebuilding.
        group.removeAllViews()
        list.clear()
        name.text = addition.name
        this.maxOptions.text = context.getString(R.string.variant_max_options, addition.maxOptions)
        addition.options.forEach { option ->
            val counterView = CounterOptionView(context)
            val c = getOptionCounter(option, optionItems)
            val optionCounter = OptionCounter(option, c, counterView)
            list.add(optionCounter)
            counterView.setOption(option, c)
            // The handlers capture the entry built here, but list entries get replaced by copies,
            // so each handler looks up the current entry by uid.
            counterView.add.setOnClickListener {
                onAddOption(
                    addition,
                    optionCounter,
                    maxOptions
                )
            }
            counterView.remove.setOnClickListener {
                onRemoveOption(
                    addition,
                    optionCounter,
                    maxOptions
                )
            }
            group.addView(counterView)

        }

        // Runs after every row exists, so the add buttons reflect the seeded total.
        setOptionEnable(maxOptions)
        setOptionType(addition)
    }

    private fun getOptionCounter(option: OptionEntity, optionItems: List<OptionItem>): Int {
        // A match needs both uid and name to be equal; with no match the row starts at 0.
        val item = optionItems.firstOrNull { it.uid == option.uid && it.name == option.name }
        if (item != null) return item.counter
        return 0
    }

    private fun setOptionEnable(maxOptions: Int) {
        // Uses the sum of all rows, not the row's own count; for example, counts 1 and 2 with
        // maxOptions 3 give 3 and disable every add button, and removing one enables them again.
        var tag = list.sumOf { it.counter }

        list.forEach {
            it.view.setEnableAdd(tag < maxOptions)
        }
    }

    private fun onRemoveOption(
        addition: AdditionsItemEntity,
        optionCounter: OptionCounter,
        maxOptions: Int,
    ) {
        val index = list.indexOfFirst { it.entity.uid == optionCounter.entity.uid }
        val optionItem = list[index]
        // Clamped at 0 so the count cannot turn negative.
        val new = optionItem.copy(counter = (optionItem.counter - 1).coerceAtLeast(0))
        list[index] = new
        new.view.setOption(new.entity, new.counter)
        setOptionEnable(maxOptions)
        listener.invoke(getChanges(addition))
    }

    private fun onAddOption(
        addition: AdditionsItemEntity,
        optionCounter: OptionCounter,
        maxOptions: Int,
    ) {
        val sum = list.sumOf { it.counter }

        // Enforces the limit in code as well, in addition to the disabled buttons.
        if (sum >= maxOptions) return
        val index = list.indexOfFirst { it.entity.uid == optionCounter.entity.uid }
        val optionItem = list[index]

        val new = optionItem.copy(counter = optionItem.counter + 1)
        list[index] = new
        new.view.setOption(new.entity, new.counter)
        setOptionEnable(maxOptions)

        listener.invoke(getChanges(addition))
    }

    private lateinit var listener: (List<OptionItem>) -> Unit

    fun setOnChangeCheckedOptions(function: (List<OptionItem>) -> Unit) {
        this.listener = function
    }

    private fun setOptionType(addition: AdditionsItemEntity) {
        // The chip shows for every type except OPTIONAL.
        optionsType.setVisible(addition.type != AdditionsType.OPTIONAL)
    }

    /**
     * Reports only rows with a positive count, each converted with this addition's uid and
     * carrying its count; a null addition.uid throws here.
     */
    private fun getChanges(addition: AdditionsItemEntity): List<OptionItem> = list
        .filter { it.counter > 0 }
        .map { optionCounter ->
            optionCounter.entity.toOptionItem(addition.uid!!).copy(
                counter = optionCounter.counter
            )
        }
}
