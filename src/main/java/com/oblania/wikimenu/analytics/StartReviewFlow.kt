/*
 * Holds an Activity so the Play review flow can be launched from it, returning the Play task so
 * callers can attach a completion listener.
 */
package com.oblania.wikimenu.analytics

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class StartReviewFlow(private val activity: Activity) {

    fun start(manager: ReviewManager, reviewInfo: ReviewInfo): Task<Void> {
        return manager.launchReviewFlow(activity, reviewInfo)
    }

}
