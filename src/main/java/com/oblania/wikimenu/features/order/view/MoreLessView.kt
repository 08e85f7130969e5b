/*
 * Shared behaviour for a section made of a title and a content view. The title either toggles the
 * content with more/less or shows an edit action, and isMoreLessMode records which of these
 * showContent follows.
 */
package com.oblania.wikimenu.features.order.view

import android.view.View
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.IconEdit
import com.oblania.wikimenu.ui.custom.SectionTitleView

internal interface MoreLessView {
    val title: SectionTitleView
    val content: View

    var isMoreLessMode: Boolean

    fun setMoreLessAction() {
        isMoreLessMode = true
        // The title's callback passes the requested state straight to showContent.
        title.setOnMoreLessClick { showContent(it) }
    }

    fun setOnEditClick(function: () -> Unit) {
        isMoreLessMode = false
        title.setOnClickAction(IconEdit()) { function() }
    }

    fun showContent(show: Boolean) {
        if (isMoreLessMode) {
            if (show) title.showMore(content) else title.showLess(content)
            return
        }
        setVisible(content, show)
    }
}
