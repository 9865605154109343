/*
 * Gives a typed read-only value property, which the event classes implement to expose their
 * payload.
 */
package event

interface ValueHolder<T> {
    val value: T
}
