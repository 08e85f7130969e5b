/*
 * Wraps the Play in-app review API in two steps. requestReviewFlow caches a ReviewInfo and runs
 * its callback when the request succeeds. startFlow then launches the flow with that cached info
 * through StartReviewFlow.
 */
package com.oblania.wikimenu.analytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewerImpl(private val manager: ReviewManager) : Reviewer {

    /**
     * Null until a request succeeds; while it is null, startFlow does nothing and never runs its
     * callback.
     */
    private var reviewInfo: ReviewInfo? = null

    override suspend fun requestReviewFlow(callback: () -> Unit) {
        manager.requestReviewFlow().also { task ->
            task.addOnCompleteListener { result ->
                if (result.isSuccessful) {
                    reviewInfo = result.result
                    callback()
                } else {
                    // On failure the callback is not run and reviewInfo keeps whatever value it
                    // had before.
                    result.exception?.printStackTrace()
                }
            }
        }
    }

    override suspend fun startFlow(startReviewFlow: StartReviewFlow, callback: () -> Unit) {
        reviewInfo?.let {
            startReviewFlow.start(manager, it)
                .addOnCompleteListener { callback() }
        }
    }

    private fun <T> execute(task: Task<T>): T {
        return try {
            Tasks.await(task)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

}
