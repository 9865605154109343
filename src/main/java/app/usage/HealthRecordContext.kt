package app.usage

import mpj.domain.msdk.services.health.HealthReconstructedTime

/**
 * Context information of a health record.
 *
 * @property interval Interval time data of the health record.
 * @property reconstructedTime Reconstructed time data of the health record.
 * @property sequenceNumber Sequence number of the health record.
 * @property deviceInfo Device information of the health record.
 */
data class HealthRecordContext(
   val interval: HealthInterval,
   val reconstructedTime: HealthReconstructedTime,
   val sequenceNumber: Int?,
   val deviceInfo: DeviceInfo
)
