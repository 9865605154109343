/*
 * Declares the single operation for caching temperature readings under a given data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCTemperature

internal interface CacheTemperatureRepository {

    suspend fun saveTemperatures(
        dataSetId: Long,
        temperatureList: List<HCTemperature>
    )
}
