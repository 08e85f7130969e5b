/*
 * Describes one option of an addition, with additionUid-uid as its sort key, and renders its
 * label.
 */
package com.oblania.wikimenu.domine.common

data class   OptionItem(
     val additionUid:Long,
     val uid:Long,
     val name:String,
     val price:Float,
     val counter:Int=0,
){
     val sortUid:String
          get() = "$additionUid-$uid"

     /**
      * Adds an "Nx " prefix when counter is positive and "+price" when price is positive, so
      * counter 2, name Cheese, price 1.5 gives "2x Cheese +1.5".
      */
     fun getDisplayName():String{
          val builder = StringBuilder()

          if (counter > 0){
               if(price > 0){
                    builder.append("${counter}x $name +${price}")
               }else{
                    builder.append("${counter}x $name")
               }
          }else{
               if (price > 0){
                    builder.append("$name +${price}")
               }else{
                    builder.append(name)
               }
          }

          return builder.toString()
     }

}
