/*
 * Kinds of QR result, including the state where delivery is turned off.
 */
package com.oblania.wikimenu.features.links

enum class QrCodeResult {
    NONE, BITMAP, SHARE_URI, DELIVERY_DISABLE
}
