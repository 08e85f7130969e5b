package com.oblania.wikimenu.domine.bills

// Highest value first; ties go to the higher priority.
fun List<AppPurchase>.sortByValue(features: List<Features>): List<AppPurchase> {
    // Sorted ascending by value then priority, then reversed, so the highest value and highest
    // priority come first.
    return this.sortedWith(
        compareBy(
            { it.getValue(features) },
            { it.priority }
        )
    ).asReversed()
}
