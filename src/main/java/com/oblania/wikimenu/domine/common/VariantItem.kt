/*
 * Groups option items under a key.
 */
package com.oblania.wikimenu.domine.common

data class VariantItem(
    val key: String,
    val options: List<OptionItem>
) {

    /**
     * Prints the key, then one line per option with its uid, name and counter.
     */
    override fun toString(): String {
        val string = StringBuilder()
        string.append("key: $key \n")
        options.forEach {
            string.append("uid:${it.uid} name:${it.name} counter:${it.counter}" + "\n")
        }
        return string.toString()
    }
}
