/*
 * Extension helpers that drive a PermissionRequester: allGranted folds a result map, doInAnyCase
 * requests only when nothing else applies and then always runs the block, and handleCases routes
 * to exactly one callback.
 */
@file:JvmName("PermissionRequesterKt")

package app.ui.activitycontract

fun Map<String, Boolean>.allGranted(): Boolean = all { it.value }

suspend inline fun PermissionRequester.doInAnyCase(block: () -> Unit) {
    // Requests only on a first ask: not all granted, no rationale due, nothing previously
    // requested.
    if (!isAllGranted() && !shouldShowRationale() && !isNeverAskAgain()) {
        requestGranted()
    }
    block()
}

suspend inline fun PermissionRequester.handleCases(
    onAlreadyGranted: () -> Unit = {},
    onNeverAskAgain: () -> Unit = {},
    onShowRationale: () -> Unit = {},
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {},
) {
    if (isAllGranted()) {
        onAlreadyGranted()
    } else if (shouldShowRationale()) {
        onShowRationale()
    } else if (isNeverAskAgain()) {
        onNeverAskAgain()
    } else if (requestGranted()) {
        onGranted()
    } else {
        onDenied()
    }
}
