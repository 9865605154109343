package mpj.msdk.impl.remotecontrol

import app.logging2.Logger2
import app.program.DeviceSettings
import com.galvemex.mobilesdk.services.remotecontrol.AdvancedRemoteControlService
import datalake.DataLake
import event.Event2 as Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mpj.msdk.impl.internal.AbstractSdkGateway
import mpj.msdk.impl.internal.SideModifier
import mpj.msdk.impl.internal.ValueRange
import mpj.msdk.impl.internal.denormalize
import mpj.msdk.impl.internal.leftValue
import mpj.msdk.impl.internal.normalize
import mpj.msdk.impl.internal.rightValue
import mpj.observablex.asFlow
import mpj.msdk.impl.internal.asObservable
import kotlin.math.max

/**
 * Gateway for the advanced remote control: the noise reduction and speech focus of the devices, as
 * the adjust-settings screen reads and sets them (enabled, number of steps, level from 0 to 1).
 *
 * [DeviceSettings] names the members after the screen's older wording: volume/isEnabled/sharpness
 * and setBrightness are the noise reduction's level, availability, steps and setter; balance/isMuted/
 * contrast and setBalance the speech focus's.
 */
internal class AdvancedRemoteControlGateway(
    private val dataLake: DataLake,
    logger: Logger2,
    serviceProvider: () -> AdvancedRemoteControlService,
) : AbstractSdkGateway<AdvancedRemoteControlService>(logger, serviceProvider), DeviceSettings {

    private val noiseReduction = SideModifier { service.noiseReduction }
    private val speechFocus = SideModifier { service.speechFocus }

    override val volume: Flow<Double> get() = noiseReduction.level().withLog("noise_reduction_level")
    override val balance: Flow<Double> get() = speechFocus.level().withLog("speech_focus_level")

    override val isEnabled: Flow<Boolean>
        get() = service.noiseReduction.available.asObservable().asFlow().withLog("noise_reduction_available")
    override val isMuted: Flow<Boolean>
        get() = service.speechFocus.available.asObservable().asFlow().withLog("speech_focus_available")

    override fun setBrightness(value: Double): Flow<Event> = noiseReduction.set(value).withLog("set_noise_reduction")
    override fun setBalance(value: Double): Flow<Event> = speechFocus.set(value).withLog("set_speech_focus")

    override val sharpness: Flow<Int> get() = noiseReduction.steps().withLog("noise_reduction_steps")
    override val contrast: Flow<Int> get() = speechFocus.steps().withLog("speech_focus_steps")

    /** The louder side's level, each side normalized against its own range. */
    private fun SideModifier.level(): Flow<Double> = getCurrent.map { current ->
        val ranges = getRangeValue
        max(current.leftValue.normalize(ranges.leftValue), current.rightValue.normalize(ranges.rightValue))
    }

    private fun SideModifier.steps(): Flow<Int> = getRange.map { max(it.leftValue.steps, it.rightValue.steps) }

    /** One level from 0 to 1, turned into each side's own value. */
    private fun SideModifier.set(value: Double): Flow<Event> {
        val ranges = getRangeValue
        return onChange(value.denormalize(ranges.leftValue), value.denormalize(ranges.rightValue))
    }
}
