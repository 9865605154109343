package analytics

import com.galneren.galvemex.datalake.CoreDispatcher
import com.galneren.galvemex.datalake.logAnalyticsEvent

/**
 * The app's analytics logger; the log* extensions in this package build its events. Each event
 * goes to the data lake through the dispatcher, but only while collection is on. Collection
 * starts as the user's "help us improve" consent stood when the logger was made, and
 * setAnalyticsEnabled switches it when the user changes that consent.
 */
class AnalyticsLogger2(
    analyticsEnabled: Boolean,
    private val dispatcher: CoreDispatcher,
) {
    @Volatile
    private var enabled = analyticsEnabled

    fun setAnalyticsEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Parameter values are sent as text; while collection is off the event is dropped.
     */
    fun logEvent(name: String, params: Map<String, Any> = emptyMap()) {
        if (!enabled) return
        dispatcher.logAnalyticsEvent(name, params.mapValues { it.value.toString() })
    }
}
