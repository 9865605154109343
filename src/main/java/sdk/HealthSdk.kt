package sdk

import app.pairing2.PairingRepository
import app.program.ProgramController
import app.usage.HealthDataStore
import configuration.ConfigurationApi
import device.events.DeviceListener
import devices.PairableItem
import monitoring.MonitoringApi
import zaltaro.state.RemoteSessionController

/**
 * The app's single entry to the hearing device SDK: one gateway per SDK service, the selected
 * hearing instrument group and the remote support session.
 */
interface HealthSdk {

    val discoveryGateway: DeviceListener

    val healthGateway: HealthDataStore

    val monitoringGateway: MonitoringApi

    val basicRemoteControlGateway: ProgramController

    val configuration: ConfigurationApi

    /** The remote support session made by the last [createZaltaRoGateway] call, if any. */
    val zaltaRoGateway: RemoteSessionController?

    val pairingService: PairingRepository

    /** The hearing instrument group chosen with [setHiGroup]. */
    val currentHiGroup: PairableItem?

    fun setHiGroup(value: PairableItem?)

    /** Configures the SDK once; later calls do nothing. */
    fun initialize()

    fun dispose()

    /** The first group of paired devices, or null when nothing is paired. */
    fun findHiGroup(): PairableItem?

    fun createZaltaRoGateway(m2mAccessToken: String, rendezvousIds: List<String>): RemoteSessionController
}
