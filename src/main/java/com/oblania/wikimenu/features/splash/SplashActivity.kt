/*
 * Splash screen that bobs the logo while its injected view model decides where the app should go,
 * then opens the matching screen. onCreate registers the view-model observers and binds the views,
 * which also starts the animation. It then forwards any deep-link URI and MIME type and calls
 * onCreateView, and onStart calls fetch each time the activity becomes visible. The view model
 * answers through three callbacks: progress hides the error panel and restarts the animation,
 * errors show a message with a retry button, and a flow value stops the animation and picks the
 * next activity.
 */
package com.oblania.wikimenu.features.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.features.bills.PurchasesWallActivity
import com.oblania.wikimenu.features.board.BoardActivity
import com.oblania.wikimenu.features.home.HomeActivity
import com.oblania.wikimenu.features.location.LocationActivity
import com.oblania.wikimenu.features.location.team.InviteWhatsappWebActivity
import com.oblania.wikimenu.features.location.team.TeamMembersActivity
import com.oblania.wikimenu.features.order.OrderActivity
import com.oblania.wikimenu.features.role.UserSettingsActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.setGone
import com.google.gson.Gson
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var logApp: LogHelper

    private lateinit var splashErrorLayout: LinearLayout

    private lateinit var retryButton: Button
    private lateinit var errorText: TextView

    private lateinit var logo: ImageView
    private lateinit var animation: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        setObservers()
        binViews()

        // Only intents that carry a data URI are forwarded; the URI goes as a string together with
        // the intent's MIME type, which may be null.
        intent?.data?.let {
            log.debug("deepLink Uri: $it")
            log.debug("deepLink type: ${intent?.type}")
            viewModel.onDataIntent(it.toString(), intent?.type)
        }
        viewModel.onCreateView()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.splashComponent
            .inject(this)
    }

    override fun setObservers() {
        viewModel.onProgress(this) { onProgressListener(it) }
        viewModel.onError(this) { onErrorListener(it) }
        viewModel.onAppFlow(this, this@SplashActivity::onSplashFlow)
    }

    override fun binViews() {
        splashErrorLayout = findViewById(R.id.splashErrorLayout)
        retryButton = findViewById(R.id.retryButton)
        errorText = findViewById(R.id.errorExplanation)
        logo = findViewById(R.id.splashWmImageView)
        // The logo moves 150 pixels up over 800 ms and, with REVERSE and INFINITE repeat, back
        // down again with no end until end() is called in onSplashFlow or onErrorListener.
        animation = ObjectAnimator.ofFloat(logo, "translationY", -150f)
        animation.duration = 800
        animation.repeatMode = ValueAnimator.REVERSE
        animation.repeatCount = ValueAnimator.INFINITE
        animation.start()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so coming back to this activity asks the view
        // model for the flow again.
        viewModel.fetch()
    }

    /**
     * lanzar la vista correspondiente
     */
    private fun onSplashFlow(it: SplashFlowData) {
        // Ends the logo animation before leaving, then maps the flow to a target; flows not listed
        // below do nothing and leave the splash on screen.
        log.debug("onSplashFlow: ${it.flow}")
        animation.end()
        when (it.flow) {
            // All three sign-in variants open the same auth screen with a null argument and then
            // close the splash.
            SplashFlow.LAUNCH_SIGN_IN,
            SplashFlow.LAUNCH_SIGN_IN_LOCAL,
            SplashFlow.LAUNCH_SIGN_IN_GOOGLE -> {
                launchAuthAndSplash(null)
                finish()
            }
            SplashFlow.LAUNCH_WELCOME -> launchWelcome()
            SplashFlow.LAUNCH_HOME_CONTENTS -> launchHomeContents()
            SplashFlow.LAUNCH_HOME_LOCATIONS -> launchHomeLocations()
            SplashFlow.LAUNCH_HOME_BUILD -> launchHomeStore()
            SplashFlow.LAUNCH_SETTINGS_STORE -> launchSettings(it.id)
            SplashFlow.LAUNCH_EDIT_MENU -> launchSettings(it.id)
            // Here it.data carries the order id, while for ADMIN_KANBAN and TEAM_MEMBERS the same
            // field is passed on as locationId.
            SplashFlow.LAUNCH_DETAILS_ORDER -> launchDetailsTicket(it.data)
            SplashFlow.ADMIN_KANBAN -> lauchModalModules(
                initData = InitData(
                    locationId = it.data
                ),
                target = BoardActivity::class.java
            )
            // Every staff role flow opens the same board screen; the role itself is not passed on.
            SplashFlow.LAUNCH_COURIER,
            SplashFlow.LAUNCH_KITCHEN,
            SplashFlow.LAUNCH_POS,
            SplashFlow.LAUNCH_MANAGER -> launchRoleView()
            SplashFlow.LAUNCH_INVITATION_MEMBER -> lauchModalModules(
                target = UserSettingsActivity::class.java
            )
            // it.id is used as the location id and it.data as the invite code for the WhatsApp
            // invite screen.
            SplashFlow.INVITE_WHATSAPP -> launchInviteWhatsapp(it.id, it.data, it.role)
            SplashFlow.TEAM_MEMBERS -> lauchModalModules(
                initData = InitData(locationId = it.data),
                target = TeamMembersActivity::class.java
            )
            SplashFlow.WALL_SUBSCRIPTIONS -> lauchModalModules(
                target = PurchasesWallActivity::class.java
            )
            else -> Unit
        }
    }

    override fun onProgressListener(progress: Boolean) {
        // Only a true value acts, hiding the error panel and restarting the bounce; false leaves
        // the panel and the animation as they are.
        if (progress) {
            splashErrorLayout.setGone(true)
            animation.start()
        }
    }

    override fun onErrorListener(error: ErrorData) {
        when (error.code) {
            // An invalid-token 401 asks the view model to refresh the token and returns early, so
            // the error panel is not shown.
            ErrorData.UNAUTHORIZED_INVALID_TOKEN_401 -> {
                viewModel.refreshToken()
                return
            }
            // Code 3 shows the timeout text and code 4 the no-internet text, while any other code
            // shows the generic text filled with error.message; each branch sets a retry button
            // that calls fetch again.
            3 -> {
                errorText.text = getString(R.string.error_timeout)
                retryButton.setOnClickListener {
                    viewModel.fetch()
                }
            }
            4 -> {
                errorText.text = getString(R.string.error_not_internet)
                retryButton.setOnClickListener {
                    viewModel.fetch()
                }
            }
            else -> {
                errorText.text = getString(R.string.error_not_unknown, error.message)
                retryButton.setOnClickListener {
                    viewModel.fetch()
                }
            }
        }
        // Shows the error panel and stops the logo at the end of its animation.
        splashErrorLayout.setGone(false)
        animation.end()
        onProgressListener(false)
    }

    /**
     * Lanzar la welcome
     */
    private fun launchWelcome() {
        lauchModalModules(WelcomeActivity::class.java, InitData(Action.AUTH_AND_SPLASH))
        finish()
    }

    /**
     * Passes FLAG_ACTIVITY_CLEAR_TOP, which in Android clears the activities above an existing
     * board instance in the task, and finish() then closes the splash.
     */
    private fun launchRoleView() {
        lauchModalModules(
            target = BoardActivity::class.java,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
            finish = false
        )
        finish()
    }

    /**
     * Lanzar la home de locaciones
     */
    private fun launchHomeLocations() {
        lauchModalModules(HomeActivity::class.java, InitData(Action.HOME_LOCATIONS), finish = false)
        finish()
    }

    /**
     * Lanzar la home de contenidos
     */
    private fun launchHomeContents() {
        lauchModalModules(HomeActivity::class.java, InitData(Action.HOME_CONTAINERS), finish = false)
        finish()
    }

    /**
     * Lanzar la home de store builder
     */
    private fun launchHomeStore() {
        lauchModalModules(HomeActivity::class.java, InitData(Action.HOME_STORE), finish = false)
        finish()
    }

    /**
     * Unlike the home launchers, this method does not call finish() itself.
     */
    private fun launchDetailsTicket(data: String) {
        lauchModalModules(
            target = OrderActivity::class.java,
            initData = InitData(Action.DETAILS_TICKET_INTENT, orderId = data),
            finish = false
        )
    }

    private fun launchSettings(id: String) {
        lauchModalModules(target = LocationActivity::class.java, initData = InitData(locationId = id))
    }

    private fun launchInviteWhatsapp(locationId: String, code: String, role: TeamRole?) {
        lauchModalModules(
            target = InviteWhatsappWebActivity::class.java,
            initData = InitData(locationId = locationId, code = code, role = role),
            finish = false
        )
    }

}
