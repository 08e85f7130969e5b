/*
 * Checks that GeoPointView treats (0.0, 0.0) as no point set: getGeoPoint gives null and the
 * status hint shows. A real coordinate comes back as a LatLng and hides the hint, and setting
 * zeros after it clears it again.
 */
package com.oblania.wikimenu.ui.custom

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import com.oblania.wikimenu.R
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeoPointViewTest {

    @Test
    fun zeroCoordinatesMeanTheGeoPointIsNotSet() {
        // The view is built over the app's AppTheme by wrapping the plain test Application.
        val view = GeoPointView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val hint = view.findViewById<View>(R.id.statusMessageText)

        view.setGeopoint(10.5, -66.9)
        assertEquals(LatLng(10.5, -66.9), view.getGeoPoint())
        assertEquals(View.GONE, hint.visibility)

        view.setGeopoint(0.0, 0.0)
        assertNull(view.getGeoPoint())
        assertEquals(View.VISIBLE, hint.visibility)
    }
}
