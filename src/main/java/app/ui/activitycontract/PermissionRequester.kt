/*
 * Contract for one group of runtime permissions: status queries plus a suspending request.
 */
package app.ui.activitycontract

interface PermissionRequester {
    suspend fun launchAndAwait(input: Array<String>): Map<String, Boolean>
    fun shouldShowRationale(): Boolean
    suspend fun requestGranted(): Boolean
    fun isAllGranted(): Boolean
    fun isNeverAskAgain(): Boolean
}
