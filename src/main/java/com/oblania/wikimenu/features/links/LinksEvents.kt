/*
 * Callbacks for sharing or previewing one QR code's data.
 */
package com.oblania.wikimenu.features.links

interface LinksEvents {
    fun onClickShareAsLink(qrCode: QrCodeData)

    fun onClickShareAsQr(qrCode: QrCodeData)

    fun onClickPreview(qrCode: QrCodeData)
}
