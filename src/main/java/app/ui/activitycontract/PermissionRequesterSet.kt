package app.ui.activitycontract

/**
 * The activity's permission requesters, one for each group of permissions the screens ask for.
 */
interface PermissionRequesterSet {
    val locationPermissions: PermissionRequester
    val nearbyDevicesPermissions: PermissionRequester
    val zaltaRoPermissions: PermissionRequester
    val cameraPermissions: PermissionRequester
    val postNotificationsPermissions: PermissionRequester
}
