/*
 * Declares one event-name constant per screen action and a matching AnalyticsLogger2 extension
 * that sends it. Every extension calls logEvent with the name alone, so the event carries an empty
 * parameter map and is dropped while the data lake's consent flag is off. Permission results come
 * as three separate events per permission: granted, denied, and never ask again.
 */
package analytics

/*
 * Events the screens log that have no counterpart among the events in AnalyticsLoggerKt2.kt.
 * Each name is the function's name in snake case, without "log".
 */

const val saveClickEvent = "save_click"
const val resetClickEvent = "reset_click"
const val rebootClickEvent = "reboot_click"
const val helpClickEvent = "help_click"
const val notificationsEvent = "notifications"
const val autoOnEnabledEvent = "auto_on_enabled"
const val autoOnDisabledEvent = "auto_on_disabled"
const val nearbyDevicesPermissionGrantedEvent = "nearby_devices_permission_granted"
const val nearbyDevicesPermissionDeniedEvent = "nearby_devices_permission_denied"
const val nearbyDevicesPermissionNeverAskAgainEvent = "nearby_devices_permission_never_ask_again"
const val locationPermissionGrantedEvent = "location_permission_granted"
const val locationPermissionDeniedEvent = "location_permission_denied"
const val locationPermissionNeverAskAgainEvent = "location_permission_never_ask_again"

/**
 * Nothing here checks for repeats, so a screen that calls one of these twice logs two events.
 */
fun AnalyticsLogger2.logSaveClick() = logEvent(saveClickEvent)
fun AnalyticsLogger2.logResetClick() = logEvent(resetClickEvent)
fun AnalyticsLogger2.logRebootClick() = logEvent(rebootClickEvent)
fun AnalyticsLogger2.logHelpClick() = logEvent(helpClickEvent)
fun AnalyticsLogger2.logNotifications() = logEvent(notificationsEvent)

/** The AutoOn state read from a connected device, not a change the user made. */
fun AnalyticsLogger2.logAutoOnEnabled() = logEvent(autoOnEnabledEvent)
fun AnalyticsLogger2.logAutoOnDisabled() = logEvent(autoOnDisabledEvent)

/**
 * The nearby devices and location permissions each have their own three result events, so a single
 * request logs exactly one of them.
 */
fun AnalyticsLogger2.logNearbyDevicesPermissionGranted() = logEvent(nearbyDevicesPermissionGrantedEvent)
fun AnalyticsLogger2.logNearbyDevicesPermissionDenied() = logEvent(nearbyDevicesPermissionDeniedEvent)
fun AnalyticsLogger2.logNearbyDevicesPermissionNeverAskAgain() = logEvent(nearbyDevicesPermissionNeverAskAgainEvent)
fun AnalyticsLogger2.logLocationPermissionGranted() = logEvent(locationPermissionGrantedEvent)
fun AnalyticsLogger2.logLocationPermissionDenied() = logEvent(locationPermissionDeniedEvent)
fun AnalyticsLogger2.logLocationPermissionNeverAskAgain() = logEvent(locationPermissionNeverAskAgainEvent)
