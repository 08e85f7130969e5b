// A plain stand-in for the Places SDK classes the app calls, for local runs and tests: Google's
// places service isn't available here. Places are made from what the user typed: the prediction is
// the typed text (its part before the first comma as the title), and fetching it gives a place with
// that name and address at a position derived from the text (near the search origin when one was given).
package com.google.android.libraries.places.api

import android.content.Context
import android.net.Uri
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {}

    @JvmStatic
    fun createClient(context: Context) = PlacesClient()

    internal const val SCHEME = "local-place"

    internal fun placeId(text: String, origin: String?, country: String?): String = Uri.Builder().scheme(SCHEME).authority("place")
        .appendQueryParameter("q", text).apply {
            origin?.let { appendQueryParameter("o", it) }
            country?.let { appendQueryParameter("c", it) }
        }.build().toString()
}
