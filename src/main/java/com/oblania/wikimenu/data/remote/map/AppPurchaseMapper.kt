/*
 * Converts purchase records between the remote model and the domain purchase types, in both
 * directions. toAppPurchase picks a domain class from the remote type string. toPostPurchase
 * writes that type name back, so a record it produces can be read again, and toListAppPurchases
 * applies toAppPurchase to a whole list. Enum lookups use valueOf, so an unknown type, product id
 * or status name throws IllegalArgumentException instead of being skipped.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.PurchaseRemote
import com.oblania.wikimenu.domine.bills.AppPurchase
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.bills.PurchaseStatus
import com.oblania.wikimenu.domine.bills.StripePurchase
import com.oblania.wikimenu.domine.bills.TrialPurchase
import java.util.Date

fun PurchaseRemote.toAppPurchase(): AppPurchase? {
    // Gift records have no domain form, and toListAppPurchases later drops these nulls.
    if (status == "GIFT") return null
    // A missing type is read as GOOGLE, so records without a type field become GooglePurchase.
    val typePurchase = if (type != null) TypePurchase.valueOf(type) else TypePurchase.GOOGLE
    // The id is uppercased before lookup, so a lowercase or mixed-case id matches its uppercase
    // constant name; toPostPurchase writes the constant name back as it is.
    val productType = ProductType.valueOf(id.uppercase())
    return when (typePurchase) {
        // Missing Google fields fall back to false, empty strings or 0L, so the domain object
        // never holds null for them.
        TypePurchase.GOOGLE -> GooglePurchase(
            productId = productType,
            purchaseStatus = PurchaseStatus.valueOf(status),
            acknowledged = acknowledged ?: false,
            isAutoRenewing = isAutoRenewing ?: false,
            token = token ?: "",
            json = json ?: "",
            reviewTime = reviewTime ?: 0L,
            purchaseTime = purchaseTime ?: 0L

        )
        TypePurchase.TRIAL -> TrialPurchase(
            productId = productType,
            purchaseStatus = PurchaseStatus.valueOf(status),
            finishTime = finishTime ?: 0L
        )
        TypePurchase.STRIPE -> StripePurchase(
            productId = productType,
            purchaseStatus = PurchaseStatus.valueOf(status)
        )
    }
}

/**
 * Each branch stores the TypePurchase name in type, which toAppPurchase reads back to choose the
 * same class.
 */
fun AppPurchase.toPostPurchase(): PurchaseRemote {
    return when (val purchase = this) {
        is TrialPurchase -> {
            // finishDate is a readable copy of finishTime made with Date.toString, so it follows
            // the default time zone; a finishTime of 0 gives the epoch date.
            PurchaseRemote(
                type = TypePurchase.TRIAL.name,
                id = purchase.productId.name,
                status = purchase.purchaseStatus.name,
                finishTime = purchase.finishTime,
                finishDate =  Date(purchase.finishTime).toString()
            )
        }

        is GooglePurchase -> {
            // reviewDate is built from reviewTime in the same way, and no date text is made for
            // purchaseTime.
            PurchaseRemote(
                type = TypePurchase.GOOGLE.name,
                id = purchase.productId.name,
                status = purchase.purchaseStatus.name,
                acknowledged = purchase.acknowledged,
                token = purchase.token,
                json = purchase.json,
                isAutoRenewing = purchase.isAutoRenewing,
                reviewTime = purchase.reviewTime,
                purchaseTime = purchase.purchaseTime,
                reviewDate =  Date(purchase.reviewTime).toString()
            )
        }

        is StripePurchase -> {
            // Stripe records carry only type, id and status.
            PurchaseRemote(
                type = TypePurchase.STRIPE.name,
                id = purchase.productId.name,
                status = purchase.purchaseStatus.name
            )
        }

    }
}

fun List<PurchaseRemote>.toListAppPurchases(): ArrayList<AppPurchase> {
    // List order is kept and GIFT records are left out, so the result can be shorter than the
    // input.
    return this.mapNotNull { it.toAppPurchase() }.toCollection(ArrayList())
}
