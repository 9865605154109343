/*
 * Provides property delegates that run a callback only when an assigned value differs from the
 * current one, compared with `!=` so each type's equals decides. doOnChange stores every
 * assignment and then reports old and new values if they differ. doOnNotEqual refuses equal
 * assignments before storing and passes the pair on. lateinitDoOnNotEqual follows the same rule,
 * but its first assignment only stores the value.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.common

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun <T> doOnChange(initialValue: T, notifyCallback: (T, T) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            if (oldValue != newValue) {
                notifyCallback(oldValue, newValue)
            } else {
                /* No change, don't trigger a notification */
            }
    }

internal fun <T> doOnNotEqual(initialValue: T, onChange: (Pair<T, T>) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        // Returning false makes ObservableProperty keep the old value and skip afterChange, so an
        // equal assignment neither stores nor notifies.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            onChange(
                oldValue to newValue
            )
    }

/**
 * Like [doOnNotEqual], but without an initial value: the first assignment only stores the value,
 * later assignments notify when the value changes.
 */
internal fun <T : Any> lateinitDoOnNotEqual(onChange: (Pair<T, T>) -> Unit): ReadWriteProperty<Any?, T> {
    return object : ReadWriteProperty<Any?, T> {
        lateinit var value: T

        fun afterChange(oldValue: T, newValue: T) = onChange(
            oldValue to newValue
        )

        fun beforeChange(oldValue: T, newValue: T): Boolean =
            oldValue != newValue

        /**
         * Reading before the first assignment throws UninitializedPropertyAccessException from the
         * lateinit field.
         */
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value
        }

        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (this::value.isInitialized) {
                val oldValue = this.value
                if (beforeChange(oldValue, value)) {
                    this.value = value
                    afterChange(oldValue, value)
                }
            } else {
                this.value = value
            }
        }
    }
}
