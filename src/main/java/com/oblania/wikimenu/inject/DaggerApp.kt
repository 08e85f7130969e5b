/*
 * Application that builds the single AppComponent, injects its own logger, and uses
 * ProcessLifecycleOwner to record whether the app has a started activity.
 */
package com.oblania.wikimenu.inject

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.oblania.wikimenu.ui.LogHelper

import javax.inject.Inject

class DaggerApp: Application(), LifecycleObserver {

    val appComponent: AppComponent =
        DaggerAppComponent.builder()
            .application(this)
            .build()

    @Inject
    lateinit var log: LogHelper

    /**
     * Written only by the two lifecycle callbacks and readable from outside.
     */
    var foreground: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        // Must come before addObserver: the callbacks read log, and reading a lateinit field
        // before injection throws.
        appComponent.inject(this)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.addObserver(this)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        foreground = false
        log.debug("App in background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        foreground = true
        log.debug("App in foreground")
    }
}
