/*
 * Writes each device data set into the cache tables and reads, deletes and tracks the data sets
 * per serial number. saveDataSet inserts the parent row first, then every child table keyed by
 * that row's generated id, all inside one executeSuspend block; getDataSets maps stored rows back
 * to domain objects. Context rows and the last read charging period are kept beside the data sets.
 */
package com.galvemex.health.cache

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.cache.entity.DataSetContextEntity
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.cache.mappers.toDomain
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod

internal class DataCacheImpl(
    private val requiredInterface: DataCacheRequiredInterface,
    private val transactionExecutor: TransactionExecutor,
) : DataCache {

    override suspend fun saveDataSet(dataSet: DeviceDataSet): Long = with(requiredInterface) {
        // The parent insert and every child insert run in this one executeSuspend block, and its
        // last expression, id, is what saveDataSet returns.
        transactionExecutor.executeSuspend {
            // Must come first: the generated id is the key that every later child row is created
            // with.
            val id = deviceDataSetDao.insertSuspend(DeviceDataSetEntity.create(dataSet.fittingDate, dataSet.readAt))
            bootCycleStateDao.insertSuspend(CacheBootCycleStateEntity.create(id, dataSet.currentBootCycle))
            deviceDescriptionDao.insertSuspend(DeviceDescriptionEntity.create(id, dataSet.cacheDevice))
            // The health profile is optional; when it is null no profile row is written.
            dataSet.healthProfile?.let { healthProfileDao.insertSuspend(CacheHealthProfileEntity.create(id, it)) }
            // One insert call for the whole list of charging periods of this data set.
            chargingPeriodDao.insertSuspend(dataSet.chargingData.map { CacheChargingPeriodEntity.create(id, it) })
            dataSet.usagePeriodsData.let {
                // The four usage lists are passed in the order the repository's four DAOs were
                // given to it.
                usagePeriodsRepository.saveUsagePeriods(
                    id,
                    it.usagePeriodsTime,
                    it.usagePeriodsTimeOfBoot,
                    it.usagePeriodsDoubleTapStats,
                    it.usagePeriodsExerciseMinutes,
                )
            }
            // The eight interval logging series each go to their own repository under the same
            // parent id.
            dataSet.intervalLoggingData.let {
                intervalRepository.saveIntervals(id, it.time)
                stepCountRepository.saveStepCounts(id, it.stepCount)
                walkingDistanceRepository.saveWalkingDistances(id, it.walkingDistance)
                runningDistanceRepository.saveRunningDistances(id, it.runningDistance)
                streamingTimeRepository.saveStreamingTimes(id, it.streamingTime)
                ambientTimeRepository.saveAmbientTimes(id, it.ambientTime)
                activityTimeRepository.saveActivityTimes(id, it.activityTime)
                energyRepository.saveEnergies(id, it.energy)
            }
            // Heart rate and temperature both come from heartRateLogsData, not from
            // intervalLoggingData.
            heartRateRepository.saveHeartRates(id, dataSet.heartRateLogsData.heartRate)
            temperatureRepository.saveTemperatures(id, dataSet.heartRateLogsData.temperature)
            id
        }
    }

    override suspend fun getDataSets(serialNumber: String, afterId: Long, limit: Int): List<DeviceDataSet> =
        requiredInterface.deviceDataSetDao.getDataSets(serialNumber, afterId, limit).map { it.toDomain() }

    override suspend fun deleteDataSets(serialNumber: String, upToId: Long) {
        with(requiredInterface.deviceDataSetDao) {
            // Ids are looked up first and then deleted by id, so only rows of this serial number
            // up to upToId are removed.
            deleteDataSets(getDataSetIds(serialNumber, upToId))
        }
    }

    override suspend fun getContext(serialNumber: String, type: DataSetContext.Type): DataSetContext? =
        requiredInterface.dataSetContextDao.getContext(serialNumber, type)?.toDomain()

    override suspend fun saveContext(context: DataSetContext) {
        // Updated in place rather than replaced: replacing would delete the row and, by cascade,
        // the last read charging period that refers to it.
        val entity = DataSetContextEntity.create(context)
        with(requiredInterface.dataSetContextDao) {
            // A result of -1 means the insert was ignored because the row already exists; only
            // then is it updated, so a new context costs one write and an existing one two.
            if (insertOrIgnoreSuspend(entity) == -1L) updateSuspend(entity)
        }
    }

    override suspend fun getLastReadChargingPeriod(serialNumber: String): HCChargingPeriod? =
        requiredInterface.lastReadChargingPeriodRepository.getLastReadChargingPeriod(serialNumber).firstOrNull()

    override suspend fun saveLastReadChargingPeriod(serialNumber: String, chargingPeriod: HCChargingPeriod) {
        // Stored under DataSetContext.Type.READ, the context row that saveContext updates in place
        // so this period is not lost.
        requiredInterface.lastReadChargingPeriodRepository.saveLastReadChargingPeriods(
            serialNumber,
            DataSetContext.Type.READ,
            chargingPeriod,
        )
    }
}
