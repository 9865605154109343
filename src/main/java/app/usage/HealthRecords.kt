package app.usage

/**
 * Set of health records.
 *
 * @property records List of health records.
 */
data class HealthRecords<T : UsageTimes>(val records: List<HealthRecord<T>>)
