package com.galvemex.remotecontrol.implementation.common

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.Event
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The new value is stored even when equal. The callback runs only when the old and new values
 * differ by equals.
 */
internal  fun <T> doOnChange(
        initialValue: T,
        notifyCallback: (oldValue: T, newValue: T) -> Unit
): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (oldValue != newValue) {
            notifyCallback(oldValue, newValue)
        }
    }
}

/**
 * Executes a callback when the assigned value is not equal to the previous.
 *
 * Executes the defined callback when the assigned value is not the same, defined by equals, as the previous one.
 */
internal inline fun <T> doOnNotEqual(
    initialValue: T,
    crossinline onChange: (Pair<T, T>) -> Unit
): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange(oldValue to newValue)
    }

    // Returning false rejects the assignment. The old instance stays stored and afterChange is not
    // called.
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return oldValue != newValue
    }
}

/**
 * The first assignment only stores, because there is no old value to compare. Reading before it
 * throws UninitializedPropertyAccessException.
 */
internal inline fun <T : Any> lateinitDoOnNotEqual(
    crossinline onChange: (Pair<T, T>) -> Unit
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {

    lateinit var value: T

    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this::value.isInitialized) {
            val oldValue = this.value
            // This gives the same rule as doOnNotEqual: an equal value keeps the old instance and
            // does not call onChange.
            if (!beforeChange(oldValue, value)) {
                return
            }
            this.value = value
            afterChange(oldValue, value)
        } else {
            this.value = value
        }
    }

    fun afterChange(oldValue: T, newValue: T) {
        onChange(oldValue to newValue)
    }

    fun beforeChange(oldValue: T, newValue: T): Boolean {
        return oldValue != newValue
    }

}

/**
 * Notifies the given [properties] as changed on the receiver when the assigned value differs from the previous one.
 */
internal inline fun <T, P> notifyOnNotEqual(
        init: T,
        vararg properties: P,
        noinline beforeNotify: ((T) -> Unit)? = null
) = object : ReadWriteProperty<Cascadeable<P, out Event<P>>, T> {

    private var value: T = init

    override fun getValue(thisRef: Cascadeable<P, out Event<P>>, property: KProperty<*>): T = value

    override fun setValue(thisRef: Cascadeable<P, out Event<P>>, property: KProperty<*>, value: T) {
        // An equal value returns here, so neither beforeNotify nor any listener runs.
        if (this.value == value) {
            return
        }
        this.value = value

        // This runs after the new value is stored and before listeners are told, so they see its
        // effects. All given properties are sent together in one notification.
        beforeNotify?.invoke(value)
        thisRef.propertyChanged.notify(properties.toList())
    }

}
