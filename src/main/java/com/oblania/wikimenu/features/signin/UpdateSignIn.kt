package com.oblania.wikimenu.features.signin

/**
 * Raw sign-in form values, checked by the view model before they are sent.
 */
data class UpdateSignIn(val email: String, val password: String)
