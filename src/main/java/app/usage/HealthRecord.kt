package app.usage

/**
 * A health record with its context.
 *
 * @property value Value of the health record.
 * @property context Context of the health record.
 */
data class HealthRecord<T>(
   val value: T,
   val context: HealthRecordContext
)
