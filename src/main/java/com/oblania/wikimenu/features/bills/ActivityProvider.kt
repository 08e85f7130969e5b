/*
 * Gives a possibly null BaseActivity; launchBillingFlow takes one as its provider.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.ui.BaseActivity

interface ActivityProvider {

    val activity: BaseActivity?

}
