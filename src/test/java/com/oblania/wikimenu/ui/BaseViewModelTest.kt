/*
 * Checks the coroutine helpers of BaseViewModel through a subclass that exposes its protected
 * onError and inProgress LiveData and its launch functions. A failure in launchWithProgress
 * becomes the onError value: an ErrorDataException's own ErrorData is used, and other throwables
 * keep their message and throwable. Progress goes true and then false even when the block fails.
 * launchTryCatch sends the error to its catch block instead, and launchWithProgressSync runs its
 * blocks one after another. Every test idles the main looper before it asserts.
 */
package com.oblania.wikimenu.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: these rules need no app start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    /**
     * Only widens access to protected members, so each test drives BaseViewModel's own code.
     */
    private class TestViewModel : BaseViewModel() {
        val error: LiveData<ErrorData> get() = onError
        val progress: LiveData<Boolean> get() = inProgress
        fun withProgress(block: suspend CoroutineScope.() -> Unit) = launchWithProgress(block)
        fun withProgressSync(block: suspend CoroutineScope.() -> Unit) = launchWithProgressSync(block)
        fun tryCatch(block: suspend CoroutineScope.() -> Unit, catch: suspend (ErrorData) -> Unit) =
            launchTryCatch(block, catch)
    }

    private val viewModel = TestViewModel()

    /**
     * Runs the tasks queued on Robolectric's main looper, so the launched blocks have run before
     * the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFailureBecomesTheErrorAndProgressGoesTrueThenFalse() {
        val progress = mutableListOf<Boolean>()
        // Records every value emitted, so the assert below catches a missing reset to false or an
        // extra emission.
        viewModel.progress.observeForever { progress += it }

        viewModel.withProgress { throw IllegalStateException("boom") }
        idle()

        assertEquals("boom", viewModel.error.value?.message)
        assertTrue(viewModel.error.value?.throwable is IllegalStateException)
        assertEquals(listOf(true, false), progress)
    }

    @Test
    fun anErrorDataExceptionGivesItsOwnError() {
        val expired = ErrorData(code = ErrorData.UNAUTHORIZED_INVALID_TOKEN_401, message = "expired")

        viewModel.withProgress { throw ErrorDataException(expired) }
        idle()

        // assertSame requires the very ErrorData instance carried by the exception, not an equal
        // copy.
        assertSame(expired, viewModel.error.value)
    }

    @Test
    fun launchTryCatchHandsTheErrorToItsCatchBlockInsteadOfOnError() {
        var caught: ErrorData? = null

        viewModel.tryCatch({ throw ErrorDataException(ErrorData(code = ErrorData.NOT_FOND)) }) { caught = it }
        idle()

        assertEquals(ErrorData.NOT_FOND, caught?.code)
        // Still null because the catch block takes the error in place of onError.
        assertNull(viewModel.error.value)
    }

    @Test
    fun syncedBlocksRunOneAfterAnother() {
        val gate = CompletableDeferred<Unit>()
        val steps = mutableListOf<String>()

        // The first block suspends on the gate. After the first idle only "first" may be present,
        // so the second block has not started. Completing the gate lets "first done" and then
        // "second" follow.
        viewModel.withProgressSync { steps += "first"; gate.await(); steps += "first done" }
        viewModel.withProgressSync { steps += "second" }
        idle()
        assertEquals(listOf("first"), steps)

        gate.complete(Unit)
        idle()
        assertEquals(listOf("first", "first done", "second"), steps)
    }
}
