/*
 * Holds a date range as offset timestamp strings and renders it for display, as one day for TODAY
 * or as a start -> end span otherwise.
 */
package com.oblania.wikimenu.domine.common

import java.text.SimpleDateFormat
import java.util.Locale

data class FilterQuery(
    val id: QueryTime,
    val greatThanEqual:String,
    val lessThan:String
) {
    fun getGeDisplay():String{
        return try {
            val format= SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val formatDate= SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // A parse failure or a null parse result lands in the catch and yields "-".
            if (id== QueryTime.TODAY){
                formatDate.format(format.parse(greatThanEqual)!!)
            }else{
                val ge=formatDate.format(format.parse(greatThanEqual)!!)
                val lt=format.parse(lessThan)
                ge+" -> "+formatDate.format(lt!!)
            }

        }catch (e:Exception){
            "-"
        }

    }
}
