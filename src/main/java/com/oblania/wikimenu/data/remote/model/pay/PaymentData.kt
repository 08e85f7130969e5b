/*
 * Models one payment option and derives a readable name for it.
 */
package com.oblania.wikimenu.data.remote.model.pay

data class PaymentData(
    val id: String,
    val name: String? = null,
    val nameLocal: StringLocal? = null,
    val inputType: String? = null,
    val inputValue: Any? = null,
    val iconUrl: String? = null,
    val editRules: EditRulesData? = null,
    val country: List<String> = emptyList(),
) {
    fun getPaymentName(language: String): String {
        // A set name wins; otherwise nameLocal gives es or pt text, else en, which is never null.
        // Only when both are null is the id used, so "CASH" becomes "Cash".
        return name ?: nameLocal?.let {
            when (language.lowercase()) {
                "es" -> it.es ?: it.en
                "pt" -> it.pt ?: it.en
                else -> it.en
            }
        } ?: id.lowercase().replaceFirstChar { it.titlecase() }
    }
}
