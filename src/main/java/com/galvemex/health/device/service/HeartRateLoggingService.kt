/*
 * Extends the heart-rate live value mediator with a flow of heart-rate live values. It also adds
 * suspend reads of the rolling log status and of the heart-rate and temperature measurement
 * tables, each table read limited by a given array context.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTable
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTemperatureTable
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.mobilecore.ArrayContext

import kotlinx.coroutines.flow.Flow

interface HeartRateLoggingService : HeartRateLiveValueMediator {
    val samHeartRateFlow: Flow<DeviceLiveValue.HeartRate>
    suspend fun readSeqNumbers(): RollingLogStatus
    suspend fun readHeartRateLogging(context: ArrayContext): List<HeartRateMeasurementsTable>
    suspend fun readTemperatureLogging(context: ArrayContext): List<HeartRateMeasurementsTemperatureTable>
}
