package datalake

import app.program.Program
import devices.PairableItem
import mpj.domain.msdk.common.Side

/**
 * The app's view of the data lake: remote-control actions become event reports about the selected
 * devices and the current program, which the two providers supply at call time. enabled holds the
 * user's "help us improve" consent: while it is false the reports say analytics is not allowed.
 *
 * The Boolean after each value tells the direction of the change: true for louder, more, or
 * unmuted; false for softer, less, or muted.
 */
interface DataLake {
    var enabled: Boolean

    fun getProgramProvider(): (() -> Program?)?
    fun setProgramProvider(programProvider: (() -> Program?)?)

    fun getDeviceProvider(): (() -> PairableItem?)?
    fun setDeviceProvider(deviceProvider: (() -> PairableItem?)?)

    fun setSideMute(forLeft: Boolean, side: Side, isInnerController: Boolean)
    fun setLevel(value: Float, side: Side, isInnerController: Boolean)
    fun setMute(leftForLeft: Boolean, leftInner: Boolean, rightForLeft: Boolean, rightInner: Boolean)
    fun setVolumes(leftValue: Float, leftInner: Boolean, rightValue: Float, rightInner: Boolean)
    fun setNoiseReduction(value: Float, isInnerController: Boolean)
    fun setSpeechFocus(value: Float, isInnerController: Boolean)

    /** The program the user switched to. */
    fun sendProgram(program: Program)

    /** The new name the user saved for a program. */
    fun selectProgram(programName: String)

    /**
     * An app analytics event (a screen, a setting change) with its parameters; the analytics
     * logger sends it only while enabled is true.
     */
    fun logAnalyticsEvent(name: String, params: Map<String, String>)

    /** Drops the event reports kept for a later send. */
    fun release()
}
