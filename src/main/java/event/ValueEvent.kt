/*
 * A generic event carrying one value of any type, exposed through ValueHolder.
 */
package event

data class ValueEvent<T>(
    override val value: T
) : Event2, ValueHolder<T>
