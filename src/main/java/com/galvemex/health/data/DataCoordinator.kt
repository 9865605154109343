package com.galvemex.health.data

import com.galvemex.health.data.reader.DataReader
import com.galvemex.health.data.reader.DataReaderImpl
import com.galvemex.health.data.writer.DataWriter
import com.galvemex.health.data.writer.DataWriterImpl
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.reader.DataStorage

/**
 * The single access point of the services to stored health data and to the devices' data.
 */
internal class DataCoordinator(
    dataStorage: DataStorage,
    deviceManager: DeviceManager,
    healthLogCacheStateManager: HealthLogCacheStateManager,
    featuresHandler: SupportedFeaturesHandler,
) : DataReader by DataReaderImpl(dataStorage, deviceManager, healthLogCacheStateManager, featuresHandler),
    DataWriter by DataWriterImpl(dataStorage, deviceManager, healthLogCacheStateManager, featuresHandler) {

    /**
     * Writes the profile's basal metabolic rate to the devices where it differs.
     */
    suspend fun sendHealthProfileToDevices(healthProfile: HealthProfile?, devices: List<String>) =
        writeHealthPropertiesToDevices(healthProfile, devices, forceUpdate = false)
}
