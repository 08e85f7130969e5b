/*
 * Declares the view model's one operation for submitting a new category.
 */
package com.oblania.wikimenu.features.category

import com.oblania.wikimenu.domine.CategoryEntity

interface EditCategoryModelViewContract {
    fun newCategory(categoryEntity: CategoryEntity)
}
