/*
 * Wraps addition items as container content; isEqual matches only another AdditionsEntity with an
 * equal list.
 */
package com.oblania.wikimenu.domine.additions

import com.oblania.wikimenu.domine.ContainerContent

data class AdditionsEntity(val list: List<AdditionsItemEntity>) : ContainerContent {
    override fun isEqual(data: ContainerContent): Boolean = list == (data as? AdditionsEntity)?.list
}
