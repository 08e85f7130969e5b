/*
 * View holder that shows a category row by writing the entity's name into its title text view.
 */
package com.oblania.wikimenu.features.pos

import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R

class PosCategoryHolder(view: View) : PosHolder(view) {

    private val name: TextView = view.findViewById(R.id.categoryTitleText)

    fun bind(posCategory: PosCategory) {
        val entity = posCategory.entity

        name.text = entity.name
    }

}
