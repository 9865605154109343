/*
 * Stores each delegated property's value in a shared string-keyed map under the property's name.
 * Binding writes the initial value first, so reads find the key; a callback, if given, receives
 * the old and new value on each write.
 */
package com.galvemex.remotecontrol.implementation.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provides property delegates which store their values in a [String] keyed map.
 */
internal class ReDelegate<ValueType>(
        private val initialValue: ValueType,
        private val reDelegate: MutableMap<in String, in ValueType>,
        private val onSet: ((Pair<ValueType, ValueType>) -> Unit)? = null
) {

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, ValueType> {
        reDelegate[property.name] = initialValue
        return object : ReadWriteProperty<Any?, ValueType> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): ValueType {
                // Throws NoSuchElementException if the entry has been removed from the map.
                return reDelegate.getValue(property.name) as ValueType
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: ValueType) {
                if (onSet != null) {
                    // Read before the overwrite; the callback fires even when the old and new
                    // values are equal.
                    val oldValue = getValue(thisRef, property)
                    reDelegate[property.name] = value
                    onSet.invoke(oldValue to value)
                } else {
                    reDelegate[property.name] = value
                }
            }
        }
    }

}
