/*
 * Wraps the Play review manager behind ReviewLauncher. requestReview fetches review info
 * asynchronously and caches it. launchReview then starts the review flow with that cached info, so
 * it does nothing until a request has succeeded.
 */
package apprating

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.Task

class GooglePlayRating(
    private val reviewManager: ReviewManager
) : ReviewLauncher {

    private var reviewInfo: ReviewInfo? = null

    // Review info is fetched only once; the callback runs when it becomes available.
    override fun requestReview(callback: () -> Unit) {
        if (reviewInfo == null) {
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                deliverReviewResult(task, callback)
            }
        }
    }

    override fun launchReview(activity: Activity) {
        reviewInfo?.let {
            reviewManager.launchReviewFlow(activity, it)
        }
    }

    private fun deliverReviewResult(task: Task<*>, callback: () -> Unit) {
        // A failed task leaves the cache empty and never invokes the callback.
        if (task.isSuccessful()) {
            reviewInfo = task.getResult() as ReviewInfo
            callback.invoke()
        }
    }
}
