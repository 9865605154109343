package reactive

/**
 * Handle returned by a subscribe call; [unsubscribe] runs the cancel action once.
 */
class Subscription(private val onUnsubscribe: () -> Unit) {

    private var unsubscribed = false

    fun unsubscribe() {
        if (unsubscribed) return
        unsubscribed = true
        onUnsubscribe()
    }

    companion object {
        /** A subscription with nothing to cancel. */
        val empty: Subscription get() = Subscription {}
    }
}
