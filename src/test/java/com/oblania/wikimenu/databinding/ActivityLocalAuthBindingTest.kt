/*
 * Inflates the local sign-in screen through its generated binding under the app's theme in
 * Robolectric and checks its structure: the toggle holds four buttons, each of the four form cards
 * is found from the root, and a merge binding bound onto the sign-in card hands back the very same
 * email field that the root lookup finds.
 */
package com.oblania.wikimenu.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.oblania.wikimenu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLocalAuthBindingTest {

    @Test
    fun localAuthScreenInflatesThroughItsBindingWithItsFourForms() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

        val binding = ActivityLocalAuthBinding.inflate(LayoutInflater.from(context))

        assertEquals(4, binding.authLocalToggleButton.childCount)
        val root: View = binding.root
        val forms = listOf(R.id.authLocalSignInCard, R.id.authLocalSignUpCard, R.id.authLocalForgotCard, R.id.authLocalResetCard)
        forms.forEach { assertTrue(root.findViewById<View>(it) != null) }
        // View equality here is identity, so the merge binding reads the included card in place.
        assertEquals(root.findViewById<View>(R.id.authLocalSignInEmail),
            MergeAuthLocalSignInBinding.bind(root.findViewById(R.id.authLocalSignInCard)).authLocalSignInEmail)
    }
}
