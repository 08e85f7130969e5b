package com.oblania.wikimenu.features.bills

/**
 * Holds one offer's identifiers and tags with its single pricing phase.
 */
data class OnePhaseOfferDetailEntity(
    val productId: String,
    val basePlanId: String,
    val offerIdToken: String,
    val offerTags: List<Any>,
    val pricingPhase: PricingPhaseEntity
)
