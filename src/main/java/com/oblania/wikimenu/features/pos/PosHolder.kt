/*
 * Open base holder typed to PosElement, which PosItemHolder extends.
 */
package com.oblania.wikimenu.features.pos

import android.view.View
import com.oblania.wikimenu.ui.custom.ItemHolder

open class PosHolder(view: View) : ItemHolder<PosElement>(view) {

}
