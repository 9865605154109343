/*
 * Checks GooglePlayRating against the Play library's FakeReviewManager. The first requestReview
 * calls its callback once the main looper has run the request, a second request does not call back
 * again, and launchReview then runs from a started activity.
 */
package apprating

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GooglePlayRatingTest {
    @Test
    fun theReviewIsRequestedOnceAndThenLaunchedFromTheActivity() {
        val rating: ReviewLauncher = GooglePlayRating(FakeReviewManager(ApplicationProvider.getApplicationContext<Context>()))
        var ready = 0
        rating.requestReview { ready++ }
        // The review request completes through a task whose listener runs on the main looper, so
        // the looper has to be idled before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ready)
        // The review info is kept, so a later request asks the store no more.
        rating.requestReview { ready++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ready)
        rating.launchReview(Robolectric.buildActivity(Activity::class.java).setup().get())
    }
}
