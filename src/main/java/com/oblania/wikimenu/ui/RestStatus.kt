/*
 * Maps each ContentStatus to the icon, tint and strings that display it. getResStatus is a `when`
 * with no else branch, so a new ContentStatus value will not compile until it gets a branch here.
 * The results hold only resource ids, which callers resolve against their own context.
 */
package com.oblania.wikimenu.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContentStatus

/**
 * Resources that show a content status: icon with its tint, a short title and a message.
 */
data class RestStatus(val icon: ResIcon, @StringRes val title: Int, @StringRes val message: Int)

/**
 * The tint is a colour resource id, not a resolved colour, so it must go through the context
 * before it reaches a call that takes a ColorInt.
 */
data class ResIcon(@DrawableRes val image: Int, @ColorRes val tint: Int)

fun getResStatus(status: ContentStatus): RestStatus = when (status) {
    /**
     * An edited status explains itself with the hint to assign a location, not with a publishing
     * hint.
     */
    ContentStatus.EDIT -> RestStatus(
        ResIcon(R.drawable.ic_preview_local_48dp, R.color.colorIcon),
        R.string.status_edit,
        R.string.help_requires_assign_location
    )
    ContentStatus.UNPUBLISHED -> RestStatus(
        ResIcon(R.drawable.ic_cloud_upload_black_48dp, R.color.colorDisable),
        R.string.status_unpublished,
        R.string.help_publish
    )
    ContentStatus.DIFF -> RestStatus(
        ResIcon(R.drawable.ic_sync_problem_black_48dp, R.color.colorAlert),
        R.string.status_diff,
        R.string.help_requires_content_diff
    )
    ContentStatus.PUBLISHED -> RestStatus(
        ResIcon(R.drawable.ic_cloud_done_black_48dp, R.color.colorAccent),
        R.string.status_published,
        R.string.help_published
    )
}
