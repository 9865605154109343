/*
 * Same shape as ReadActivityLog: one MonitoringCallback method receiving a string-keyed
 * ActivityLog map, for charging-period logs.
 */
package com.galvemex.zaltaro.model.monitoring

import com.galvemex.zaltaro.common.dto.ActivityLog

public interface ReadChargingPeriodActivityLog : MonitoringCallback {

    public fun didReadChargingPeriodActivityLog(activityLog: Map<String, ActivityLog>)
}
