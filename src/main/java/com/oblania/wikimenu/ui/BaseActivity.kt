package com.oblania.wikimenu.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.bills.PurchasesWallActivity
import com.oblania.wikimenu.features.bills.ResultPurchase
import com.oblania.wikimenu.features.signin.AuthProviderActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.permissions.PermissionHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

/**
 * Base of every screen: injects it before onCreate, turns its view model's progress and errors
 * into onProgressListener and onErrorListener, and holds the helpers the screens share (alerts,
 * keyboard, permissions, sign-in and purchase wall, starting screens with an InitData).
 */
abstract class BaseActivity : AppCompatActivity(), BaseObserver {

    @JvmField
    protected val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    protected val permissionHelper = PermissionHelper()

    /**
     * Starts the sign-in and returns here; the user comes back to resultsAuthActivity.
     */
    protected lateinit var requestAuth: ActivityResultLauncher<InitData>

    private lateinit var purchaseWall: ActivityResultLauncher<InitData>

    private var progressView: View? = null

    private var permissionsObserver: RequestPermissionsObserver? = null

    fun getLog(): LogHelper = log

    override fun onCreate(savedInstanceState: Bundle?) {
        onRequestOrientation()
        onInject((application as DaggerApp).appComponent)
        super.onCreate(savedInstanceState)
        requestAuth = getActivityLauncher<AuthProviderActivity, UserApp>(resultsAuthActivity())
        purchaseWall = getActivityLauncher<PurchasesWallActivity, ResultPurchase>(providerActivityWallResult())
    }

    protected open fun onRequestOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    protected open fun onInject(appComponent: AppComponent) = inject()

    /**
     * For screens that take the component from the application themselves.
     */
    protected open fun inject() = Unit

    protected open fun binViews() = Unit

    protected open fun setObservers() = Unit

    protected open fun resultsAuthActivity(): SolveResult<UserApp> =
        SolveResult<UserApp>().onActivityResultError { log.debug("auth: ${it.message}") }

    protected open fun providerActivityWallResult(): SolveResult<ResultPurchase> =
        SolveResult<ResultPurchase>().onActivityResultError { log.debug("wall: ${it.message}") }

    /**
     * Progress shows in progressBar, errors go to onErrorListener.
     */
    fun setupObservers(viewModel: BaseViewModel, progressBar: View?) {
        progressView = progressBar
        viewModel.onProgress(this) { onProgressListener(it) }
        viewModel.onError(this) { onErrorListener(it) }
    }

    override fun onProgressListener(progress: Boolean) {
        progressView?.setVisible(progress)
    }

    override fun onErrorListener(error: ErrorData) {
        if (!solveOnError(error)) runNotifyError(getString(R.string.error_not_unknown, error.message))
    }

    /**
     * Handles the errors every screen treats alike and tells whether it did: an expired session
     * goes to sign in, connection and server failures are shown. Any other error is left to the
     * screen.
     */
    fun solveOnError(error: ErrorData): Boolean {
        val message = when (error.code) {
            ErrorData.UNAUTHORIZED_INVALID_TOKEN_401 -> {
                launchAuthAndSplash(null)
                return true
            }
            ErrorData.NETWORK_EXCEPTION_FAIL,
            ErrorData.NETWORK_CONNECTION,
            ErrorData.NETWORK_TIMEOUT -> R.string.error_connection
            ErrorData.NOT_INTERNET -> R.string.error_not_internet
            ErrorData.SERVER_FORBIDDEN,
            ErrorData.ROLE_FORBIDDEN -> R.string.error_forbidden
            ErrorData.SERVER_ERROR_500 -> R.string.error_error_in_server
            else -> return false
        }
        runNotifyError(message)
        return true
    }

    fun runNotifyError(@StringRes message: Int) = runNotifyError(getString(message))

    fun runNotifyError(message: String) {
        Dialog.snackbar(getRootView(), message, Snackbar.LENGTH_LONG)
    }

    /**
     * Shows the message with a single ok; action runs when it is tapped.
     */
    fun runWithAlertInfo(@StringRes title: Int, @StringRes message: Int, action: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.action_ok) { _, _ -> action?.invoke() }
            .show()
    }

    /**
     * Asks to confirm: action runs only on the accept button. A title of 0 shows none.
     */
    fun runWithAlert(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes btnAcceptResId: Int,
        action: () -> Unit
    ) {
        MaterialAlertDialogBuilder(this).apply {
            if (titleResId != 0) setTitle(titleResId)
            setMessage(messageResId)
            setNegativeButton(R.string.label_cancel, null)
            setPositiveButton(btnAcceptResId) { _, _ -> action() }
        }.show()
    }

    fun closeKeyboard(view: View? = currentFocus) {
        val token = (view ?: getRootView()).windowToken
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(token, 0)
    }

    /**
     * Tells when the soft keyboard shows or hides: it is taken as shown while it covers more than
     * a sixth of the window.
     */
    fun setKeyboardVisibilityListener(listener: (Boolean) -> Unit) {
        val root = getRootView()
        var visible = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.rootView.height
            val shown = height - frame.bottom > height / 6
            if (shown != visible) {
                visible = shown
                listener(shown)
            }
        }
    }

    fun copyClipBoard(label: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * Removes the notification posted under this id (an order's number).
     */
    fun notifyCancel(id: Int) {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }

    fun launchWhatsApp(phone: String?) {
        if (phone.isNullOrEmpty()) return
        startActivity(getIntentWhatsapp(phone, ""))
    }

    /**
     * Signs in with the given view (or lets the user choose one) and restarts from the splash.
     */
    fun launchAuthAndSplash(appView: AppView?) {
        startActivity(AuthProviderActivity::class.java, InitData(action = Action.AUTH_AND_SPLASH, view = appView))
    }

    /**
     * Shows the plans; without a resource type the wall is not about a reached limit.
     */
    fun launchPurchaseWall(resourceType: ResourceType?) {
        purchaseWall.launch(InitData(resource = resourceType))
    }

    fun startActivity(target: Class<out Activity>, data: InitData) {
        startActivity(Intent(this, target).putExtras(data.toParams()))
    }

    inline fun <reified T : Activity> startActivity(data: InitData) = startActivity(T::class.java, data)

    fun launchActivity(target: Class<out Activity>, initData: InitData) = startActivity(target, initData)

    /**
     * Starts a module of the app from here, closing this screen unless finish is false.
     */
    fun lauchModalModules(
        target: Class<out Activity>,
        initData: InitData = InitData(),
        flags: Int = 0,
        finish: Boolean = true
    ) {
        startActivity(Intent(this, target).putExtras(initData.toParams()).addFlags(flags))
        if (finish) finish()
    }

    fun runWithPermissionWR(result: (Boolean) -> Unit) = permissionHelper.runWithPermissionRMI(this, result)

    fun runWithPermissionBT(resultWithBT: (Boolean) -> Unit) = permissionHelper.runWithPermissionBT(this, resultWithBT)

    /**
     * Asks for the permissions; the answer goes to observer.
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int, observer: RequestPermissionsObserver) {
        permissionsObserver = observer
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsObserver?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
