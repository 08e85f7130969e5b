/*
 * Parses a server error message of the form code:text into messageCode and messageText, falling
 * back to statusCode and the whole message.
 */
package com.oblania.wikimenu.domine.error

data class JsonErrorMessage(
    val statusCode: Int,
    val error: String,
    val message: String
) {
    /**
     * Example message: 10001:you can not create another restaurant
     */
    val messageCode: Int
        get() {
            val resultList = this.message.split(":")
            return if (resultList.isNotEmpty()) {
                try {
                    // A message such as "boom" fails toInt here and yields statusCode.
                    resultList[0].toInt()
                } catch (e: Exception) {
                    this.statusCode
                }
            } else {
                this.statusCode
            }
        }

    /**
     * Example message: 10001:you can not create another restaurant
     */
    val messageText: String
        get() {
            val resultList = this.message.split(":")
            return if (resultList.isEmpty()) this.message
            else try {
                // Takes only the text between the first and second colon, so "1:a:b" gives "a";
                // with no colon this index throws and the whole message is returned.
                resultList[1]
            } catch (e: Exception) {
                this.message
            }
        }
}
