/*
 * Exposes wearing times as a cold flow: each collection subscribes to the ServiceState source, and
 * every state triggers a wearing-time read.
 */
package mpj.lanremex

import app.lanremex.LanreMexPresenter
import mpj.domain.msdk.services.common.ServiceState
import monitoring.WearingTimeInfo
import devices.HearingDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WearingTimeFlow(
        private val source: Flow<ServiceState>,
        private val presenter: LanreMexPresenter
) : Flow<Map<HearingDevice, WearingTimeInfo>> {
    override suspend fun collect(collector: FlowCollector<Map<HearingDevice, WearingTimeInfo>>) {
        // The presenter is passed along so the collector can reach its sdk gateway.
        source.collect(WearingTimeMapCollector(collector, presenter))
    }
}
