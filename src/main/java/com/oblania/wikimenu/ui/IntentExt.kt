package com.oblania.wikimenu.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.oblania.wikimenu.domine.order.FullAddressOrder

/**
 * Intents that hand a link, a file or a contact to another app. From a context that is not an
 * activity the new task flag is added, as Android requires.
 */
fun getIntentActionView(context: Context, url: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).withTaskFor(context)

fun getIntentBrowser(context: Context, url: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .withTaskFor(context)

/**
 * Only an Activity is recognised. A ContextWrapper around an activity still gets the new task
 * flag.
 */
private fun Intent.withTaskFor(context: Context): Intent =
    if (context is Activity) this else addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun getIntentSharePng(title: String, uri: Uri): Intent {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content uri for this one send.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    return Intent.createChooser(send, title)
}

fun getIntentShareLink(chooserTitle: String, subject: String, link: String): Intent {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, link)
    }
    return Intent.createChooser(send, chooserTitle)
}

/**
 * Opens the dialer with the number; the call itself is left to the user.
 */
fun getIntentCall(number: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))

fun getIntentMap(address: FullAddressOrder): Intent {
    // For example, latitude -34.6 and longitude -58.4 with no address give
    // "geo:-34.6,-58.4?q=-34.6%2C-58.4".
    val point = "${address.latitude},${address.longitude}"
    val query = Uri.encode(address.address ?: point)
    return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$query"))
}

/**
 * WhatsApp's click-to-chat link takes the number in international form, digits only.
 */
fun getIntentWhatsapp(number: String, text: String): Intent {
    // For example, "+54 9 11-1234" becomes "549111234".
    val phone = number.filter { it.isDigit() }
    // An empty text adds no query, so the chat opens with no message.
    val message = if (text.isEmpty()) "" else "?text=${Uri.encode(text)}"
    return Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phone$message"))
}

/**
 * ACTION_SENDTO with a mailto uri offers only email apps.
 */
fun getIntentEmail(email: String, subject: String): Intent =
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)

fun getIntentInstagram(account: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/$account"))

fun getIntentTelegram(chat: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$chat"))

/**
 * OPENABLE limits the picker to content that can be opened as a stream.
 */
fun getIntentPickPicture(): Intent =
    Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)

/**
 * The html file is shared through its content uri, so the viewer gets read permission on it.
 */
fun getIntentPreviewHtml(uri: Uri): Intent =
    Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "text/html")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
