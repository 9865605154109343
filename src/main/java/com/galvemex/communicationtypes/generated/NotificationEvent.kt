/*
 * Maps notification events to Short codes, which also serve as serialized names via @SerialName,
 * and turns raw codes back into events.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationEvent(val value: Short) {
    @SerialName("0") STARTUP(0),
    @SerialName("1") SHUTDOWN(1),
    @SerialName("2") BATTERY_WARNING(2),
    @SerialName("3") BATTERY_CONTRA_WARNING(3),
    @SerialName("4") VOLUME_MAX_MIN(4),
    @SerialName("5") VOLUME_NOMINAL(5),
    @SerialName("6") VOLUME_STEP(6),
    @SerialName("7") PROGRAM_MANUAL_1(7),
    @SerialName("8") PROGRAM_MANUAL_2(8),
    @SerialName("9") PROGRAM_MANUAL_3(9),
    @SerialName("10") PROGRAM_MANUAL_4(10),
    @SerialName("11") PROGRAM_MANUAL_5(11),
    @SerialName("12") PROGRAM_AUTOMAT(12),
    @SerialName("13") DETECTION(13),
    @SerialName("14") RING_TONE_1(14),
    @SerialName("15") RING_TONE_2(15),
    @SerialName("16") TRIAL_NOTIFICATION(16),
    @SerialName("17") DIRECTION_CHANGE(17),
    @SerialName("18") CONTRA_CONNECTION_FOUND(18),
    @SerialName("19") CONTRA_CONNECTION_LOST(19),
    @SerialName("20") PAIRING_SUCCESSFUL(20),
    @SerialName("21") DM_AVAILABLE(21),
    @SerialName("22") DM_ACCESS(22),
    @SerialName("23") SET_AUTOMAT_WORKING_POINT(23),
    @SerialName("24") PROGRAM_NON_TOGGLE_CATALOG(24),
    @SerialName("25") TEST_BEEP(25);

    public companion object {
        /**
         * Linear scan of all constants; an unmatched code such as 26 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): NotificationEvent = values().first { it.value == value }
        /**
         * Keeps order and duplicates; empty input gives an empty array, and one unknown code
         * aborts the whole call.
         */
        public fun createFromValues(values: Array<Short>): Array<NotificationEvent> = values.map { createFromValue(it.toShort()) }.toTypedArray()
    }
}
