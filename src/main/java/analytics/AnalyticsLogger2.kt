package analytics

import datalake.DataLake

/**
 * The app's analytics logger; the log* extensions in this package build its events. Each event
 * goes to the data lake, but only while the user's "help us improve" consent is on: the data lake
 * starts with the stored consent, and setAnalyticsEnabled switches it when the user changes it.
 */
class AnalyticsLogger2(
    private val dataLake: DataLake,
) {
    fun setAnalyticsEnabled(enabled: Boolean) {
        dataLake.enabled = enabled
    }

    /**
     * Parameter values are sent as text; without consent the event is dropped.
     */
    fun logEvent(name: String, params: Map<String, Any> = emptyMap()) {
        if (!dataLake.enabled) return
        dataLake.logAnalyticsEvent(name, params.mapValues { it.value.toString() })
    }
}
