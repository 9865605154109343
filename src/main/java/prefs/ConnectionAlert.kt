package prefs

import preferences.Preferences

/**
 * Whether the customise screen's no-internet alert was confirmed during this run of the app; it is
 * not stored, so the alert shows again after a restart.
 */
var Preferences.isConnectionAlertDismissed: Boolean
    get() = connectionAlertDismissed
    set(value) {
        connectionAlertDismissed = value
    }

private var connectionAlertDismissed = false
