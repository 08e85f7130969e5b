package com.oblania.wikimenu.features.report.components

import android.content.Context
import androidx.annotation.StringRes
import com.oblania.wikimenu.R

/**
 * Compose screens of the app by route.
 */
sealed class AppScreen(val route: String) {
    object Reports : AppScreen("reports")
}

/**
 * Title of the screen with the given route; an unknown route gets the app's name.
 */
@StringRes
fun Context.screenRouteToLabelId(route: String): Int = when (route) {
    AppScreen.Reports.route -> R.string.report_title
    else -> R.string.app_name
}
