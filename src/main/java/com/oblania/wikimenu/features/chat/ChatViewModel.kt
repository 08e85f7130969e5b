/*
 * View model for the chat screen, constructed by Dagger with an auth repository. It keeps user,
 * gallery and subscription references, all null at construction, and overrides the BaseViewModel
 * creation hook.
 */
package com.oblania.wikimenu.features.chat

import android.os.Bundle

import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.bills.ProductDetailsEntity
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

import javax.inject.Inject

class ChatViewModel @Inject constructor(
    private val authRepository: AuthDataRepository
) : BaseViewModel() {

    private var user: UserApp? = null

    private var gallery: GalleryEntity? = null

    private var subscription: ProductDetailsEntity? = null


    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
    }
}
