/*
 * List row that wraps a category entity and is shown as a section title.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.CategoryEntity

data class PosCategory(val entity: CategoryEntity) : PosElement()
