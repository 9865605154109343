/*
 * Lists features by event name and derives each one's keys by suffixing it, e.g. NoiseReduction
 * gives NoiseReductionKey and NoiseReductionIncrease.
 */
package com.galneren.galvemex.datalake

enum class AdvancedRCFeature(val eventName: String) {
    NOISE_REDUCTION("NoiseReduction"), SPEECH_FOCUS("SpeechFocus");

    val key = eventName.withKey()
    val decreaseEventName: String = eventName.withDecrease()
    val increaseEventName: String = eventName.withIncrease()
    val programNameKey = eventName.withProgramNameKey()
    val valueKey = eventName.withValueKey()
}
