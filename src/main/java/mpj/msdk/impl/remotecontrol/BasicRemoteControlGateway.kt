/*
 * Adapts an SDK basic remote control service to the app's ProgramController contract for a single
 * hearing device or for a pair. Reads such as mute state, volume levels and ranges, and program
 * lists are exposed as Flows or Observables, each passed through withLog. Writes for mute, volume,
 * program selection and rename first record the action in the DataLake and then return a Flow
 * wrapping the matching service call. Side-specific behaviour branches on hiGroup: a HearingDevice
 * acts on its own side, while a DevicePair acts on both. Volume crosses the boundary as a
 * normalized value, and device settings are delegated to a lazily built advanced gateway.
 */
package mpj.msdk.impl.remotecontrol

import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.common.RemoteControlFailureReason
import datalake.DataLake
import devices.Describable
import devices.DeviceError
import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.PairableItem
import event.Event2 as Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.logging2.Logger2
import mpj.domain.msdk.common.Side
import mpj.msdk.impl.internal.AbstractSdkGateway
import mpj.msdk.impl.internal.SideModifier
import mpj.msdk.impl.internal.ValueRange
import mpj.msdk.impl.internal.asFlow
import mpj.msdk.impl.internal.leftValue
import mpj.msdk.impl.internal.rightValue
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.internal.denormalize
import mpj.msdk.impl.internal.normalize
import mpj.observable.Observable
import mpj.observablex.asFlow
import mpj.observablex.map
import app.program.DeviceSettings
import app.program.ProgramController
import app.program.ProgramError
import app.program.Program as ProgramInfo
import kotlin.math.max

/**
 * Gateway for hearing devices with basic remote control services.
 */
internal class BasicRemoteControlGateway(
    private val hiGroup: PairableItem,
    private val dataLake: DataLake,
    logger: Logger2,
    serviceProvider: () -> BasicRemoteControlService,
) : AbstractSdkGateway<BasicRemoteControlService>(logger, serviceProvider), ProgramController {

    /**
     * Shared volume access used by progress, level, isScanning, currentIndex, isConnected and
     * setLevel, so every per-side volume read and write goes through this one modifier.
     */
    internal val _volume: SideModifier =
        SideModifier { service.vcVolume }

    /**
     * Built on first access of settings and reuses this gateway's dataLake and logger; its
     * provider reads service.advancedRemoteControlService whenever it is invoked.
     */
    private val _advancedRemoteControlGateway: AdvancedRemoteControlGateway by lazy {
        AdvancedRemoteControlGateway(
            dataLake = dataLake,
            logger = logger,
            serviceProvider = {
                service.advancedRemoteControlService
            },
        )
    }

    /**
     * Emits true when either side's mute flag is exactly true; a null side counts as false. For
     * example, left = null and right = true gives true.
     */
    override val isStreaming: Flow<Boolean>
        get() =
        service.mute.getMuteEnabled()
            .asObservable()
            .asFlow()
            .withLog("mute_enabled_side_related_pair")
            .map { muteEnabled -> muteEnabled.left == true || muteEnabled.right == true }
            .withLog("mute_enabled")

    /**
     * Emits the larger step count of the two side ranges. For example, a left range of 10 steps
     * and a right range of 12 steps gives 12.
     */
    override val progress: Flow<Int>
        get() =
        _volume.getRange
            .withLog("volume_range")
            .map { it.maxLevel() }
            .withLog("volume_steps")

    /**
     * Keeps two specific SDK reasons as typed errors: a fitting-state translation failure and
     * incompatible firmware versions. Every other error becomes ProgramError.General carrying the
     * SDK description.
     */
    override fun transformStartError(smError: SMError): Describable {
        return when (smError) {
            is SMError.RemoteControlFailure -> when (smError.reason) {
                is RemoteControlFailureReason.FittingStateTranslationFailed -> ProgramError.FittingStateTranslationFailed(
                    smError.description
                )

                else -> ProgramError.General(smError.description)
            }

            is SMError.ConnectionFailure -> when (smError.reason) {
                is ConnectionFailureReason.IncompatibleFirmwareVersions -> DeviceError.IncompatibleFirmwareVersions(
                    smError.description
                )

                else -> ProgramError.General(smError.description)
            }

            else -> ProgramError.General(smError.description)
        }
    }

    /**
     * Mirrors the availability of the mute feature.
     */
    override val isLocked: Flow<Boolean>
        get() = service.mute.available
            .asObservable()
            .asFlow()
            .withLog("mute_availability")

    /** Looks up the SDK program with the same id among the activatable programs. */
    private fun findProgram(program: ProgramInfo): Program? =
        service.activatablePrograms.value.firstOrNull { it.id == program.id }

    /** The larger of the left and right step counts. */
    private fun SideRelatedPair<ValueRange>.maxLevel(): Int = max(leftValue.steps, rightValue.steps)

    /**
     * Matches by id against activatable programs only, so renaming a program outside that list
     * throws IllegalStateException. The data lake is updated with the new name before the rename
     * flow is returned, so it happens even if the flow is never collected.
     */
    override fun renameProgram(program: ProgramInfo, name: String): Flow<Event> {
        val sdkProgram: Program = findProgram(program)
            ?: error("Can't rename program")

        dataLake.selectProgram(name)
        return service::rename
            .asFlow(sdkProgram, name)
            .withLog("rename_program")
    }

    /**
     * False whenever the mute feature is unavailable, regardless of the left flag; a null flag
     * also counts as false.
     */
    private fun MuteFeature.isEnabledLeft(): Boolean {
        return available.value && getMuteEnabled().value.left == true
    }

    /**
     * Right-side counterpart of isEnabledLeft, with the same availability and null rules.
     */
    private fun MuteFeature.isEnabledRight(): Boolean {
        return available.value && getMuteEnabled().value.right == true
    }

    /**
     * For each current-volume emission, ranges come from the getRangeValue snapshot at that moment
     * rather than from the range flow.
     */
    override val level: Flow<Double>
        get() =
        _volume.getCurrent
            .withLog("volume_side_related_pair")
            .map { current ->
                val ranges = _volume.getRangeValue
                // Normalizes each side against its own range and reports the louder side. For
                // example, left 0.4 and right 0.7 give 0.7.
                max(current.leftValue.normalize(ranges.leftValue), current.rightValue.normalize(ranges.rightValue))
            }
            .withLog("volume_value")

    override val settings: DeviceSettings
        get() = _advancedRemoteControlGateway

    /**
     * Lists only activatable programs, whereas observePrograms below reads service.programs.
     */
    override val programs2: Flow<List<ProgramInfo>>
        get() =
        service.activatablePrograms
            .asObservable()
            .asFlow()
            .withLog("activatable_programs")
            .map { programs -> programs.map { it.toProgramInfo() } }

    override fun observePrograms(): Observable<List<ProgramInfo>> {
        return service.programs
            .asObservable()
            .withLog("programs")
            .map { programs -> programs.map { it.toProgramInfo() } }
    }

    /**
     * One-off snapshot of the activatable programs, converted the same way as programs2.
     */
    override val activatablePrograms: List<ProgramInfo>
        get() = service.activatablePrograms.value.map { it.toProgramInfo() }

    override val activeProgram: ProgramInfo?
        get() = service.activeProgram.value?.toProgramInfo()

    override val isScanning: Flow<Boolean>
        get() = _volume.getAvailable.withLog("volume_availability")

    /**
     * A single device checks only its own side's mute state, while a pair is ready if either side
     * qualifies.
     */
    override val isReady: Boolean
        get() = when (hiGroup) {
            is HearingDevice -> when (hiGroup.side) {
                Side.LEFT -> service.mute.isEnabledLeft()
                Side.RIGHT -> service.mute.isEnabledRight()
            }

            is DevicePair -> {
                val muteFeature = service.mute
                muteFeature.isEnabledLeft() || muteFeature.isEnabledRight()
            }
        }

    /**
     * The data lake records the inverse of value as the inner-controller flag, and for a pair both
     * sides receive the same value.
     */
    override fun setEnabled(value: Boolean): Flow<Event> {
        val muteFlow = when (hiGroup) {
            is DevicePair -> {
                dataLake.setMute(
                    leftForLeft = value,
                    leftInner = !value,
                    rightForLeft = value,
                    rightInner = !value,
                )
                service.mute::setMuteEnable.asFlow(
                    SideRelatedPair(left = value, right = value)
                ).withLog("set_mute_enable")
            }

            is HearingDevice -> {
                when (hiGroup.side) {
                    Side.LEFT -> {
                        // The value is passed as forLeft on both the left and right branches; only
                        // side differs.
                        dataLake.setSideMute(
                            forLeft = value,
                            side = Side.LEFT,
                            isInnerController = !value
                        )
                        service.mute::setMuteEnableLeft.asFlow(value)
                            .withLog("set_mute_enable_left")
                    }
                    Side.RIGHT -> {
                        dataLake.setSideMute(
                            forLeft = value,
                            side = Side.RIGHT,
                            isInnerController = !value
                        )
                        service.mute::setMuteEnableRight.asFlow(value)
                            .withLog("set_mute_enable_right")
                    }
                }
            }
        }
        return muteFlow
    }

    /**
     * Returns the larger step count of the current ranges, computed like progress but read once as
     * a snapshot.
     */
    override val currentIndex: Int
        get() = _volume.getRangeValue.maxLevel()

    /**
     * The value is normalized; each side converts it with denormalize against its own range before
     * sending.
     */
    override fun setLevel(value: Double): Flow<Event> {
        val ranges = _volume.getRangeValue
        val leftRange = ranges.leftValue
        val rightRange = ranges.rightValue
        // Ranges and current volume are read once up front, so every branch compares against the
        // same snapshot.
        val current = _volume.getCurrentValue

        val changeVolumeFlow = when (hiGroup) {
            is HearingDevice -> {
                when (hiGroup.side) {
                    Side.LEFT -> {
                        val leftNormalizeDbValue = value.denormalize(leftRange)
                        dataLake.setLevel(
                            value = leftNormalizeDbValue.toFloat(),
                            side = Side.LEFT,
                            isInnerController = current.leftValue < leftNormalizeDbValue,
                        )
                        _volume.onChangeLeft(leftNormalizeDbValue)
                            .withLog("set_volume_value_left")
                    }

                    Side.RIGHT -> {
                        val rightNormalizeDbValue = value.denormalize(rightRange)
                        dataLake.setLevel(
                            value = rightNormalizeDbValue.toFloat(),
                            side = Side.RIGHT,
                            isInnerController = current.rightValue < rightNormalizeDbValue,
                        )
                        _volume.onChangeRight(rightNormalizeDbValue)
                            .withLog("set_volume_value_right")
                    }
                }
            }

            is DevicePair -> {
                val leftNormalizeDbValue = value.denormalize(leftRange)
                val rightNormalizeDbValue = value.denormalize(rightRange)
                // Both sides get the same normalized input, but each derives its own raw value and
                // inner flag from its own range and current level.
                dataLake.setVolumes(
                    leftValue = leftNormalizeDbValue.toFloat(),
                    leftInner = current.leftValue < leftNormalizeDbValue,
                    rightValue = rightNormalizeDbValue.toFloat(),
                    rightInner = current.rightValue < rightNormalizeDbValue,
                )
                _volume.onChange(leftNormalizeDbValue, rightNormalizeDbValue)
                    .withLog("set_volume_value")
            }
        }

        return changeVolumeFlow
    }

    /**
     * Connection state is taken from the volume modifier, not from the mute feature.
     */
    override val isConnected: Boolean
        get() = _volume.getConnected

    /**
     * Mirrors whether the advanced remote control service is available.
     */
    override val isSearching: Flow<Boolean>
        get() = service.advancedRemoteControlServiceAvailable
            .asObservable()
            .asFlow()
            .withLog("advanced_availability")

    /**
     * Like renameProgram, this throws IllegalStateException if the id is not activatable. The
     * program is sent to the data lake before the activation flow is returned.
     */
    override fun selectProgram(program: ProgramInfo): Flow<Event> {
        val sdkProgram: Program = findProgram(program)
            ?: error("Can't set active program")

        dataLake.sendProgram(program)
        return service::setActiveProgram.asFlow(sdkProgram)
            .withLog("set_active_program")
    }

    /**
     * Drops null active-program values, so only actual programs are emitted.
     */
    override val observeActiveProgram: Flow<ProgramInfo>
        get() =
        service.activeProgram
            .asObservable()
            .asFlow()
            .withLog("active_program")
            .filterNotNull()
            .map { it.toProgramInfo() }
}
