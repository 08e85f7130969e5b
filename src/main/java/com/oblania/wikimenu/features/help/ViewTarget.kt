/*
 * Holds one View; as a data class, equality and hashCode follow it.
 */
package com.oblania.wikimenu.features.help

import android.view.View

data class ViewTarget(val view: View)
