/*
 * Turns remote-control actions into analytics events on a CoreDispatcher: volume, mute, noise
 * reduction, speech focus and program changes. Each logging method gets the current devices and
 * program name from providers that the caller sets. It converts them into DeviceIdentity values
 * and ProgramAdjustment records before calling the matching dispatcher log extension. If no
 * providers are set, events still go out, with an empty device list and an empty program label.
 * The enabled flag and release act on dispatcher state rather than on this object's own fields.
 */
package app.remotecontrol

import com.galneren.galvemex.datalake.AdvancedRCFeature
import com.galneren.galvemex.datalake.CoreDispatcher
import com.galneren.galvemex.datalake.DeviceFittingSide
import com.galneren.galvemex.datalake.DeviceIdentity2 as DeviceIdentity
import com.galneren.galvemex.datalake.ProgramAdjustment
import com.galneren.galvemex.datalake.logAdvancedRcEvent
import com.galneren.galvemex.datalake.logAnalyticsEvent
import com.galneren.galvemex.datalake.logMuteChangedEvent
import com.galneren.galvemex.datalake.logProgramNameSavedEvent
import com.galneren.galvemex.datalake.logProgramSelectedEvent
import com.galneren.galvemex.datalake.logVolumeChangedEvent
import datalake.DataLake
import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.PairableItem
import mpj.domain.msdk.common.Side
import mpj.util.toLowerAscii
import app.program.Program

internal class RemoteControlController(
    private val coreDispatcher: CoreDispatcher,
) : DataLake {
    /**
     * Reads and writes go through CoreDispatcher's class-level functions, not the injected
     * coreDispatcher instance, so the flag is shared across all instances.
     */
    override var enabled: Boolean
        get() = CoreDispatcher.isEnabled()
        set(value) { CoreDispatcher.setEnabled(value) }

    /**
     * Invoked again on every logged event, so the label matches the program that is current at
     * that moment; a null provider or null result gives an empty label.
     */
    private var programProvider: (() -> Program?)? = null
    override fun getProgramProvider(): (() -> Program?)? = programProvider
    override fun setProgramProvider(programProvider: (() -> Program?)?) {
        this.programProvider = programProvider
    }

    /**
     * Invoked on every event; a null provider or null result gives an empty device list.
     */
    private var deviceProvider: (() -> PairableItem?)? = null
    override fun getDeviceProvider(): (() -> PairableItem?)? = deviceProvider
    override fun setDeviceProvider(deviceProvider: (() -> PairableItem?)?) {
        this.deviceProvider = deviceProvider
    }

    /**
     * Logs a mute change as a single adjustment for the given side, with value 0 and
     * isInnerController carried in isIncrease.
     */
    override fun setSideMute(forLeft: Boolean, side: Side, isInnerController: Boolean) {
        coreDispatcher.logMuteChangedEvent(
            devices = getSelectedDevices(),
            data = listOf(
                ProgramAdjustment(
                    value = 0f,
                    programName = getProgramLabel(),
                    isIncrease = isInnerController,
                    side = toFittingSide(side)
                )
            )
        )
    }

    /**
     * Logs the volume value unchanged as a single adjustment for the given side.
     */
    override fun setLevel(value: Float, side: Side, isInnerController: Boolean) {
        coreDispatcher.logVolumeChangedEvent(
            devices = getSelectedDevices(),
            data = listOf(
                ProgramAdjustment(
                    value = value,
                    programName = getProgramLabel(),
                    isIncrease = isInnerController,
                    side = toFittingSide(side)
                )
            )
        )
    }

    /**
     * Sends one mute event holding two adjustments, LEFT then RIGHT, each with value 0 and its own
     * inner flag as isIncrease.
     */
    override fun setMute(
        leftForLeft: Boolean,
        leftInner: Boolean,
        rightForLeft: Boolean,
        rightInner: Boolean,
    ) {
        coreDispatcher.logMuteChangedEvent(
            devices = getSelectedDevices(),
            data = listOf(
                ProgramAdjustment(
                    value = 0f,
                    programName = getProgramLabel(),
                    isIncrease = leftInner,
                    side = DeviceFittingSide.LEFT,
                ),
                ProgramAdjustment(
                    value = 0f,
                    programName = getProgramLabel(),
                    isIncrease = rightInner,
                    side = DeviceFittingSide.RIGHT,
                ),
            )
        )
    }

    /**
     * Example: setVolumes(0.4f, true, 0.6f, false) logs LEFT 0.4 with isIncrease true, then RIGHT
     * 0.6 with isIncrease false, in one event.
     */
    override fun setVolumes(
        leftValue: Float,
        leftInner: Boolean,
        rightValue: Float,
        rightInner: Boolean,
    ) {
        coreDispatcher.logVolumeChangedEvent(
            devices = getSelectedDevices(),
            data = listOf(
                ProgramAdjustment(
                    value = leftValue,
                    programName = getProgramLabel(),
                    isIncrease = leftInner,
                    side = DeviceFittingSide.LEFT,
                ),
                ProgramAdjustment(
                    value = rightValue,
                    programName = getProgramLabel(),
                    isIncrease = rightInner,
                    side = DeviceFittingSide.RIGHT,
                )
            )
        )
    }

    /**
     * The adjustment has no side; the feature tag is what separates this event from speech focus.
     */
    override fun setNoiseReduction(value: Float, isInnerController: Boolean) {
        coreDispatcher.logAdvancedRcEvent(
            feature = AdvancedRCFeature.NOISE_REDUCTION,
            devices = getSelectedDevices(),
            data = ProgramAdjustment(
                value = value,
                programName = getProgramLabel(),
                isIncrease = isInnerController,
            )
        )
    }

    override fun setSpeechFocus(value: Float, isInnerController: Boolean) {
        coreDispatcher.logAdvancedRcEvent(
            feature = AdvancedRCFeature.SPEECH_FOCUS,
            devices = getSelectedDevices(),
            data = ProgramAdjustment(
                value = value,
                programName = getProgramLabel(),
                isIncrease = isInnerController,
            )
        )
    }

    /**
     * Names the program passed in, not the one the provider returns.
     */
    override fun sendProgram(program: Program) {
        coreDispatcher.logProgramSelectedEvent(
            devices = getSelectedDevices(),
            programName = getProgramName(program),
        )
    }

    /**
     * Logs a name-saved event with the raw string as given, not resolved through a Program.
     */
    override fun selectProgram(programName: String) {
        coreDispatcher.logProgramNameSavedEvent(
            devices = getSelectedDevices(),
            programName = programName,
        )
    }

    override fun logAnalyticsEvent(name: String, params: Map<String, String>) =
        coreDispatcher.logAnalyticsEvent(name, params)

    /**
     * Only the dispatcher cache is cleared; both providers stay set.
     */
    override fun release() = coreDispatcher.clearCache()

    /**
     * productId becomes a string, privateLabel becomes its enum ordinal as Long (ordinal 2 gives
     * 2L), and mainBrand becomes its enum name in lowercase ASCII.
     */
    private fun toDeviceInfo(device: HearingDevice) = DeviceIdentity(
        serialNumber = device.serialNumber,
        productId = device.productId.toString(),
        side = toFittingSide(device.side),
        privateLabel = device.privateLabel.ordinal.toLong(),
        mainBrand = device.mainBrand.name.toLowerAscii(),
    )

    /**
     * As an expression body with no else, this when must cover every PairableItem subtype; a pair
     * yields two identities, left first.
     */
    private fun toDeviceInfoList(model: PairableItem) = when (model) {
        is HearingDevice -> listOf(toDeviceInfo(model))
        is DevicePair -> listOf(
            toDeviceInfo(model.left),
            toDeviceInfo(model.right),
        )
    }

    // Falls back to the description when the program has no custom name.
    private fun getProgramName(program: Program) = program.customName ?: program.description

    /**
     * Falls back to an empty string when there is no provider or it returns no program.
     */
    private fun getProgramLabel() = programProvider?.invoke()?.let { getProgramName(it) } ?: ""

    /**
     * orEmpty turns the null from a missing provider or device into an empty list, so logging
     * still proceeds.
     */
    private fun getSelectedDevices() = deviceProvider?.invoke()?.let {
        toDeviceInfoList(it)
    }.orEmpty()

    /**
     * Maps each of Side's two values one-to-one onto DeviceFittingSide.
     */
    private fun toFittingSide(side: Side) = when (side) {
        Side.LEFT -> DeviceFittingSide.LEFT
        Side.RIGHT -> DeviceFittingSide.RIGHT
    }
}
