package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant serializes under its numeric code written as a string (SENSOR_ISSUE becomes
 * "300"), not under its name. Codes are grouped by hundreds per source: 0 system, 100 KRAFTWERK,
 * 200 security, 300 sensor, 400 SHANNONP and 500 MINSKY. Because of the gaps between groups, the
 * ordinal never equals the value.
 */
@Serializable
enum class EventLogType(val value: Int)
{
    /**
    Internal system.
    */
    @SerialName("0")
    SYSTEM_INTERNAL(0),


    /** 
    System bootup.
    */
    @SerialName("1")
    SYSTEM_BOOTUP(1),


    /** 
    System shutdown. 
    */
    @SerialName("2")
    SYSTEM_SHUTDOWN(2),


    /** 
    System reboot.
    */
    @SerialName("3")
    SYSTEM_REBOOT(3),


    /** 
    System exception.
    */
    @SerialName("4")
    SYSTEM_EXCEPTION(4),


    /** 
    System powered internally.
    */
    @SerialName("5")
    SYSTEM_POWERED_INTERNALLY(5),


    /** 
    System powered externally.
    */
    @SerialName("6")
    SYSTEM_POWERED_EXTERNALLY(6),


    /** 
    Assertion violation.
    */
    @SerialName("7")
    SYSTEM_ASSERTION_VIOLATION(7),


    /** 
    Enters flight mode.
    */
    @SerialName("8")
    SYSTEM_ENTER_FLIGHT_MODE(8),


    /** 
    Charging error.
    */
    @SerialName("100")
    KRAFTWERK_CHARGING_ERROR(100),


    /** 
    Charging issue.
    */
    @SerialName("101")
    KRAFTWERK_CHARGING_ISSUE(101),


    /** 
    Battery issue.
    */
    @SerialName("102")
    KRAFTWERK_BATTERY_ISSUE(102),


    /** 
    SSMP error.
    */
    @SerialName("200")
    SECURITY_SSMP_ERROR(200),


    /** 
    Image signature verification failed.
    */
    @SerialName("201")
    SECURITY_IMAGE_SIGNATURE_VERIFICATION_FAILED(201),


    /** 
    Security gesture requested.
    */
    @SerialName("202")
    SECURITY_GESTURE_REQUESTED(202),


    /** 
    Security gesture performed.
    */
    @SerialName("203")
    SECURITY_GESTURE_PERFORMED(203),


    /** 
    Security gesture timeout.
    */
    @SerialName("204")
    SECURITY_GESTURE_TIMEOUT(204),


    /** 
    Security gesture user error.
    */
    @SerialName("205")
    SECURITY_GESTURE_USER_ERROR(205),


    /** 
    Security association requested.
    */
    @SerialName("206")
    SECURITY_ASSOCIATION_REQUESTED(206),


    /** 
    Security association success.
    */
    @SerialName("207")
    SECURITY_ASSOCIATION_SUCCESS(207),


    /** 
    Secure session requested.
    */
    @SerialName("208")
    SECURITY_SECURE_SESSION_REQUESTED(208),


    /** 
    Secure session success.
    */
    @SerialName("209")
    SECURITY_SECURE_SESSION_SUCCESS(209),


    /** 
    NLW2 trigger success.
    */
    @SerialName("210")
    SECURITY_NLW2_TRIGGER_SUCCESS(210),


    /** 
    NLW2 trigger error.
    */
    @SerialName("211")
    SECURITY_NLW2_TRIGGER_ERROR(211),


    /** 
    Sensor issue.
    */
    @SerialName("300")
    SENSOR_ISSUE(300),


    /** 
    Charging error.
    */
    @SerialName("400")
    SHANNONP_CHARGING_ERROR(400),


    /** 
    Battery issue.
    */
    @SerialName("401")
    SHANNONP_BATTERY_ISSUE(401),


    /** 
    General charging info.
    */
    @SerialName("402")
    SHANNONP_CHARGING_INFO(402),


    /** 
    Charging was completed.
    */
    @SerialName("403")
    SHANNONP_FULLY_CHARGED(403),


    /** 
    A recharge was triggered.
    */
    @SerialName("404")
    SHANNONP_AUTO_RECHARGE(404),


    /** 
    Capacity estimate updated.
    */
    @SerialName("405")
    SHANNONP_CAPACITY_UPDATE(405),


    /** 
    PMIC start cause.
    */
    @SerialName("406")
    SHANNONP_PMIC_START_CAUSE(406),


    /** 
    Wall clock time not synchronized.
    */
    @SerialName("407")
    SHANNONP_WALL_CLOCK_TIME_NOT_SYNCHRONIZED(407),


    /** 
    Wall clock time is best effort.
    */
    @SerialName("408")
    SHANNONP_WALL_CLOCK_TIME_BEST_EFFORT(408),


    /** 
    Wall clock time is synchronized.
    */
    @SerialName("409")
    SHANNONP_WALL_CLOCK_TIME_SYNCHRONIZED(409),


    /** 
    Minsky unexpected reset.
    */
    @SerialName("500")
    MINSKY_UNEXPECTED_RESET(500),


    /** 
    Minsky surveillance exception.
    */
    @SerialName("501")
    MINSKY_SURVEILLANCE_EXCEPTION(501);

    companion object {
        /**
         * Scans every constant in turn. An unknown code such as 9 or 103 throws
         * NoSuchElementException rather than returning null.
         */
        fun createFromValue(value: Int) = values().first { it.value == value }

        /**
         * The result keeps the input's order and length, and a repeated code yields the same
         * constant again. A single unknown code aborts the whole conversion with the exception
         * from createFromValue.
         */
        fun createFromValues(values: Array<Int>): Array<EventLogType> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
