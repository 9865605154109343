/*
 * Reacts to each ServiceState by reading wearing time from the presenter's sdk monitoring gateway
 * and emitting that map downstream unchanged.
 */
package mpj.lanremex

import app.lanremex.LanreMexPresenter
import mpj.domain.msdk.services.common.ServiceState
import mpj.msdkx.api.monitoring.getWearingTimeOrThrow
import devices.HearingDevice
import monitoring.WearingTimeInfo
import kotlinx.coroutines.flow.FlowCollector

class WearingTimeMapCollector(
        private val collector: FlowCollector<Map<HearingDevice, WearingTimeInfo>>,
        private val presenter: LanreMexPresenter
) : FlowCollector<ServiceState> {
    override suspend fun emit(value: ServiceState) {
        // The state only triggers the read; any exception from the call propagates out of emit to
        // the flow.
        presenter.sdk.monitoringGateway.getWearingTimeOrThrow().let {
            collector.emit(it)
        }
    }
}
