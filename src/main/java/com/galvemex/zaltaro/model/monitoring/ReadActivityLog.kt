/*
 * Extends MonitoringCallback with one method taking a string-keyed map of ActivityLog values.
 */
package com.galvemex.zaltaro.model.monitoring

import com.galvemex.zaltaro.common.dto.ActivityLog

public interface ReadActivityLog : MonitoringCallback {

    public fun didReadActivityLog(activityLog: Map<String, ActivityLog>)
}
