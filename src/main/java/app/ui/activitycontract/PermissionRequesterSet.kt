package app.ui.activitycontract

/**
 * Requesters are reached by position only; nothing here fixes which permissions each covers.
 */
interface PermissionRequesterSet {
    fun firstRequester(): PermissionRequester
    fun secondRequester(): PermissionRequester
    fun thirdRequester(): PermissionRequester
    fun fourthRequester(): PermissionRequester
    fun fifthRequester(): PermissionRequester
}
