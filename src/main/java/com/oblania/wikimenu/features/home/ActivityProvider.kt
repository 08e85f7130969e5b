/*
 * Hands out a BaseActivity on request through its single getActivity method.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.ui.BaseActivity

interface ActivityProvider {
    fun getActivity(): BaseActivity
}
