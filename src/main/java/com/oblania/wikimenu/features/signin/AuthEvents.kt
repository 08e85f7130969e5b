/*
 * Sealed base for auth events, so a when over them can be exhaustive.
 */
package com.oblania.wikimenu.features.signin

sealed class AuthEvents
