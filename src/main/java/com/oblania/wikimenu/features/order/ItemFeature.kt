/*
 * Pairs a switch view on screen with the action task id it stands for.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.ui.custom.SwitchFeatureView

data class ItemFeature(val view: SwitchFeatureView, val id: ActionTask)
