/*
 * A MonitoringCallback whose single method receives DoubleTapControl values keyed by string.
 */
package com.galvemex.zaltaro.model.monitoring

import com.galvemex.zaltaro.common.dto.DoubleTapControl

public interface ReadDoubleTapControlCallback : MonitoringCallback {

    public fun readDoubleTapControlCompleted(doubleTapControl: Map<String, DoubleTapControl>)
}
