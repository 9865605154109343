/*
 * Declares the notification operations the app uses. It extends AdjustSettingsWarningInput, so the
 * warning code can show the adjust-settings notification without depending on the rest.
 */
package notifications

import mpj.domain.battery.BatteryLevel
import mpj.domain.msdk.common.Side
import warning.AdjustSettingsWarningInput

/**
 * The app's notifications: low battery, adjust-settings warning, remote support. Posted by
 * app.AndroidNotificationsRepository.
 */
interface LocalStorage : AdjustSettingsWarningInput {
    fun hideAdjustSettingsNotification()
    fun showBatteryLevelNotification(level: BatteryLevel)
    fun setZaltaRoNotificationVisible(show: Boolean)
    fun showMonitoringNotification(contentText: String)
    override fun showAdjustSettingsNotification()
    fun hideMonitoringNotification()
    /**
     * Unlike showBatteryLevelNotification, this one also takes a Side.
     */
    fun showSideBatteryLevelNotification(side: Side, level: BatteryLevel)
    fun cancelAllNotifications()
}
