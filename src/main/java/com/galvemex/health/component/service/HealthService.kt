/*
 * Public health service contract that merges the log, statistic, live value and profile providers
 * and adds deleteAllData, which reports a HealthError or null to its callback.
 */
package com.galvemex.health.component.service

import com.galvemex.health.component.service.live.HealthLiveValueProviding
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.log.HealthLogProviding
import com.galvemex.health.log.HealthStatisticProviding

interface HealthService : HealthLogProviding,
    HealthStatisticProviding,
    HealthLiveValueProviding,
    HealthProfileProviding {

    fun deleteAllData(callback: (HealthError?) -> Unit)
}
