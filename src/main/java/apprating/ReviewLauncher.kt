/*
 * Contract for first requesting review info and then launching the review flow.
 */
package apprating

import android.app.Activity

interface ReviewLauncher {
    fun requestReview(callback: () -> Unit)
    fun launchReview(activity: Activity)
}
