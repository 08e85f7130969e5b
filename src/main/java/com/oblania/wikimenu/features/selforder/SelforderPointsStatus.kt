/*
 * Points state plus optional QR data to share as image or link; null means nothing is shared.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.features.links.QrCodeData

data class SelforderPointsStatus(
    val model: SelforderPointModel,
    val showShareImage: QrCodeData? = null,
    val showShareLink: QrCodeData? = null,
): SelfOrderStatus()
