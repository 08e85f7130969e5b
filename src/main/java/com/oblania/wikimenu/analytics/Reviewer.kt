/*
 * Contract for fetching in-app review info, then launching the review flow.
 */
package com.oblania.wikimenu.analytics

interface Reviewer {

    suspend fun requestReviewFlow(callback: () -> Unit)

    suspend fun startFlow(startReviewFlow: StartReviewFlow, callback: () -> Unit)

}
