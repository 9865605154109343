package app.usage

/**
 * A single time record.
 *
 * @param T Type of [value].
 * @property endTime End of the time interval represented by this
 * record.
 * @property startTime Start of the time interval represented by this
 * record.
 * @property value Value of this record.
 */
abstract class Record<out T> {
    /**
     * Declared out, so a Record<Int> is usable where a Record<Number> is expected.
     */
    abstract val value: T
    abstract val startTime: Long
    abstract val endTime: Long
}
