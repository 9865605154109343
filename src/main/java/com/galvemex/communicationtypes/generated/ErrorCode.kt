/*
 * Maps numeric error codes, carried as Short values, to named constants in two ranges: general
 * codes 0 through 11 and exception codes from 129 upward, plus UNKNOWN at 255. Each constant holds
 * its number twice. The value property is what createFromValue matches against. The @SerialName
 * string is what kotlinx.serialization writes and reads, so CRC serializes as the string "5"
 * rather than its name. Nothing in the code checks that the two agree, so any added or edited
 * entry must keep them equal. Raw shorts are turned into constants only through the companion
 * functions, which scan the constant list in order.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ErrorCode(val value: Short) {
    /**
     * NONE gives the value 0 a named constant, so a zero code converts instead of throwing.
     */
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    QUEUE(1),
    @SerialName("2")
    MEMORY(2),
    @SerialName("3")
    TIMEOUT(3),
    @SerialName("4")
    SEQUENCE(4),
    @SerialName("5")
    CRC(5),
    @SerialName("6")
    ID(6),
    @SerialName("7")
    RX_IF(7),
    @SerialName("8")
    VERSION(8),
    @SerialName("9")
    LENGTH(9),
    @SerialName("10")
    DESTINATION(10),
    @SerialName("11")
    UNKNOWN_ID(11),
    /**
     * Exception codes begin at 129; the values 12 through 128 have no constant, so looking them up
     * throws.
     */
    @SerialName("129")
    EXCEPTION_T_NO_MEMORY(129),
    @SerialName("130")
    EXCEPTION_T_INVALID_DATA_ACCESS(130),
    @SerialName("131")
    EXCEPTION_T_UNEXPECTED_HW_STATE(131),
    @SerialName("132")
    EXCEPTION_T_ILLEGAL_CONFIGURATION(132),
    @SerialName("133")
    EXCEPTION_T_MPO_PROTECTION(133),
    @SerialName("134")
    EXCEPTION_T_SW_TIMER_RELEASE_ERROR(134),
    @SerialName("135")
    EXCEPTION_T_WD_RELOAD_ERROR(135),
    @SerialName("136")
    EXCEPTION_T_DSP_ERROR(136),
    @SerialName("137")
    EXCEPTION_T_IRQ_WITHOUT_HANDLER(137),
    @SerialName("138")
    EXCEPTION_T_CHAINED_ALLOC_ERROR(138),
    @SerialName("139")
    EXCEPTION_T_DAC_INITIALIZATION_ERROR(139),
    @SerialName("140")
    EXCEPTION_T_REGPROT_ERROR(140),
    @SerialName("141")
    EXCEPTION_T_MUTUALLY_EXCLUSIVE_HIBAN_UC(141),
    @SerialName("142")
    EXCEPTION_T_WATCHDOG_CALLBACK(142),
    @SerialName("143")
    EXCEPTION_T_DLL_SMI_ERROR(143),
    @SerialName("144")
    EXCEPTION_T_FILE_OPENCLOSE_ERROR(144),
    @SerialName("145")
    EXCEPTION_T_FILE_ACCESS_ERROR(145),
    @SerialName("146")
    EXCEPTION_T_INSTANCE_NOT_INITIALIZED(146),
    @SerialName("147")
    EXCEPTION_T_CP_ERROR(147),
    @SerialName("148")
    EXCEPTION_T_ILLEGAL_RAM_WRITE_DETECTED(148),
    @SerialName("149")
    EXCEPTION_T_SUPERVISED_TIMEOUT(149),
    @SerialName("150")
    EXCEPTION_T_TIMER_START_ERROR(150),
    @SerialName("151")
    EXCEPTION_T_GMR_UNKNOWN_POWER_PIN(151),
    @SerialName("152")
    EXCEPTION_T_SYSTICK_IMPOSSIBLE_RELOAD(152),
    @SerialName("153")
    EXCEPTION_T_MAIN_WAIT_ON_RESET(153),
    @SerialName("154")
    EXCEPTION_T_ASSERT_HALT(154),
    @SerialName("155")
    EXCEPTION_T_CADC_BUSY(155),
    @SerialName("156")
    EXCEPTION_T_SHUTDOWN(156),
    @SerialName("157")
    EXCEPTION_T_POWER_CYCLE(157),
    @SerialName("158")
    EXCEPTION_T_INVALID_TUNING(158),
    @SerialName("159")
    EXCEPTION_T_HIBAN_COMMON_Q_FULL(159),
    @SerialName("160")
    EXCEPTION_T_MARCONI_POWER_FAIL(160),
    @SerialName("161")
    EXCEPTION_T_MARCONI_OTHER_FAILS(161),
    @SerialName("162")
    EXCEPTION_T_HI_CTRL_Q_FULL(162),
    /**
     * The values 163 and 164 are skipped here, and 175 further down, so lookups of those numbers
     * throw as well.
     */
    @SerialName("165")
    EXCEPTION_T_DSP_ACCESS_WHILE_MUTE(165),
    @SerialName("166")
    EXCEPTION_T_BWNC_TIMER_START_ERROR(166),
    @SerialName("167")
    EXCEPTION_T_AZC_TIMER_START_ERROR(167),
    @SerialName("168")
    EXCEPTION_T_HARD_FAULT(168),
    @SerialName("169")
    EXCEPTION_T_AUDIO_PATH(169),
    @SerialName("170")
    EXCEPTION_T_MARCONI_SMI_RESET_ERROR(170),
    @SerialName("171")
    EXCEPTION_T_MARCONI_HOST_ASSERT(171),
    @SerialName("172")
    EXCEPTION_T_DSP_PARAM_UPDATE_TIMEOUT(172),
    @SerialName("173")
    EXCEPTION_T_OS_ERR_STACK(173),
    @SerialName("174")
    EXCEPTION_T_OS_ERR_OTHER(174),
    @SerialName("176")
    EXCEPTION_T_ACCEL_INITIALIZATION_ERROR(176),
    @SerialName("177")
    EXCEPTION_T_ACCEL_TIMEOUT(177),
    @SerialName("178")
    EXCEPTION_T_DSPMBOX(178),
    @SerialName("179")
    EXCEPTION_T_DSP_RAMP_TIMEOUT(179),
    @SerialName("180")
    EXCEPTION_T_VNVM_NOT_OK(180),
    @SerialName("181")
    EXCEPTION_T_NMI(181),
    @SerialName("182")
    EXCEPTION_T_SHANNON_NOT_STARTED(182),
    @SerialName("183")
    EXCEPTION_T_SHANNON_HOST_ASSERT(183),
    @SerialName("184")
    EXCEPTION_T_OVERVOLTAGE(184),
    @SerialName("185")
    EXCEPTION_T_BLUETOOTH(185),
    @SerialName("186")
    EXCEPTION_T_TRANSACTIONALITY_ERROR(186),
    @SerialName("187")
    EXCEPTION_T_ACCESS_CONTROL_ERROR(187),
    @SerialName("188")
    EXCEPTION_T_GHZ24_GENERAL_ERROR(188),
    @SerialName("189")
    EXCEPTION_T_GHZ24_COMMUNICATION_ERROR(189),
    @SerialName("190")
    EXCEPTION_T_SHANNON_UNEXPECTED_RESET(190),
    @SerialName("191")
    EXCEPTION_T_ERR_HEAP(191),
    @SerialName("192")
    EXCEPTION_T_DEBUG_EXCEPTION(192),
    @SerialName("193")
    EXCEPTION_T_NVM_ERROR_BATTERY_TOO_LOW(193),
    @SerialName("194")
    EXCEPTION_T_FILE_CRC_ERROR(194),
    @SerialName("195")
    EXCEPTION_T_TIMEOUT(195),
    @SerialName("196")
    EXCEPTION_T_SPD(196),
    @SerialName("197")
    EXCEPTION_T_BOOT_TIMEOUT(197),
    @SerialName("198")
    EXCEPTION_T_WATCHDOG_RESET(198),
    @SerialName("199")
    EXCEPTION_T_PERIPHERAL(199),
    @SerialName("200")
    EXCEPTION_T_MINSKY_RESET_LOOP(200),
    @SerialName("201")
    EXCEPTION_T_MINSKY_NOT_STARTED(201),
    @SerialName("202")
    EXCEPTION_T_FILE_AUTHENTICITY_CHECK_ERROR(202),
    /**
     * UNKNOWN is matched only by exactly 255; other unlisted numbers do not fall back to it.
     */
    @SerialName("255")
    UNKNOWN(255),
    ;

    companion object {
        /**
         * Walks the constants in declaration order and returns the first one whose value equals
         * the argument. Values are distinct, so at most one can match. When none matches, first
         * throws NoSuchElementException: createFromValue(5) returns CRC, while createFromValue(12)
         * throws.
         */
        fun createFromValue(value: Short): ErrorCode {
            val item = values().first { it.value == value }
            return item
        }
        /**
         * Converts element by element, keeping order and length; an empty array gives an empty
         * array, and a single unmatched element makes the whole call throw with no partial result.
         */
        fun createFromValues(values: Array<Short>): Array<ErrorCode> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
