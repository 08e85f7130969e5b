/*
 * Supplies the sign-in screen's view model to ViewModelProvider, handing it the repository, sync
 * controller and tracker this factory was built with.
 */
package com.oblania.wikimenu.features.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.SyncController

class AuthLocalFactory(
    val authDataRepository: AuthDataRepository,
    private val syncController: SyncController,
    private val tracker: TrackerEvents
) : ViewModelProvider.Factory {
	/**
	 * The modelClass argument is not consulted, so each call builds a fresh AuthLocalModelView.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return AuthLocalModelView(
			authDataRepository, syncController, tracker
		) as T
	}
}
