/*
 * Supplies the paid plans' Features list and a ProductDetailsEntity for the free plan.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.domine.bills.Features

interface FeaturesDatasource {
    val payPlans: List<Features>
    val freePlan: ProductDetailsEntity
}
