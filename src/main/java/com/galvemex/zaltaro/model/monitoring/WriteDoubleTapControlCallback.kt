/*
 * Reports only whether the DoubleTapControl write succeeded, with no data returned.
 */
package com.galvemex.zaltaro.model.monitoring

public interface WriteDoubleTapControlCallback : MonitoringCallback {

    public fun writeDoubleTapControlCompleted(success: Boolean)
}
