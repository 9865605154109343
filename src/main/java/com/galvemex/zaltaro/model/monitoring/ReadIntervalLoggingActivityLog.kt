/*
 * Mirrors the charging-period variant and delivers a string-keyed ActivityLog map for interval
 * logging.
 */
package com.galvemex.zaltaro.model.monitoring

import com.galvemex.zaltaro.common.dto.ActivityLog

public interface ReadIntervalLoggingActivityLog : MonitoringCallback {

    public fun didReadIntervalLoggingActivityLog(activityLog: Map<String, ActivityLog>)
}
