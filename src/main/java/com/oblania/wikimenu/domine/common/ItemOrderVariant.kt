/*
 * Represents one ordered item with at most one chosen variant, and builds that variant's option
 * text for screen or printer plus its price with options added. The price starts from the base
 * price string parsed by ItemTicket.floatPrice.
 */
package com.oblania.wikimenu.domine.common

data class ItemOrderVariant(
    override val uid: Long,
    override val count: Int,
    override val name: String,
    override val price: String,
    val  variant: VariantItem?=null,
    override val variants: List<VariantItem>? = null,

    ):ItemTicket {
    /**
     * Joins option labels with ch and puts a space after the last one, so ["A","B"] gives "A, B ".
     */
    fun getDisplayOptions(ch: String = ", "):String{
        val builder=StringBuilder()
        variant?.options?.let { options ->
            options.forEachIndexed { i, item ->
                if (i < variant.options.lastIndex){
                    builder.append(item.getDisplayName() + ch)
                }else{
                    builder.append(item.getDisplayName() + " " )
                }
            }
        }
        return  builder.toString()
    }
    fun getPrinterOptions():String{
        val builder=StringBuilder()
        variant?.options?.let { options ->
            options.forEachIndexed { i, item ->
                if (i < variant.options.lastIndex){
                    builder.append(" - "+item.getDisplayName() + "\n")
                }else{
                    builder.append(" - "+item.getDisplayName() + "\n" )
                }
            }
        }
        return  builder.toString()
    }

    /**
     * An option with counter 0 adds its price once, otherwise price times counter, so base 5 plus
     * an option at 2 with counter 3 gives 11.
     */
    fun getVariantPrice(): Float {
        var price=floatPrice()
        variant?.options?.let { options ->
            options.forEach {
                if (it.counter==0){
                    price+=it.price
                }else{
                    price+=it.price*it.counter

                }
            }
        }
        return price
    }
}
