/*
 * Supplies the provider sign-in view model to ViewModelProvider, passing along the repository,
 * sync controller, tracker and preferences given at construction.
 */
package com.oblania.wikimenu.features.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.SyncController

class AuthProviderFactory(
    val authDataRepository: AuthDataRepository,
    private val syncController: SyncController,
    private val tracker: TrackerEvents,
    private val preferences: AppPreferencesDataSource
) : ViewModelProvider.Factory {
	/**
	 * Ignores modelClass: every call returns a new AuthProviderViewModel, cast unchecked to the
	 * requested type.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return AuthProviderViewModel(
			authDataRepository, syncController, tracker, preferences
		) as T
	}
}
