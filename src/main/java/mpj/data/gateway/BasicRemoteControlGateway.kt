/*
 * Adapts a remote-control service to the app's RemoteControlGateway contract for one device group.
 * Read methods turn the service's observable properties into flows, log them, and map SDK programs
 * to domain programs. Write methods record the intended change in the DataLake first, then return
 * an asynchronous service call as a Flow of events. Each write branches on whether hiGroup is
 * binaural or monaural: a monaural device writes only its own side. Volume reads and writes go
 * through a SideModifier over service.vcVolume, and each side's level is converted from the
 * requested value using that side's current step data.
 */
package mpj.data.gateway

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.mobilesdk.common.RemoteControlFailureReason
import datalake.DataLake
import device.BinauralDevice
import device.Device
import device.MonauralDevice
import event.SdkEvent
import event.StartError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import mapper.toDomain
import mpj.data.gateway.internal.ServiceGateway
import mpj.data.gateway.internal.SideModifier
import mpj.data.gateway.internal.VolumeConverter
import mpj.data.gateway.internal.VolumeStep
import mpj.data.gateway.internal.asObservableValue
import mpj.data.gateway.internal.asyncRenameEvent
import mpj.data.gateway.internal.asyncSetEvent
import app.logging2.Logger2
import app.domain.gateway.AdvancedGateway
import app.domain.gateway.RemoteControlGateway
import app.domain.gateway.asFlow
import mpj.domain.msdk.common.Side
import program.DomainProgram
import result.StartResult

class BasicRemoteControlGateway(
    private val hiGroup: Device,
    private val dataLake: DataLake,
    logger: Logger2,
    serviceProvider: () -> BasicRemoteControlService,
) : ServiceGateway<BasicRemoteControlService>(logger, serviceProvider),
    RemoteControlGateway {

    /**
     * Every volume read and write in this class goes through this wrapper. It reaches
     * service.vcVolume through a lambda, not through a reference stored here.
     */
    private val _volume = SideModifier {
        service.vcVolume
    }

    /**
     * Built lazily, so the advanced gateway exists only after the first
     * getAdvancedRemoteControlGateway call. Its service is also passed as a lambda, so it is read
     * through service rather than held here.
     */
    private val _advancedRemoteControlGateway by lazy {
        AdvancedRemoteControlGateway(
            dataLake,
            logger,
            { service.advancedRemoteControlService }
        )
    }

    override fun getAdvancedRemoteControlGateway(): AdvancedGateway = _advancedRemoteControlGateway

    /**
     * Logging happens before filterNotNull, so null emissions (no active program) still show up in
     * the log. Collectors, however, receive only non-null programs.
     */
    override fun observeActiveProgram(): Flow<DomainProgram> = service
        .activeProgram
        .asObservableValue()
        .asFlow()
        .withLog("active_program")
        .filterNotNull()
        .map { it.toDomain() }

    override fun observeActivatablePrograms(): Flow<List<DomainProgram>> = service
        .activatablePrograms
        .asObservableValue()
        .asFlow()
        .withLog("activatable_programs")
        .map { programs -> programs.map { it.toDomain() } }

    override fun observePrograms(): Flow<List<DomainProgram>> = service
        .programs
        .asObservableValue()
        .asFlow()
        .withLog("programs")
        .map { programs -> programs.map { it.toDomain() } }

    override fun observeAdvancedAvailability(): Flow<Boolean> = service
        .advancedRemoteControlServiceAvailable
        .asObservableValue()
        .asFlow()
        .withLog("advanced_availability")

    override fun observeMuteAvailable(): Flow<Boolean> = service
        .mute
        .available
        .asObservableValue()
        .asFlow()
        .withLog("mute_availability")

    /**
     * Either side being muted makes the result true, and a null side counts as not muted. For
     * example, left=null and right=true gives true. The map never emits null, even though the
     * declared type is nullable.
     */
    override fun observeMuteValue(): Flow<Boolean?> = service
        .mute
        .muteEnabled
        .asObservableValue()
        .asFlow()
        .withLog("mute_enabled_side_related_pair")
        .map { pair -> pair.left == true || pair.right == true }
        .withLog("mute_enabled")

    override fun observeVolumeAvailability(): Flow<Boolean> = _volume
        .observeAvailability()
        .withLog("volume_availability")

    /**
     * Reports the larger of the two sides' step counts, so a left side with 10 steps and a right
     * side with 8 yields 10.
     */
    override fun observeVolumeSteps(): Flow<Int?> = _volume
        .observeRange()
        .withLog("volume_range")
        .map { it.getHigherStep() }
        .withLog("volume_steps")

    /**
     * The step data is read with currentSteps() each time a value is emitted; it is not taken from
     * a flow. A change to the range alone therefore does not cause a new emission here.
     */
    override fun observeVolumeValue(): Flow<Double?> = _volume
        .observeValues()
        .withLog("volume_side_related_pair")
        .map { values ->
            // the side with more steps decides the shown value
            val steps = _volume.currentSteps()
            // Ties go to the left side. With left step 8 and right step 8, the left value is
            // shown.
            if (steps.left.step >= steps.right.step) values.left else values.right
        }
        .withLog("volume_value")

    /**
     * Unlike the observe methods, these getters return a snapshot of each property's current
     * value.
     */
    override fun getActivatablePrograms(): List<DomainProgram> = service
        .activatablePrograms
        .value
        .map { it.toDomain() }

    override fun getActiveProgram(): DomainProgram? = service
        .activeProgram.value?.toDomain()

    override fun getPrograms(): List<DomainProgram> = service
        .programs
        .value
        .map { it.toDomain() }

    /**
     * Finds the activatable sdk program with the same id as the given program.
     */
    private fun findProgram(program: DomainProgram) = service
        .activatablePrograms
        .value
        .firstOrNull { it.id == program.id }

    /**
     * The program is matched by id against activatable programs only. It is sent to the data lake
     * before the service call starts. If no match exists, error() throws IllegalStateException and
     * the data lake is left untouched.
     */
    override fun setActiveProgram(program: DomainProgram) = findProgram(program)
        ?.let { fittingProgram ->
            dataLake.sendProgram(program)
            service::setActiveProgram
                .asyncSetEvent(fittingProgram)
                .withLog("set_active_program")
        }
        ?: error("Can't set active program")

    override fun isVolumeAvailable(): Boolean = _volume.isAvailable()

    /**
     * For a binaural group, the result is true if either side is muted. A monaural group checks
     * only its own side.
     */
    override fun isMuteEnabled(): Boolean = when (hiGroup) {
        is BinauralDevice -> service
            .mute
            .let { feature ->
                feature.isLeftMuteEnabled() || feature.isRightMuteEnabled()
            }
        is MonauralDevice -> when (hiGroup.side) {
            Side.LEFT -> service.mute.isLeftMuteEnabled()
            Side.RIGHT -> service.mute.isRightMuteEnabled()
        }
    }

    override fun mute(value: Boolean) = when (hiGroup) {
        is BinauralDevice -> {
            // The data lake is updated before the service call returns its flow, so it records the
            // request even if that flow is never collected or fails. Both sides receive the same
            // mute value.
            dataLake.setMute(value, value.not(), value, value.not())
            service.mute::setMuteEnable
                .asyncSetEvent(SideRelatedPair(value, value))
                .withLog("set_mute_enable")
        }
        is MonauralDevice -> when (hiGroup.side) {
            Side.LEFT -> {
                dataLake.setSideMute(value, Side.LEFT, value.not())
                // A monaural group changes only its own side's mute setting. The other side is not
                // written, either in the data lake or through the service.
                service.mute::setMuteEnableLeft
                    .asyncSetEvent(value)
                    .withLog("set_mute_enable_left")
            }
            Side.RIGHT -> {
                dataLake.setSideMute(value, Side.RIGHT, value.not())
                service.mute::setMuteEnableRight
                    .asyncSetEvent(value)
                    .withLog("set_mute_enable_right")
            }
        }
    }

    override fun setVolume(value: Double): Flow<SdkEvent> {
        // Steps and current values are captured once, before branching, so each side's conversion
        // and comparison use the same snapshot.
        val steps = _volume.currentSteps()
        val leftStep = steps.left
        val rightStep = steps.right
        val volumes = _volume.currentValues()
        return when (hiGroup) {
            is BinauralDevice -> {
                val leftVolume = VolumeConverter.convert(value, leftStep)
                val rightVolume = VolumeConverter.convert(value, rightStep)
                // Each boolean is true when the new converted level is above that side's current
                // level. For example, current 0.4 and converted 0.6 gives true.
                dataLake.setVolumes(
                    leftVolume.toFloat(),
                    volumes.left < leftVolume,
                    rightVolume.toFloat(),
                    volumes.right < rightVolume
                )
                _volume
                    .setVolumes(
                        leftVolume,
                        rightVolume
                    )
                    .withLog("set_volume_value")
            }
            is MonauralDevice -> when (hiGroup.side) {
                Side.LEFT -> {
                    val volume = VolumeConverter.convert(value, leftStep)
                    // Only the device's own side is converted and written, using that side's step
                    // data.
                    dataLake.setLevel(volume.toFloat(), Side.LEFT, volumes.left < volume)
                    _volume
                        .setLeftVolume(volume)
                        .withLog("set_volume_value_left")
                }
                Side.RIGHT -> {
                    val volume = VolumeConverter.convert(value, rightStep)
                    dataLake.setLevel(volume.toFloat(), Side.RIGHT, volumes.right < volume)
                    _volume
                        .setRightVolume(volume)
                        .withLog("set_volume_value_right")
                }
            }
        }
    }

    /**
     * Uses the same id lookup as setActiveProgram. The new name is passed to the data lake before
     * the rename starts, and an unmatched program throws IllegalStateException.
     */
    override fun renameProgram(program: DomainProgram, name: String) =
        findProgram(program)?.let { fittingProgram ->
            dataLake.selectProgram(name)
            service::renameProgram
                .asyncRenameEvent(fittingProgram, name)
                .withLog("rename_program")
        } ?: error("Can't rename program")

    /**
     * Only a RemoteControlFailure whose reason is FittingStateTranslationFailed maps to the
     * specific start error. Every other error becomes Generic, and in both cases the description
     * is kept.
     */
    override fun transformStartError(smError: SMError): StartResult = if (
        smError is SMError.RemoteControlFailure &&
        smError.reason is RemoteControlFailureReason.FittingStateTranslationFailed
    ) {
        StartError.FittingStateTranslation(smError.description)
    } else {
        StartError.Generic(smError.description)
    }

    /**
     * On a tie it returns right.step, which equals left.step, so the choice of side does not
     * change the result.
     */
    private fun SideRelatedPair<VolumeStep>.getHigherStep(): Int = when {
        left.step > right.step -> left.step
        else -> right.step
    }

    /**
     * Requires the feature to be available and the side's value to be exactly true. A null side
     * therefore counts as not muted.
     */
    private fun MuteFeature.isLeftMuteEnabled(): Boolean = available.value && muteEnabled.value.left == true
    private fun MuteFeature.isRightMuteEnabled(): Boolean = available.value && muteEnabled.value.right == true
}
