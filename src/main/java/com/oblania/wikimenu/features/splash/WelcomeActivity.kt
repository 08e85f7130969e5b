/*
 * Shows the first-run welcome screen, where the terms box must stay ticked before the user starts
 * as admin, signs in as admin, or joins as a team member. Each choice writes flags to
 * AppPreferencesDataSource, then either opens HomeActivity directly, calls launchAuthAndSplash, or
 * opens SelectRoleActivity and passes the returned role to launchAuthAndSplash. Pressing back asks
 * for confirmation before the task is sent to the background.
 */
package com.oblania.wikimenu.features.splash

import android.os.Bundle
import android.text.Html
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.home.HomeActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.ui.getIntentActionView
import com.oblania.wikimenu.ui.handleUrlClicks
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class WelcomeActivity : BaseActivity() {

    @Inject
    lateinit var appPreferencesDataSource: AppPreferencesDataSource

    @Inject
    lateinit var endpoints: Endpoints

    private lateinit var policyCheck: CheckBox
    private lateinit var policyLayout: LinearLayout
    private lateinit var launcherSelectorRole: ActivityResultLauncher<InitData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        setObservers()
        binViews()
        // launchSelectRoll reads this lateinit, so it is assigned during onCreate, before any
        // button can be tapped.
        launcherSelectorRole =
            getActivityLauncher<SelectRoleActivity, AppView>(resultsSelectRoleActivity())
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.splashComponent.inject(this)
    }

    override fun binViews() {
        val welcomeSignIn = findViewById<MaterialButton>(R.id.welcomeSignIn)
        val welcomeStart = findViewById<MaterialButton>(R.id.welcomeStart)
        val startTeamMember = findViewById<MaterialButton>(R.id.startTeamMember)
        val policyText = findViewById<TextView>(R.id.policyText)
        policyCheck = findViewById(R.id.policyCheck)
        policyLayout = findViewById(R.id.policyLayout)
        welcomeStart.setOnClickListener { launchGettingStartAsAdmin() }
        welcomeSignIn.setOnClickListener { launchSignInAsAdmin() }
        startTeamMember.setOnClickListener { launchSelectRoll() }
        // The privacy link is built from endpoints.host and passed as an HTML anchor into the
        // terms string's format argument.
        val term = getString(
            R.string.onboard_terms_conditions,
            "<a href=\"${endpoints.host}/privacy-policy.html\">${getString(R.string.onboard_privacy_policy)}</a>"
        )
        policyText.text = Html.fromHtml(term)
        // Starts ticked, so the buttons work unless the user clears the box.
        policyCheck.isChecked = true
        // Link taps go to launchPolicy, which opens the URL through a view intent.
        handleUrlClicks(policyText) {
            launchPolicy(it)
        }
    }

    private fun launchPolicy(url: String) {
        startActivity(getIntentActionView(this, url))
    }

    /**
     * Marks first run and admin mode, shows progress, then opens HomeActivity on HOME_CONTAINERS.
     * It finishes this screen so that back does not return here.
     */
    private fun launchGettingStartAsAdmin() {
        if (!checkTerms()) return
        appPreferencesDataSource.setFirst(true)
        appPreferencesDataSource.setStartAsAdmin(true)
        onProgressListener(true)
        startActivity(HomeActivity::class.java, InitData(Action.HOME_CONTAINERS))
        finish()
    }

    /**
     * Sets admin mode but leaves the first-run flag as it is, unlike the getting-started path,
     * then starts the admin auth flow.
     */
    private fun launchSignInAsAdmin() {
        if (!checkTerms()) return
        appPreferencesDataSource.setStartAsAdmin(true)
        launchAuthAndSplash(AppView.ADMIN)
    }

    /**
     * Marks first run with admin mode off, then waits for SelectRoleActivity to return the chosen
     * AppView.
     */
    private fun launchSelectRoll() {
        if (!checkTerms()) return
        appPreferencesDataSource.setFirst(true)
        appPreferencesDataSource.setStartAsAdmin(false)
        launcherSelectorRole.launch(InitData())
    }

    /**
     * All three buttons share this guard. When the box is cleared it shows a long snackbar on
     * policyLayout and returns false, so the caller stops before writing any preferences.
     */
    private fun checkTerms(): Boolean {
        if (!policyCheck.isChecked) {
            Dialog.snackbar(
                policyLayout,
                R.string.message_need_accept_terms,
                Snackbar.LENGTH_LONG
            )
            return false
        }
        return true
    }

    override fun onBackPressed() {
        runOnDialog {
            moveTaskToBack(true)
            finish()
        }
    }

    /**
     * The negative button has no listener, so it only closes the dialog. onExit runs only from the
     * positive button.
     */
    private fun runOnDialog(onExit: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.label_exit_question)
            .setMessage(R.string.message_exit)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.label_exit) { _, _ -> onExit() }
            .show()
    }

    /**
     * Only an OK result carries a role and goes on to authentication. An error result does nothing
     * and leaves the user on this screen.
     */
    private fun resultsSelectRoleActivity(): SolveResult<AppView> =
        SolveResult<AppView>()
            .onActivityResultError {

            }
            .onActivityResultOk {
                log.debug("role selected: $it")
                launchAuthAndSplash(it)
            }
}
