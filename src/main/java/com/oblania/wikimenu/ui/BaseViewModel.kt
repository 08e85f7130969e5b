package com.oblania.wikimenu.ui

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.domine.config.ConfigEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.repository.AuthDataRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base of the screens' view models. Work runs in viewModelScope on the main thread; a failure
 * becomes an ErrorData in onError (an ErrorDataException gives its own error), and inProgress is
 * true while a launchWithProgress block runs.
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    @JvmField
    protected val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    protected val onError = MutableLiveData<ErrorData>()
    protected val inProgress = MutableLiveData<Boolean>()
    protected val onLaunch = MutableLiveData<InitData>()
    protected val onConfigEntity = MutableLiveData<ConfigEntity>()

    /**
     * Held by launchWithProgressSync, so its blocks run one after another, never together.
     */
    private val syncMutex = Mutex()

    fun getLog(): LogHelper = log

    open fun onCreateView(initData: InitData = InitData(), savedInstance: Bundle? = null) = Unit

    open fun onSaveInstanceState(outState: Bundle) = Unit

    /**
     * Called by the screen itself, unlike the lifecycle onResume(owner).
     */
    open fun onResume() = Unit

    fun onError(owner: LifecycleOwner, observer: (ErrorData) -> Unit) = observe(onError, owner, observer)

    fun onProgress(owner: LifecycleOwner, observer: (Boolean) -> Unit) = observe(inProgress, owner, observer)

    fun onLaunch(owner: LifecycleOwner, observer: (InitData) -> Unit) = observe(onLaunch, owner, observer)

    fun onConfigEntity(owner: LifecycleOwner, observer: (ConfigEntity) -> Unit) =
        observe(onConfigEntity, owner, observer)

    /**
     * Without an owner the observer stays registered for the life of the LiveData.
     */
    protected fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner?, observer: (T) -> Unit) {
        if (owner != null) liveData.observe(owner, observer) else liveData.observeForever(observer)
    }

    protected fun launchWithProgress(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { runWithProgress(block) }
    }

    protected fun launchWithProgressSync(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { syncMutex.withLock { runWithProgress(block) } }
    }

    protected fun launchTry(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                notifyError(e)
            }
        }
    }

    /**
     * The failure goes to catchBlock instead of onError.
     */
    protected fun launchTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend (ErrorData) -> Unit
    ) {
        viewModelScope.launch {
            try {
                tryBlock()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                log.error("launchTryCatch", e)
                catchBlock(e.toErrorData())
            }
        }
    }

    protected fun launchUi(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    /**
     * The signed-in user; without one, onError gets NOT_APP_USER so the screen can ask to sign in.
     */
    protected suspend fun notifyLocalAppUser(authRepository: AuthDataRepository): UserApp? {
        return authRepository.localAppUser() ?: null.also {
            onError.value = ErrorData(
                code = ErrorData.NOT_APP_USER,
                message = "This operation needs a userId, login before"
            )
        }
    }

    private suspend fun CoroutineScope.runWithProgress(block: suspend CoroutineScope.() -> Unit) {
        inProgress.value = true
        try {
            block()
        } catch (e: Throwable) {
            notifyError(e)
        } finally {
            inProgress.value = false
        }
    }

    private fun notifyError(e: Throwable) {
        if (e is CancellationException) throw e
        log.error("notifyError", e)
        onError.value = e.toErrorData()
    }

    private fun Throwable.toErrorData(): ErrorData = when (this) {
        is ErrorDataException -> error
        else -> ErrorData(throwable = this, message = message ?: toString())
    }
}
