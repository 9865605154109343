package app.domain.gateway

/**
 * Represents a value that can change over time.
 */
abstract class ObservableValue<out T> {
    /**
     * Subscribes for changes to the value. The provided [subscriber] is called every time a new value is available.
     *
     * @return a [Subscription] that can be used to unsubscribe.
     */
    abstract fun subscribe(subscriber: (T) -> Unit): Subscription

    /**
     * Convert the current value to a new value.
     */
    fun <R> map(transform: (T) -> R): ObservableValue<R> =
            object : ObservableValue<R>() {
                override fun subscribe(subscriber: (R) -> Unit): Subscription {
                    // Every subscribe opens its own upstream subscription. The transform reruns
                    // per subscriber and per value, with no sharing.
                    return this@ObservableValue.subscribe { value ->
                        subscriber(transform(value))
                    }
                }
            }

    /**
     * Perform an action whenever the value changes.
     */
    fun onEach(action: (T) -> Unit): ObservableValue<T> =
            object : ObservableValue<T>() {
                override fun subscribe(subscriber: (T) -> Unit): Subscription {
                    // For each value, action runs before the downstream subscriber. Each
                    // subscription triggers action separately.
                    return this@ObservableValue.subscribe { value ->
                        action(value)
                        subscriber(value)
                    }
                }
            }

    /**
     * Transform the current value to another type.
     */
    fun <R> transform(block: (T) -> R): ObservableValue<R> = object : ObservableValue<R>() {
        override fun subscribe(subscriber: (R) -> Unit): Subscription {
            return this@ObservableValue.subscribe { subscriber(block(it)) }
        }
    }

    companion object {
        fun <T> empty(): ObservableValue<T> = EmptyObservableValue()
        fun <T> just(value: T): ObservableValue<T> = ValueObservableValue(value)
    }

    private class EmptyObservableValue<out T> : ObservableValue<T>() {
        /**
         * Never calls the subscriber.
         */
        override fun subscribe(subscriber: (T) -> Unit) = Subscription.EMPTY
    }

    private class ValueObservableValue<out T>(private val value: T) : ObservableValue<T>() {
        /**
         * Calls the subscriber once, synchronously, before subscribe returns. There is nothing to
         * cancel, so EMPTY is returned.
         */
        override fun subscribe(subscriber: (T) -> Unit) = Subscription.EMPTY.also {
            subscriber(value)
        }
    }
}
