/*
 * Wraps plain values in the generated device-object types and turns each into an ObjectMessage
 * with toObjectMessage, ready for a device write. The class holds no state.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BasalMetabolicRate
import com.galvemex.communicationtypes.generated.BasalMetabolicRateDeviceObject
import com.galvemex.communicationtypes.generated.HeartRateStreamStartAction
import com.galvemex.communicationtypes.generated.HeartRateStreamStartActionDeviceObject
import com.galvemex.communicationtypes.generated.HeartRateThresholds
import com.galvemex.communicationtypes.generated.HeartRateThresholdsDeviceObject
import com.galvemex.communicationtypes.generated.RebootActionDeviceObject
import com.galvemex.communicationtypes.generated.RebootModeType
import com.galvemex.communicationtypes.generated.RebootModeTypeBox
import com.galvemex.health.device.dto.toObjectMessage
import com.galvemex.mobilecore.ObjectMessage

/**
 * Builds the write messages for the device objects the health component writes.
 */
internal class ObjectMessageCreator {

    /**
     * The rate goes into BasalMetabolicRate unchanged; no range check happens here.
     */
    fun basalMetabolicRate(bmr: Int): ObjectMessage =
        BasalMetabolicRateDeviceObject(BasalMetabolicRate(bmr)).toObjectMessage()

    /**
     * Both thresholds are narrowed with toShort, which keeps only the low 16 bits. A value above
     * 32767, such as 40000, wraps to -25536.
     */
    fun heartRateThresholds(moderate: Int, vigorous: Int): ObjectMessage =
        HeartRateThresholdsDeviceObject(HeartRateThresholds(moderate.toShort(), vigorous.toShort())).toObjectMessage()

    /**
     * Always asks for RebootModeType.FULL; no other mode can be chosen through this method.
     */
    fun rebootAction(): ObjectMessage =
        RebootActionDeviceObject(RebootModeTypeBox(RebootModeType.FULL)).toObjectMessage()

    /**
     * Starts live heart rate notifications for [timeout] seconds; a timeout of 0 stops them.
     */
    fun heartRateStreamStart(timeout: Int): ObjectMessage =
        HeartRateStreamStartActionDeviceObject(HeartRateStreamStartAction(timeout)).toObjectMessage()
}
