/*
 * Lists team members as cards, with at most one marked selected. The selection is kept as a list
 * index. Selecting by entity turns the member into that index and redraws the rows, and
 * getSelected turns the index back into an entity.
 */
package com.oblania.wikimenu.features.assign

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class AssignAdapter : BaseItemCardAdapter<MemberInfoEntity, MemberHolder>() {

    // Int.MAX_VALUE means no member is selected
    private var selected = Int.MAX_VALUE

    /**
     * Rebinds every row, since both the old and the new selected card change.
     */
    private fun setSelected(select: Int) {
        selected = select
        notifyDataSetChanged()
    }

    /**
     * Matches by id, so another instance of the same member still selects it. An id not in the
     * list leaves the selection as it is, while null clears it.
     */
    fun setSelected(select: MemberInfoEntity?) {
        val selectedValue: Int;
        if (select != null) {
            val selectedItem = list.firstOrNull { it.id == select.id }
            selectedValue = list.indexOf(selectedItem)
            if (selectedValue < 0) {
                return
            }
        } else {
            selectedValue = Int.MAX_VALUE;
        }
        setSelected(selectedValue)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        return MemberHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_assign_member, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        // Each holder gets the selected index and this adapter's click handlers, so it can mark
        // itself and report taps.
        holder.bindItem(list, position, selected, ::onClickItem, ::onClickAction)
    }

    fun getSelected(): MemberInfoEntity? {
        return if (selected == Int.MAX_VALUE) null else list[selected];
    }

}
