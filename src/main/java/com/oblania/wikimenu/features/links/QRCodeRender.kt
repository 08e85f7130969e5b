/*
 * Contract for fetching a location's QR code, delivered through a callback.
 */
package com.oblania.wikimenu.features.links

interface QRCodeRender {
    fun fetchQr(locationId: String, listener: (QrCodeData)->Unit)
}
