/*
 * Groups the usage measurements into three kinds: total usage in seconds, ambient time split by
 * listening situation, and streaming time split by input source.
 */
package app.usage

sealed interface UsageTimes {
	data class UsageTime(val seconds: Int): UsageTimes
	data class AmbientTime2(
		val inCar: Int,
		val music: Int,
		val noise: Int,
		val quiet: Int,
		val reverberantSpeech: Int,
		val speechInNoise: Int,
		val speechInQuiet: Int
	): UsageTimes

	data class StreamingTime(
		val airstreamMic: Int,
		val btA2dp: Int,
		val btHfpPhone: Int,
		val btHfpVoiceAssistance: Int,
		val mediaStreamer: Int,
		val rogerAdult: Int,
		val rogerSchool: Int,
	): UsageTimes
}
