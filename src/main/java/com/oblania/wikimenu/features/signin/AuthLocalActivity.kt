package com.oblania.wikimenu.features.signin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Pantalla de entrada con email y contraseña.
 *
 * Permite el inicio de sesión, el registro, la recuperación de la contraseña y su restablecimiento con un código.
 * En el registro se confirma la contraseña escribiéndola dos veces, pero en el inicio de sesión no es necesario.
 */

class AuthLocalActivity : BaseActivity() {


    @Inject lateinit var checkPermissions : CheckStatusPermissions
    @Inject lateinit var logApp: LogHelper
    @Inject lateinit var viewModel: AuthLocalModelView

    private lateinit var signInLayout: MaterialCardView
    private lateinit var signInButton: MaterialButton
    private lateinit var signInEmail: TextView
    private lateinit var signInPassword: TextView
    private lateinit var signUpLayout: MaterialCardView
    private lateinit var signUpButton: MaterialButton
    private lateinit var signUpEmail: TextView
    private lateinit var signUpPassword: TextView
    private lateinit var signUpPasswordConfirm: TextView
    private lateinit var forgotLayout: MaterialCardView
    private lateinit var forgotButton: MaterialButton
    private lateinit var forgotEmail: TextView
    private lateinit var resetLayout: MaterialCardView
    private lateinit var resetButton: MaterialButton
    private lateinit var resetCode: TextView
    private lateinit var resetPassword: TextView
    private lateinit var resetPasswordConfirm: TextView
    private lateinit var authLocalHelpText: TextView
    private lateinit var authLocalToggleButton: MaterialButtonToggleGroup
    private lateinit var authLocalToolbar: MaterialToolbar
    private lateinit var forgotTitle: MaterialButton

    /**
     * Order matters here. binViews must run before setObservers, because the observer callbacks
     * touch the lateinit widgets. Observers must also be registered before viewModel.onCreateView,
     * so that any state it publishes has a listener waiting for it.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_auth)

        binViews()
        setObservers()

        // OBTENCIÓN DE LOS DATOS DESDE EL INTENT
        val argsRoot = getInitDataFromIntent(intent)

        viewModel.onCreateView(argsRoot, savedInstanceState)
    }

    /**
     * This runs only when the activity comes back from being stopped, not on the first start, so
     * the view model's onResume is not called on initial creation.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.localAuthComponent.inject(this)
    }

    /**
     * Each callback receives an AuthResult and shows its card with checked at the default of true.
     */
    override fun setObservers() {
        // ESTABLECIMIENTO DE LOS OBSERVADORES GENERALES Y COMUNES
        val bar = findViewById<ProgressBar>(R.id.authLocalProgress)
        this.setupObservers(viewModel, bar)

        // RESULTADO DEL INICIO DE SESIÓN CON CORREO Y CONTRASEÑA
        viewModel.onSignIn(this) {
            onSignIn(it)
        }

        // RESULTADO DEL REGISTRO
        viewModel.onSignUp(this) {
            onSignUp(it)
        }

        // RESULTADO DE LA SOLICITUD DE RECUPERACIÓN DE LA CONTRASEÑA
        viewModel.onForgot(this) {
            onForgot(it)
        }

        // RESULTADO DEL REINICIO DE LA PASSWORD CON EL CÓDIGO DE RECUPERACIÓN
        viewModel.onReset(this) {
            onReset(it)
        }
    }

    override fun binViews() {
        // CARGA DE REFERENCIAS EN WIDGETS
        authLocalToggleButton = findViewById(R.id.authLocalToggleButton)
        authLocalToolbar = findViewById(R.id.authLocalToolbar)
        authLocalHelpText = findViewById(R.id.authLocalHelpText)

        // CONFIGURACIÓN DE LOS FORMULARIOS
        setupSignIn()
        setupSignUp()
        setupForgot()
        setupReset()

        // SE AÑADE LAS FUNCIONES DE PULSACION DEL LOS BOTONES DE SELECCIÓN
        authLocalToggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->

            when (checkedId) {
                R.id.authLocalSignUpTitle -> {
                    this.onSignUp(AuthResult(), isChecked)
                }
                R.id.authLocalSignInTitle -> {
                    this.onSignIn(AuthResult(), isChecked)
                }
                R.id.authLocalForgotTitle -> {
                    this.onForgot(AuthResult(), isChecked)
                }
                R.id.authLocalResetTitle -> {

                    this.onReset(AuthResult(), isChecked)
                }
            }
            this.closeKeyboard()
        }

        // Hiding the keyboard clears focus from every field. That fires the focus listeners below,
        // so the view model receives the current form values.
        this.setKeyboardVisibilityListener(this::onKeyboardVisibilityListener)

        // SE AÑADE LA FUNCIÓN DE RETORNO DE LA BARRA DE HERRAMIENTAS
        authLocalToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupSignIn() {
        // CARGA DE LAS VARIABLES DE LAS REFERENCIAS DE VISTA
        signInLayout = findViewById(R.id.authLocalSignInCard)
        signInButton = findViewById(R.id.authLocalSignInButton)
        signInEmail = findViewById(R.id.authLocalSignInEmail)
        signInPassword = findViewById(R.id.authLocalSignInPassword)

        // SE AÑADE LOS EVENTOS SOBRE EL TECLADO AL CAMBIAR EL FOCO
        signInEmail.setOnFocusChangeListener { _, _ ->
            onUpdateSignIn()
        }
        signInPassword.setOnFocusChangeListener { _, _ ->
            onUpdateSignIn()
        }

        // SE AÑADE LAS FUNCIONES DE PULSACIÓN AL BOTÓN DE INICIO DE SESIÓN
        signInButton.setOnClickListener {

            onClickSingIn()
        }

        // SE PROGRAMA ESPECIALMENTE LA TECLA 'NEXT'
        signInPassword.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                closeKeyboard()
                handled = true
            }
            handled
        }

        // CONFIGURACIÓN DE LAS VALIDACIONES DE ENTRADA EN EL WIDGET
        signInPassword.addTextChangedListener(object: AfterTextChanged {
            override fun afterTextChanged(editable: Editable) {

                onUpdateSignIn()
            }
        })
    }

    /**
     * Configuración del formulario de registro de usuario.
     * Se solicita el correo electrónico y la contraseña por dos veces para confirmar la escritura.
     */
    private fun setupSignUp() {
        // CARGA DE LAS VARIABLES DE LAS REFERENCIAS DE VISTA
        signUpLayout = findViewById(R.id.authLocalSignUpCard)
        signUpButton = findViewById(R.id.authLocalSignUpButton)
        signUpEmail = findViewById(R.id.authLocalSignUpEmail)
        signUpPassword = findViewById(R.id.authLocalSignUpPassword)
        signUpPasswordConfirm = findViewById(R.id.authLocalSignUpPasswordConfirm)

        // SE AÑADE LAS FUNCIONES DE PULSACIÓN AL BOTÓN DE REGISTRO
        signUpButton.setOnClickListener {
            onClickSingUp()
        }

        // SE AÑADE LOS EVENTOS SOBRE EL TECLADO AL CAMBIAR EL FOCO
        signUpEmail.setOnFocusChangeListener { _, _ ->
            onUpdateSignUp()
        }
        signUpPassword.setOnFocusChangeListener { _, _ ->
            onUpdateSignUp()
        }
        signUpPasswordConfirm.setOnFocusChangeListener { _, _ ->
            onUpdateSignUp()
        }


        // Here the text watcher sits only on the confirmation field. Edits to email or password
        // are pushed only when focus changes.
        signUpPasswordConfirm.setOnEditorActionListener { _, actionId, _ ->

            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                closeKeyboard()
                handled = true
            }
            handled
        }

        // CONFIGURACIÓN DE LAS VALIDACIONES DE ENTRADA EN EL WIDGET
        signUpPasswordConfirm.addTextChangedListener(object: AfterTextChanged {
            override fun afterTextChanged(editable: Editable) {

                onUpdateSignUp()
            }
        })
    }
    /**
     * Configuración del formulario de recuperación de la contraseña.
     */
    private fun setupForgot() {
        // CARGA DE VARIABLES DE REFERENCIAS DE WIDGETS
        forgotButton = findViewById(R.id.authLocalForgotButton)
        forgotLayout = findViewById(R.id.authLocalForgotCard)
        forgotEmail = findViewById(R.id.authLocalForgotEmail)
        forgotTitle = findViewById(R.id.authLocalForgotTitle)

        // SE AÑADE LAS FUNCIONES DE PULSACIÓN AL BOTÓN DE RECUPERACIÓN
        forgotButton.setOnClickListener {
            onClickForgot()
        }

        // SE ACTIVARÁ LA FUNCIÓN AL CAMBIAR EL FOCO
        forgotEmail.setOnFocusChangeListener { _,_ ->
            onUpdateForgot()
        }

        // CONFIGURACIÓN DE LA TECLA 'NEXT'
        forgotEmail.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                closeKeyboard()
                handled = true
            }
            handled
        }

        forgotEmail.addTextChangedListener(object: AfterTextChanged {
            override fun afterTextChanged(editable: Editable) {
                onUpdateForgot()
            }
        })
    }

    /**
     * The reset form has no text watcher, so validation updates come only from focus changes.
     */
    private fun setupReset() {
        // CARGA DE VARIABLES DE REFERENCIAS DE WIDGETS
        resetLayout = findViewById(R.id.authLocalResetCard)
        resetButton = findViewById(R.id.authLocalResetButton)
        resetCode = findViewById(R.id.authLocalResetCode)
        resetPassword = findViewById(R.id.authLocalResetPassword)
        resetPasswordConfirm = findViewById(R.id.authLocalResetPasswordConfirm)

        // SE AÑADE LAS FUNCIONES DE PULSACIÓN AL BOTÓN DE REINICIO
        resetButton.setOnClickListener {

            onClickReset()
        }

        // SE AÑADE LOS EVENTOS SOBRE EL TECLADO AL CAMBIAR EL FOCO
        resetCode.setOnFocusChangeListener { _, _ ->
            onUpdateReset()
        }
        resetPassword.setOnFocusChangeListener { _, _ ->
            onUpdateReset()
        }
        resetPasswordConfirm.setOnFocusChangeListener { _,_ ->
            onUpdateReset()
        }

        resetPasswordConfirm.setOnEditorActionListener { _, actionId, _ ->

            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                closeKeyboard()
                handled = true
            }
            handled
        }
    }

    // AL OCULTARSE EL TECLADO SE QUITA EL FOCO DE TODOS LOS CAMPOS
    private fun onKeyboardVisibilityListener(visible: Boolean) {
        if (!visible) {
            signInEmail.clearFocus()
            signInPassword.clearFocus()
            signUpEmail.clearFocus()
            signUpPassword.clearFocus()
            signUpPasswordConfirm.clearFocus()
            forgotEmail.clearFocus()
            resetCode.clearFocus()
            resetPassword.clearFocus()
            resetPasswordConfirm.clearFocus()
        }
    }

    private fun onForgot(authResult: AuthResult, checked: Boolean = true) {
        if (!checked) {
            setGone(forgotLayout, true)
            return
        }
        authLocalHelpText.setText(R.string.message_forgot_password)
        setGone(forgotLayout, false)
        setGone(signInLayout, true)
        setGone(signUpLayout, true)
        setGone(resetLayout, true)

        // The enabled state always follows the AuthResult given. For a manual toggle switch, that
        // is the fresh AuthResult built in the listener.
        forgotButton.setEnabled(authResult.button)
        if (authResult.active) {
            forgotEmail.requestFocus()
            // check() fires the toggle listener again. That re-enters this method with a new
            // AuthResult, so state set above may be applied a second time.
            authLocalToggleButton.check(R.id.authLocalForgotTitle)
        }

        // After a successful request, checking the reset button makes the listener call onForgot
        // with false, which hides this card, and then onReset with true. The user moves straight
        // on to entering the code.
        if (authResult.forgot) {
            Dialog.snackbar(getRootView(this), R.string.message_forgot_success, 0)
            authLocalToggleButton.check(R.id.authLocalResetTitle)
        }
    }

    private fun onUpdateForgot() {
        val email = forgotEmail.text.toString()
        viewModel.updateForgot(email)
    }

    private fun onClickForgot() {

        val email = forgotEmail.text.toString()
        // Focus leaves the field now: hiding the card after the answer would clear it, and its
        // listener would send the forgot form back over the reset form.
        forgotEmail.clearFocus()
        viewModel.forgot(email)
    }

    private fun onSignUp(authResult: AuthResult, checked: Boolean = true) {
        if (!checked) {
            setGone(signUpLayout, true)
            return
        }
        authLocalHelpText.setText(R.string.message_do_sign_up)
        setGone(forgotLayout, true)
        setGone(signInLayout, true)
        setGone(signUpLayout, false)
        setGone(resetLayout, true)

        signUpButton.setEnabled(authResult.button)
        if (authResult.active) {
            signUpEmail.requestFocus()
            authLocalToggleButton.check(R.id.authLocalSignUpTitle)
        }

        // A non-null user means sign-up succeeded. The activity finishes only from inside the
        // permission helper's callback.
        if (authResult.user != null) {

            //  SE COMPRUEBA  LOS PERMISOS
            permissionHelper.runWithPermissionPostNotify(this, checkPermissions) {
                finishWithResults(authResult.user, authResult.action)
            }
        }
    }

    /**
     * The Boolean result is not used by any caller.
     */
    private fun onUpdateSignUp(): Boolean {
        val email = signUpEmail.text.toString()
        val password = signUpPassword.text.toString()
        val passwordConfirm = signUpPasswordConfirm.text.toString()

        // The confirmation is sent with the other fields, so the view model can compare the two
        // passwords.
        viewModel.updateSignUp(UpdateSignUp(email, password, passwordConfirm))

        return false
    }

    private fun onClickSingUp() {

        val email = signUpEmail.text.toString()
        val password = signUpPassword.text.toString()
        val passwordConfirm = signUpPasswordConfirm.text.toString()
        viewModel.signUp(UpdateSignUp(email, password, passwordConfirm))
    }

    private fun onSignIn(authResult: AuthResult, checked: Boolean = true) {
        if (!checked) {
            setGone(signInLayout, true)
            return
        }
        authLocalHelpText.setText(R.string.message_do_sign_in)
        setGone(forgotLayout, true)
        setGone(signInLayout, false)
        setGone(signUpLayout, true)
        setGone(resetLayout, true)

        signInButton.setEnabled(authResult.button)
        // Unlike the other forms, the toggle is checked before focus is requested here.
        if (authResult.active) {
            authLocalToggleButton.check(R.id.authLocalSignInTitle)
            signInEmail.requestFocus()
        }
        // Same finishing path as sign-up: the post-notification permission step runs before the
        // result is delivered.
        if (authResult.user != null) {

            //  SE COMPRUEBA  LOS PERMISOS
            permissionHelper.runWithPermissionPostNotify(this, checkPermissions) {
                finishWithResults(authResult.user, authResult.action)
            }
        }
    }

    private fun onUpdateSignIn(): Boolean {
        val email = signInEmail.text.toString()
        val password = signInPassword.text.toString()

        viewModel.updateSignIn(UpdateSignIn(email, password))

        return false
    }

    private fun onClickSingIn() {

        val email = signInEmail.text.toString()
        val password = signInPassword.text.toString()

        viewModel.signIn(UpdateSignIn(email, password))
    }

    private fun onReset(authResult: AuthResult, checked: Boolean = true) {
        if (!checked) {
            setGone(resetLayout, true)
            return
        }

        authLocalHelpText.setText( R.string.message_reset)
        setGone(resetLayout, false)
        setGone(forgotLayout, true)
        setGone(signInLayout, true)
        setGone(signUpLayout, true)

        resetButton.setEnabled(authResult.button)
        if (authResult.active) {
            resetCode.requestFocus()
            authLocalToggleButton.check(R.id.authLocalResetTitle)
        }

        // A successful reset finishes directly, without the permission step used by sign-in and
        // sign-up.
        if (authResult.user != null) {
            finishWithResults(authResult.user, authResult.action)
        }
    }

    private fun onUpdateReset(): Boolean {

        val code = resetCode.text.toString()
        val password = resetPassword.text.toString()
        val passwordConfirm = resetPasswordConfirm.text.toString()

        // UpdateSignUp is reused here, with the reset code in its first field instead of an email.
        viewModel.updateReset(UpdateSignUp(code, password, passwordConfirm))

        return false
    }

    private fun onClickReset() {

        val code = resetCode.text.toString()
        val password = resetPassword.text.toString()
        val passwordConfirm = resetPasswordConfirm.text.toString()

        viewModel.reset(UpdateSignUp(code, password, passwordConfirm))
    }

    /**
     * Only AUTH_AND_RETURN and AUTH_AND_SPLASH are handled. For any other action nothing happens
     * and the activity stays open.
     */
    private fun finishWithResults(user: UserApp, action: Action?) {
        if (action == Action.AUTH_AND_RETURN) { // OPCIÓN DE IDENTIFICACIÓN EN TAREA INFERIOR
            // The caller receives the user as a JSON string under the "results" extra and must
            // parse it back with Gson.
            val results = Gson().toJson(user)

            val extras = Bundle()
            extras.putString("results", results)
            val intent = Intent().apply {
                putExtras(extras)
            }
            this.setResult(RESULT_OK, intent)
            finish()
        }
        else if (action == Action.AUTH_AND_SPLASH) { // OPCIÓN DE IDENTIFICACIÓN DESDE EL SPLASH

            // A new default InitData is built here. The data read from the launching intent in
            // onCreate is not forwarded.
            var argsRoot = InitData()
            val intent = Intent(this, SplashActivity::class.java)
            val gson = Gson()

            // SE SERIALIZAN LOS DATOS A JSON
            if (argsRoot.data != null) {
                argsRoot = argsRoot.copy(data = gson.toJson(argsRoot.data))
            }

            val json = gson.toJson(argsRoot)

            val bundle = Bundle()
            // SplashActivity is expected to read its start data from the "params" extra as a JSON
            // string.
            bundle.putString("params", json)

            intent.putExtras(bundle)
            startActivity(intent)
            // finishAffinity closes this activity and every activity below it in the same task, so
            // back navigation cannot return to the sign-in flow.
            this.finishAffinity()
        }
    }

    override fun onProgressListener(progress: Boolean) {
        super.onProgressListener(progress)
        // Only the sign-in card reflects progress, and it is deactivated while a request is
        // running. The other cards are left unchanged.
        signInLayout.isActivated = !progress
    }

    override fun onErrorListener(error: ErrorData) {
        // Common errors are handled by the base class first. Only the errors it does not resolve
        // reach the specific codes below.
        if (this.solveOnError(error)) {
            return
        }
        // Each known code shows its own snackbar. Any other code is ignored silently, with no
        // message to the user.
        if (error.code == ErrorData.AUTH_LOCAL_BAD_CREDENTIALS) {
            Dialog.snackbar(getRootView(this), R.string.error_bad_credentials, 0)
        }
        else if (error.code == ErrorData.AUTH_LOCAL_EMAIL_IS_ALREADY_TAKEN) {
            Dialog.snackbar(getRootView(this), R.string.error_email_is_taken, 0)
        }
        else if (error.code == ErrorData.AUTH_LOCAL_FORGOT_EMAIL_NOT_FOND) {
            Dialog.snackbar(getRootView(this), R.string.error_email_not_fond, 0)
        }
        else if (error.code == ErrorData.AUTH_LOCAL_INCORRECT_CODE) {
            Dialog.snackbar(getRootView(this), R.string.error_bad_reset_code, 0)
        }

    }
}
