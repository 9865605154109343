package warning

/**
 * What the adjust settings warning worker needs: a way to post the adjust settings warning
 * notification (id 3). notifications.LocalStorage provides it.
 */
interface AdjustSettingsWarningInput {
    fun showAdjustSettingsNotification()
}
