package mpj.activitycontract

/** Requests the permissions if they can still be asked for, then runs block whatever the outcome. */
suspend inline fun AutoOnView.doInAnyCase(block: () -> Unit) {
    // Only asks on a first request with no rationale due; block runs either way.
    if (!this.allPermissionsGranted() && !this.shouldShowRationale() && !this.isPermanentlyDenied()) {
        this.ensureGrantedAsync()
    }
    block.invoke()
}

/** Calls the callback that matches the current permission state. */
suspend inline fun AutoOnView.handleCases(
    onAlreadyGranted: () -> Unit = {},
    onNeverAskAgain: () -> Unit = {},
    onShowRationale: () -> Unit = {},
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {}
) {
    // Order matters: isPermanentlyDenied is only meaningful after the granted and rationale checks
    // fail.
    when {
        this.allPermissionsGranted() -> onAlreadyGranted()
        this.shouldShowRationale() -> onShowRationale()
        this.isPermanentlyDenied() -> onNeverAskAgain()
        else -> when {
            this.ensureGrantedAsync() -> onGranted()
            else -> onDenied()
        }
    }
}
