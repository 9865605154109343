/*
 * Forwards each device-to-wearing-time map unchanged to the presenter's handleWearingTimeEvent, in
 * a function-type shape usable as a flow's collect action.
 */
package mpj.lanremex

import app.lanremex.LanreMexPresenter
import monitoring.WearingTimeInfo
import devices.HearingDevice

class WearingTimeEventHandler(
        private val presenter: LanreMexPresenter,
) : suspend (Map<HearingDevice, WearingTimeInfo>) -> Unit {
    override suspend operator fun invoke(value: Map<HearingDevice, WearingTimeInfo>) {
        presenter.handleWearingTimeEvent(value)
    }
}
