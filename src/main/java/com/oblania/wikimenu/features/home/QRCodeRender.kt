/*
 * Fetches a location's QR code by id, reporting through a listener callback.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.features.links.QrCodeData

interface QRCodeRender {
    // fetch qr code
    fun fetchQr(locationId: String, listener: (data: QrCodeData) -> Unit)

}
