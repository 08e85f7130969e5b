/*
 * Builds the free, basic, catalogue and store plan definitions from colour and string-array
 * resources. They are exposed as the paid plan list, the free product and a lookup by ProductType.
 * getPlan, payPlans and freePlan all call defineFeatures, so a subclass override changes all
 * three. Each call re-reads the resources and builds new objects; nothing is cached.
 */
package com.oblania.wikimenu.features.bills

import android.content.Context
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.bills.Basic
import com.oblania.wikimenu.domine.bills.Catalogue
import com.oblania.wikimenu.domine.bills.Features
import com.oblania.wikimenu.domine.bills.Free
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.bills.Store

open class FeaturesDatasourceImpl(protected val context: Context) : FeaturesDatasource {

    /**
     * Throws NullPointerException when no defined plan has the given id.
     */
    public fun getPlan(key: ProductType): Features = defineFeatures().firstOrNull { it.id == key }!!

    protected open fun defineFeatures(): List<Features> {
        val iconColorFree = context.getColor(R.color.colorIcon)
        val backColorFree = context.getColor(R.color.colorWhite)
        val freeArray = context.resources.getStringArray(R.array.wall_array_free_features).toList()
        val catalogueBackground = context.getColor(R.color.cataloguePrimary)
        val catalogueAccent = context.getColor(R.color.catalogueSecondary)
        val catalogueArray = context.resources.getStringArray(R.array.wall_array_catalogue_features).toList()
        val storeBackground = context.getColor(R.color.storePrimary)
        val storeAccent = context.getColor(R.color.storeSecondary)
        val storeArray = context.resources.getStringArray(R.array.wall_array_store_features).toList()
        return listOf(
                Free(
                        colorPrimary = iconColorFree, colorSecondary = backColorFree, featureStrings = freeArray
                ),
                Basic(
                        colorPrimary = iconColorFree, colorSecondary = context.getColor(R.color.colorBackground)
                ),
                Catalogue(
                        colorPrimary = catalogueBackground, colorSecondary = catalogueAccent, featureStrings = catalogueArray
                ),

                Store(colorPrimary = storeBackground, colorSecondary = storeAccent, featureStrings = storeArray)
        )
    }

    /**
     * Every defined plan whose id is not FREE, rebuilt on each read.
     */
    override val payPlans: List<Features>
        get() = defineFeatures().filter { it.id != ProductType.FREE }

    override val freePlan: ProductDetailsEntity
        get() {
            // Wraps the plan whose id is FREE with a title and description from string resources;
            // throws NullPointerException if no such plan is defined.
            val plan = defineFeatures().firstOrNull { it.id == ProductType.FREE }!!
            return ProductDetailsEntity(
                    id = ProductType.FREE, title = context.getString(R.string.subscription_label_free), description = context.getString(R.string.subscription_copy_free), features = plan
            )
        }


}
