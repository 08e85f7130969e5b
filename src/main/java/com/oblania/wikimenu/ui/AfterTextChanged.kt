package com.oblania.wikimenu.ui

import android.text.TextWatcher

/**
 * A TextWatcher where only afterTextChanged has to be written.
 */
interface AfterTextChanged : TextWatcher {
    /**
     * Empty defaults: the text, including null, and every position and count are ignored here.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
