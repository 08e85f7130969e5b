/*
 * Checks that the help-tip controller keeps two kinds of hiding apart. Closing a tip hides it only
 * for the controller that closed it. Turning showHelp off is stored in the preferences and read by
 * any new controller over the same data source.
 */
package com.oblania.wikimenu.repository

import android.app.Application
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.HelpActionHome
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the preferences need only a Context, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionHelpControllerTest {

    private val preferences = HelpPreferencesDataSource(RuntimeEnvironment.getApplication())

    @Test
    fun closingHidesOnlyUntilRecreatedWhileShowLaterIsStored() {
        val controller = ActionHelpController(preferences)
        // A tip never touched is shown.
        assertTrue(controller.showHelpAction(HelpActionHome.CONTENT_CREATE_MENU))

        controller.setShowHelpAction(HelpActionHome.CONTENT_CREATE_MENU, close = true, showHelp = true)
        assertFalse(controller.showHelpAction(HelpActionHome.CONTENT_CREATE_MENU))
        // A new controller over the same preferences shows the tip again, so the close was kept in
        // memory only.
        assertTrue(ActionHelpController(preferences).showHelpAction(HelpActionHome.CONTENT_CREATE_MENU))

        controller.setShowHelpAction(HelpActionHome.LOCATION_SETTINGS, close = false, showHelp = false)
        // showHelp false survives into a fresh controller.
        assertFalse(ActionHelpController(preferences).showHelpAction(HelpActionHome.LOCATION_SETTINGS))
    }
}
