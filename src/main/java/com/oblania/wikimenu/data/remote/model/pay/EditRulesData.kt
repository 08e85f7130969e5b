/*
 * Five nullable edit-rule strings, each defaulting to "GONE" when no value is given.
 */
package com.oblania.wikimenu.data.remote.model.pay

data class EditRulesData(
    val enableCashChange: String? = "GONE",
    val enableAfterAccept: String? = "GONE",
    val enableMessage: String? = "GONE",
    val enableKey: String? = "GONE",
    val enableLink: String? = "GONE"
)
