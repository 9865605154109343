/*
 * Checks under Robolectric that the app's resources load: the UI module's app_name resolves
 * through the application context to the expected name.
 */
package app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun resourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Junior", context.getString(mpj.ui.R.string.app_name))
    }
}
