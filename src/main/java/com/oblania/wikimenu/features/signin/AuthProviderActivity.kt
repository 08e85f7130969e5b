/*
 * Runs the sign-in screen, where the user signs in with Google or with a local email flow and the
 * signed-in user is then returned to the caller or the app restarts at the splash screen. The
 * activity passes clicks and lifecycle to AuthProviderViewModel and reacts to the events it emits.
 * A local sign-in event opens AuthLocalActivity, a role event opens SelectRoleActivity through a
 * result launcher, UI events set up the role label and buttons, and results finish the screen.
 * Screens exchange data as Gson JSON strings in the "params" and "results" extras. A provider
 * named in the start data is run once, on the first resume.
 */
package com.oblania.wikimenu.features.signin

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.splash.SelectRoleActivity
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.oblania.wikimenu.ui.setItemVisible
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.toIcon
import com.oblania.wikimenu.ui.toLabel
import com.oblania.wikimenu.ui.toTeamRole
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import javax.inject.Inject

// Request code for the local (email) sign in screen
private const val REQ_AUTHORIZE_LOCAL = 10006

// Request code for the Google sign in flow
private const val REQ_GOOGLE_SIGN_IN = 21299

class AuthProviderActivity : BaseActivity() {
    private lateinit var toolbar: MaterialToolbar
    private lateinit var signWithGoogle: View
    private lateinit var signInEmailRequestButton: MaterialButton
    private lateinit var content: LinearLayout
    private lateinit var logo: AppCompatImageView
    private lateinit var label: Chip
    private lateinit var launcherSelectorRole: ActivityResultLauncher<InitData>
    private lateinit var animation: ObjectAnimator

    /**
     * Holds the provider requested by the launching intent until onResume uses it. It is set only
     * on a fresh start, so an activity recreated from saved state does not start the sign-in
     * again.
     */
    private var provider: String? = null

    @Inject
    lateinit var viewModel: AuthProviderViewModel

    @Inject
    lateinit var checkPermissions: CheckStatusPermissions

    @Inject
    lateinit var logApp: LogHelper

    private lateinit var googleAuthHelper: GoogleAuthHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)
        binViews()
        setObservers()
        lifecycle.addObserver(viewModel)

        val data: InitData = intent.getInitData()
        viewModel.onCreateView(initData = data, savedInstanceState = savedInstanceState)

        if (savedInstanceState == null) {
            provider = data.provider
        }

        // The handlers are built before the launcher is registered, so the launcher callback can
        // pass a parsed AppView on to viewModel.roleSelected.
        val result = resultsSelectRoleActivity()
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate and not at launch time.
        launcherSelectorRole = registerForActivityResult(
            object : ActivityResultContract<InitData, ActivityResult>() {
                override fun createIntent(context: Context, input: InitData): Intent {
                    val intent = android.content.Intent(context,
                        SelectRoleActivity::class.java)
                    // A nested data object is first turned into a JSON string and stored back in
                    // data, and then the whole InitData is serialized. For example, InitData(data
                    // = X) becomes JSON whose data field holds X's JSON as a string.
                    val json = Gson().let {
                        if (input.data != null) {
                            InitData::class.java.cast(input).copy(data = it.toJson(input.data)) as InitData
                        } else {
                            input
                        }
                    }.let {
                        Gson().toJson(it)
                    }
                    val bundle = Bundle()
                    bundle.putString("params", json)
                    intent.putExtras(bundle)
                    return intent
                }

                override fun parseResult(resultCode: Int, intent: android.content.Intent?): ActivityResult {
                    return ActivityResult(resultCode = resultCode, data = intent)
                }
            }
        ) {
          // RESULT_OK expects an AppView JSON under "results". Any other code reads an ErrorData
          // from the same key and falls back to THE_ACTIVITY_WAS_CANCELED when no extras came
          // back, as after a back press.
          when(it.resultCode) {
            Activity.RESULT_OK -> {
              val authView = it.data?.extras?.getString("results")?.let {
                Gson().fromJson(it, AppView::class.java)
              }
              result.success.invoke(authView!!)
            }
            else -> {
              val error = (it.data?.extras?.getString("results")?.let {
                Gson().fromJson(it, ErrorData::class.java)
              }) ?: ErrorData(code = ErrorData.THE_ACTIVITY_WAS_CANCELED, message = "The activity was canceled")
              result.error.invoke(error)
            }
          }
        }
    }

    /**
     * Builds the handlers for the role launcher: a chosen AppView goes to viewModel.roleSelected,
     * and the error handler does nothing.
     */
    private fun resultsSelectRoleActivity(): SolveResult<AppView> {
        return SolveResult<AppView>()
            .onActivityResultError {  }
            .onActivityResultOk {
                viewModel.roleSelected(it)
            }
    }

    /**
     * Runs the requested provider once. "local" starts the local flow through the view model,
     * "google" starts the Google flow, and any other value does nothing. Clearing provider
     * afterwards stops later resumes, such as coming back from another screen, from running it
     * again.
     */
    override fun onResume() {
        super.onResume()
        provider?.let { p ->
            when(p) {
                "local" -> viewModel.authLocal()
                "google" -> startSignInWithGoogle()
            }
            provider = null
        }
    }

    /**
     * Besides injecting the fields, this creates the Google helper from the server_client_id
     * string resource and this activity.
     */
    override fun onInject(appComponent: AppComponent) {
        appComponent.localAuthComponent.inject(this)
        val webId = getString(R.string.server_client_id)
        googleAuthHelper = GoogleAuthHelper(
            clientId = webId,
            activity = this@AuthProviderActivity
        )
    }

    /**
     * Besides finding the views, this starts the logo moving 150 px up over 800 ms and back,
     * repeating forever. The content stays hidden until onProgressListener(false) shows it.
     */
    override fun binViews() {
        signWithGoogle = findViewById(R.id.signInGoogleRequestButton)
        signInEmailRequestButton = findViewById(R.id.signInEmailRequestButton)
        content = findViewById(R.id.signInContent)
        toolbar = findViewById(R.id.signInToolbar)
        label = findViewById(R.id.signInLabel)
        label.setVisible(false)
        logo = findViewById(R.id.splashWmImageView)
        animation = ObjectAnimator
            .ofFloat(logo, "translationY",
                ((-150f)))
        animation.duration = 800

        animation.repeatMode = ValueAnimator.REVERSE

        animation.repeatCount = ValueAnimator.INFINITE
        animation.start()

        content.setVisible(false)
        // The select-role menu item opens SelectRoleActivity with an empty InitData. Returning
        // true marks the click as handled, and false leaves other items to default handling.
        toolbar.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.actionSelectRole -> {
                    launcherSelectorRole.launch(InitData())
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Connects the progress bar through setupObservers, then sends each auth event type to its own
     * handler.
     */
    override fun setObservers() {
        val bar = findViewById<ProgressBar>(R.id.splashProgressBar)
        setupObservers(this@AuthProviderActivity.viewModel, bar)
        viewModel.onAuthEvents(this@AuthProviderActivity) {
            when(it) {
                is AuthLocalEvent -> onStartLocal(it)
                is AuthUiActions -> onUiEvent(it)
                is AuthResults -> onAuthorized(it)
                is AuthSelectRole -> onSelectRole()
            }
        }
    }

    private fun onSelectRole() {
        launcherSelectorRole.launch(InitData())
    }

    /**
     * Sets the chip to auth_message_sign_in formatted with the role's label and icon. The
     * select-role item is shown only when event.selectAction is true. The button listeners are
     * attached here, so the buttons do nothing before the first UI event arrives.
     */
    private fun onUiEvent(event: AuthUiActions) {
        val label = getString(
            R.string.auth_message_sign_in,
            getString(event.view.toTeamRole().toLabel())
        )

        this@AuthProviderActivity.label.text = label
        this@AuthProviderActivity.label.setChipIconResource(event.view.toTeamRole().toIcon())
        this@AuthProviderActivity.label.setVisible(true)
        toolbar.setItemVisible(R.id.actionSelectRole, event.selectAction)

        signWithGoogle.setOnClickListener {
            startSignInWithGoogle()
        }
        signInEmailRequestButton.setOnClickListener {
            viewModel.authLocal()
        }
    }

    /**
     * Shows progress first. If Play Services are not ready, the helper's dialog is shown when
     * there is one; otherwise an AUTH_GOOGLE_PLAY_SERVICES_FAIL error is reported. On SUCCESS
     * nothing more is done here.
     */
    private fun startSignInWithGoogle() {
        onProgressListener(true)
        val check = googleAuthHelper.startSignInWithGoogle()
        if (check.status != GooglePlayStatus.SUCCESS && check.dialog != null) {
            check.dialog?.show()
        } else if (check.status != GooglePlayStatus.SUCCESS) {
            onErrorListener(ErrorData(
                code = ErrorData.AUTH_GOOGLE_PLAY_SERVICES_FAIL,
                message = "There are problems with Google Play Services, please be secure that you have the updated" +
                        " version in this device"
            ))
        }
    }

    /**
     * Finishing is wrapped in the post-notification permission request, so finishWithResults runs
     * only inside that callback.
     */
    private fun onAuthorized(authResults: AuthResults) {
        permissionHelper.runWithPermissionPostNotify(
            activity = this@AuthProviderActivity,
            checkPermissions = checkPermissions) {
            finishWithResults(authResults)
        }
    }

    private fun finishWithResults(authResults: AuthResults) {
        log.debug("finishWithResults ${authResults.userApp?.view}")
        // AUTH_AND_RETURN sends the user back as JSON under "results" with RESULT_OK.
        // AUTH_AND_SPLASH starts SplashActivity with an empty InitData, and finishAffinity closes
        // this activity and those below it in the task so Back cannot return to sign-in. Any other
        // action does nothing.
        when (authResults.action) {
            Action.AUTH_AND_RETURN -> {
                val json = authResults.userApp.let { Gson().toJson(it) }
                val intent = android.content.Intent()
                val bundle = Bundle()
                bundle.putString("results", json)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            Action.AUTH_AND_SPLASH -> {
                val intent = Intent(
                    this@AuthProviderActivity,
                    SplashActivity::class.java)

                val json = InitData().let {
                    if (it.data != null) {
                        it.copy(data = Gson().toJson(it.data)) as InitData
                    } else {
                        it
                    }
                }.let {
                    Gson().toJson(it)
                }
                val bundle = Bundle()
                bundle.putString("params", json)
                intent.putExtras(bundle)
                startActivity(intent)
                finishAffinity()
            }
            else -> {}
        }
    }

    /**
     * Sends the event's action and view to AuthLocalActivity in the same "params" JSON form. Its
     * reply is handled in onActivityResult under REQ_AUTHORIZE_LOCAL.
     */
    private fun onStartLocal(data: AuthLocalEvent) {
        val intent = android.content.Intent(this@AuthProviderActivity, AuthLocalActivity::class.java)
        val json = InitData(
            action = data.action,
            view = data.view
        ).let {
            if (it.data != null) {
                InitData::class.java.cast(it).copy(data = Gson().toJson(it.data)) as InitData
            } else {
                it
            }
        }.let {
            Gson().toJson(it)
        }

        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, REQ_AUTHORIZE_LOCAL)
    }

    /**
     * While busy, the content and toolbar are hidden and the moving logo is shown. end() stops the
     * endlessly repeating animation.
     */
    override fun onProgressListener(progress: Boolean) {
        super.onProgressListener(progress)
        log.debug("onProgressListener $progress")
        content.setVisible(!progress)
        logo.setVisible(progress)
        toolbar.setVisible(!progress)
        if (progress) {
            animation.start()
        } else {
            animation.end()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches are checked in order. A local success passes the returned UserApp JSON on
        // to the caller as RESULT_OK. A Google success with data goes to the helper, which calls
        // either signInWithGoogle or onErrorListener. Any other Google result, such as
        // RESULT_CANCELED or null data, hides progress and reports AUTH_GOOGLE_RESULTS_FAIL. A
        // local result other than OK matches no branch.
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQ_AUTHORIZE_LOCAL -> {
                val authData = data?.extras?.getString("results")?.let {
                    Gson().fromJson(it, UserApp::class.java)
                }
                val res = authData!!
                val intent = android.content.Intent()
                val json = Gson().toJson(res)
                val bundle = Bundle()
                bundle.putString("results", json)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            resultCode == Activity.RESULT_OK &&
                    requestCode == REQ_GOOGLE_SIGN_IN && data != null -> {
                googleAuthHelper.notifyAuthResponse(
                    requestCode = requestCode,
                    data = data,
                    onSuccess = {
                        viewModel.signInWithGoogle(it)
                    },
                    onError = {
                        onErrorListener(it)
                    }
                )
            }
            requestCode == REQ_GOOGLE_SIGN_IN -> {
                val error = ErrorData(
                    code = ErrorData.AUTH_GOOGLE_RESULTS_FAIL,
                    message = "onActivityResult were null, result code: $resultCode"
                )
                onProgressListener(false)
                onErrorListener(error)
            }
        }
    }

    /**
     * solveOnError from the base class is tried first, and a true result ends the handling.
     * Otherwise the taken-email and Google-result codes get their own snackbar text, and any other
     * error shows its message inside error_not_unknown.
     */
    override fun onErrorListener(error: ErrorData) {
        if (solveOnError(error)) {
            return
        }
        if (error.code == ErrorData.AUTH_LOCAL_EMAIL_IS_ALREADY_TAKEN) {
            Dialog.snackbar(getRootView(),
                R.string.error_email_is_taken, 0)
        } else if (error.code == ErrorData.AUTH_GOOGLE_RESULTS_FAIL) {
            Dialog.snackbar(getRootView(),
                R.string.error_auth_provider, 0)
        } else {
            Dialog.snackbar(getRootView(),
                getString(R.string.error_not_unknown, error.message), 0)
        }
    }
}
