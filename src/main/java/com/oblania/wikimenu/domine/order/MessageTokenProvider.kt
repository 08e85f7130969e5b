package com.oblania.wikimenu.domine.order

/**
 * Declares one source of a token string, read through getToken.
 */
interface MessageTokenProvider{
    fun getToken(): String
}
