/*
 * Pairs a progress view with the ActionTask it reports on.
 */
package com.oblania.wikimenu.features.order.view

import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.ui.custom.ProgressFeatureView

internal data class ItemProgress(val view: ProgressFeatureView, val id: ActionTask)
