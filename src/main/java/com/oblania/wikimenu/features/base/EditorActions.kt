/*
 * Pairs an Actions value with an optional HelpAction that may be null.
 */
package com.oblania.wikimenu.features.base

import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.features.menu.Actions

data class EditorActions(val actions: Actions, val help: HelpAction?)
