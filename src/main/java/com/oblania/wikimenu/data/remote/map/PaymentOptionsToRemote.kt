package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.location.PayInfoRemote
import com.oblania.wikimenu.data.remote.model.location.PayMethodRemote
import com.oblania.wikimenu.data.remote.model.location.PaymentOptionsRemote
import com.oblania.wikimenu.domine.pay.PaymentEntity
import com.oblania.wikimenu.domine.pay.PaymentInfo
import com.oblania.wikimenu.domine.pay.PaymentOptions

/**
 * methods (the old list of names) is always sent as null. Pay methods become a Set, so duplicates that compare equal are
 * merged and list order is not kept.
 */
fun PaymentOptions.toRemote(): PaymentOptionsRemote {
    return PaymentOptionsRemote(
        version = this.version,
        active = this.active,
        methods = null,
        payMethods = this.payMethods?.map { it.toRemote() }?.toSet()
    )
}

/**
 * The icon and payment info keep their names in the remote model.
 */
fun PaymentEntity.toRemote(): PayMethodRemote {
    return PayMethodRemote(
        id = this.id,
        name = this.name,
        iconUrl = this.iconUrl,
        paymentInfo = this.paymentInfo?.toRemote()
    )
}


fun PaymentInfo.toRemote(): PayInfoRemote {
    return PayInfoRemote(
        cashChange = this.cashChange,
        showAfterAccept = this.showAfterAccept,
        message = this.message,
        key = this.key,
        link = this.link
    )

}
