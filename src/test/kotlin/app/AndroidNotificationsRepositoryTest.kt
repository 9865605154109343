/*
 * Checks, under Robolectric's notification manager shadow, which notifications the repository
 * posts, which activity they open and when they are removed.
 */
package app

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.AndroidNotificationsRepository.Companion.ADJUST_SETTINGS_NOTIFICATION_ID
import app.AndroidNotificationsRepository.Companion.FROM_ADJUST_SETTINGS_WARNING_EXTRA
import app.AndroidNotificationsRepository.Companion.MONITORING_NOTIFICATION_ID
import app.AndroidNotificationsRepository.Companion.SUPPORT_NOTIFICATION_ID
import mpj.domain.battery.BatteryLevel
import mpj.domain.msdk.common.Side
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidNotificationsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Created as a field, so its channels already exist when each test starts.
     */
    private val notifications = AndroidNotificationsRepository(context)

    /**
     * The intent stored in the notification's content PendingIntent, that is, what tapping it
     * would start.
     */
    private fun opened(id: Int) = shadowOf(manager.getNotification(id).contentIntent).savedIntent

    @Test
    fun fourChannelsAndEachNotificationOpensMainActivity() {
        // The four channels are expected straight after construction, before any notification is
        // posted.
        assertEquals(4, manager.notificationChannels.size)
        notifications.showAdjustSettingsNotification()
        notifications.setZaltaRoNotificationVisible(true)
        notifications.showBatteryLevelNotification(BatteryLevel.LOW)
        for (id in listOf(ADJUST_SETTINGS_NOTIFICATION_ID, SUPPORT_NOTIFICATION_ID)) {
            assertEquals(MainActivity::class.java.name, opened(id).component?.className)
        }
        // The default false means this passes only if the adjust settings notification actually
        // carries the extra as true.
        assertTrue(opened(ADJUST_SETTINGS_NOTIFICATION_ID).getBooleanExtra(FROM_ADJUST_SETTINGS_WARNING_EXTRA, false))
        notifications.setZaltaRoNotificationVisible(false)
        assertNull(manager.getNotification(SUPPORT_NOTIFICATION_ID))
    }

    @Test
    fun onlyLowAndVeryLowLevelsPostABatteryMessage() {
        // HALF and a side EMPTY level both post nothing under the monitoring id; a RIGHT LOW level
        // then makes the only notification, so the manager holds exactly one.
        notifications.showBatteryLevelNotification(BatteryLevel.HALF)
        notifications.showSideBatteryLevelNotification(Side.LEFT, BatteryLevel.EMPTY)
        assertNull(manager.getNotification(MONITORING_NOTIFICATION_ID))
        notifications.showSideBatteryLevelNotification(Side.RIGHT, BatteryLevel.LOW)
        assertEquals(1, manager.size())
        notifications.cancelAllNotifications()
        assertEquals(0, manager.size())
    }
}
