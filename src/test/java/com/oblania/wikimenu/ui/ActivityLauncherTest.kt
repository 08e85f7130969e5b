/*
 * Tests the typed activity launcher on a bare ComponentActivity. The launcher is registered
 * between create and start, with callbacks that record the decoded result or the error. answer
 * takes the next started activity and replays a result for it, with the JSON under the results
 * extra. One test checks the InitData the target receives and a JSON answer decoding to an
 * AppView. The other checks that a canceled return with no data reports THE_ACTIVITY_WAS_CANCELED.
 */
package com.oblania.wikimenu.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: the launcher needs only an activity, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLauncherTest {

    /**
     * An empty target; the tests only read its class name from the started intent.
     */
    class TargetActivity : ComponentActivity()

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private var chosen: AppView? = null
    private var error: ErrorData? = null
    // Registered while the activity is created, as the screens do in onCreate.
    private val launcher = activity.getActivityLauncher<TargetActivity, AppView>(
        SolveResult<AppView>().onActivityResultOk { chosen = it }.onActivityResultError { error = it }
    ).also { controller.start().resume() }

    private fun answer(resultCode: Int, results: String?) {
        // Takes the started activity off Robolectric's queue, so each answer goes to the launch
        // still pending.
        val started = shadowOf(activity).nextStartedActivityForResult
        // A null results means no data intent at all, as when the user backs out.
        val data = results?.let { Intent().putExtra("results", it) }
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
    }

    @Test
    fun theTargetGetsTheInitDataAndItsResultIsDecoded() {
        launcher.launch(InitData(locationId = "7", data = listOf("a")))
        // peek leaves the launch queued, so answer can still take it afterwards.
        val started = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(TargetActivity::class.java.name, started.component?.className)
        val received = started.getInitData()
        assertEquals("7", received.locationId)
        // The list data arrives serialized as JSON text.
        assertEquals("[\"a\"]", received.jsonData)

        // The answer is JSON as well: the quoted string KITCHEN decodes to the enum value.
        answer(Activity.RESULT_OK, "\"KITCHEN\"")
        assertEquals(AppView.KITCHEN, chosen)
        assertNull(error)
    }

    @Test
    fun goingBackWithoutAnAnswerIsTheCanceledError() {
        launcher.launch(InitData())
        answer(Activity.RESULT_CANCELED, null)
        // Only the error callback runs; no result is decoded.
        assertEquals(ErrorData.THE_ACTIVITY_WAS_CANCELED, error?.code)
        assertNull(chosen)
    }
}
