/*
 * Describes one payment method implementing Payment; the checks read its optional editRules to
 * tell whether message, link or key is REQUIRED.
 */
package com.oblania.wikimenu.domine.pay

data class PaymentMethod(
    override val id: String,
    override val name: String?,
    override val displayName: String,
    override val iconUrl: String? = null,
    override val paymentInfo: PaymentInfo? = null,
    val inputType: String? = null,
    val country: List<String>? = listOf(),
    val editRules: PaymentEditRules? = null
) : Payment {
    /**
     * Visibility states of an editable field; the checks below treat only REQUIRED as required.
     */
    enum class Display {
        GONE,
        REQUIRED,
        SHOW,
    }

    
    /**
     * Проверяет, требуется ли комментарий на основе настраиваемых правил.
     */
    fun isMessageRequired(): Boolean {
        // A null editRules, SHOW or GONE all yield false.
        return this.editRules?.enableMessage == Display.REQUIRED
    }

    /**
     * Проверяет, требуется ли ссылка.
     */
    fun isLinkRequired(): Boolean {
        return this.editRules?.enableLink == Display.REQUIRED
    }

    /**
     * Проверяет, требуется ли ключ.
     */
    fun isKeyRequired(): Boolean {
        return this.editRules?.enableKey == Display.REQUIRED
    }
}
