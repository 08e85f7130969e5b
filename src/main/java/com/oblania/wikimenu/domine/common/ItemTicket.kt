/*
 * Defines a ticket line with a price string and optional variants, and computes its total from the
 * base price or its per-variant rows.
 */
package com.oblania.wikimenu.domine.common

interface ItemTicket  {
    val uid:Long
    val count:Int
    val name:String
    val price:String
    val variants:List<VariantItem>?

    fun floatPrice():Float{
        // A blank or unparsable price counts as 0.
        return if(price.isEmpty())    0.0f else {
            try {
                price.toFloat()
            }catch (e:Exception){
                0.0f
            }
        }
    }

    fun getItemTotalPrice():Float{
        return if (variants.isNullOrEmpty()){
            floatPrice()*count
        }else{
            var price=0.0f
            toVariantItems().forEach {
                price+=it.getVariantPrice()
            }
            return price
        }
    }
}
