/*
 * Supplies the splash view model to ViewModelProvider, wiring in the auth, location and container
 * repositories plus the app preferences this factory holds.
 */
package com.oblania.wikimenu.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository

class SplashFactory(
    val authDataRepository: AuthDataRepository,
    val locationRepository: LocationRepository,
    val containerRepository: ContainerRepository,
    val appPreferencesDataSource: AppPreferencesDataSource
) : ViewModelProvider.Factory {
	/**
	 * The requested modelClass is not checked, and each call constructs a new SplashViewModel from
	 * the four stored dependencies.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return SplashViewModel(
			authDataRepository, locationRepository, containerRepository, appPreferencesDataSource
		) as T
	}
}
