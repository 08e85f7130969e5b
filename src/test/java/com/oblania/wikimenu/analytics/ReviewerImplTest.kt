/*
 * Checks that ReviewerImpl runs the launch callback of startFlow only once requestReviewFlow has
 * got review info from Play's FakeReviewManager. A second startFlow made after that point does
 * launch.
 */
package com.oblania.wikimenu.analytics

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.play.core.review.testing.FakeReviewManager
import com.oblania.wikimenu.AppDriver.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Play's own FakeReviewManager answers in place of the Play Store; a plain Application: no app start-up needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewerImplTest {

    @Test
    fun theReviewIsLaunchedOnlyAfterPlayHandedOverItsReviewInfo() = runBlocking {
        val reviewer = ReviewerImpl(FakeReviewManager(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var launched = false
        var ready = false

        // No review info has been requested yet, so the callback must not run even after the main
        // looper drains.
        reviewer.startFlow(StartReviewFlow(activity)) { launched = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(launched)

        // waitFor drives the main looper until the fake's task completes and the callback sets
        // ready.
        reviewer.requestReviewFlow { ready = true }
        assertTrue(waitFor { ready })
        reviewer.startFlow(StartReviewFlow(activity)) { launched = true }
        assertTrue(waitFor { launched })
    }
}
