/*
 * Backs each delegated property with an entry in a shared map, keyed by the property name, so
 * reads always come from the map. provideDelegate runs when the property is initialized and writes
 * the initial value into the map. It returns a delegate that reads and writes that entry and
 * passes old and new values to onSet when one is given.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ReDelegate<ValueType>(
    private val initialValue: ValueType,
    private val reDelegate: MutableMap<in String, in ValueType>,
    private val onSet: ((Pair<ValueType, ValueType>) -> Unit)? = null,
) {
    operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): ReadWriteProperty<Any?, ValueType> {
        // This overwrites any entry with the same name, so two properties sharing a name and map
        // share one entry.
        reDelegate[property.name] = initialValue

        return object : ReadWriteProperty<Any?, ValueType> {
            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any?, property: KProperty<*>): ValueType {
                // Map.getValue throws NoSuchElementException if the entry has been removed from
                // the map.
                return reDelegate.getValue(property.name) as ValueType
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: ValueType) {
                // Unlike the delegates in CommonDelegates, onSet runs on every assignment, even
                // when the value is equal.
                if (onSet != null) {
                    val oldValue = this.getValue(thisRef, property)

                    reDelegate[property.name] = value

                    onSet.invoke(oldValue to value)
                } else {
                    reDelegate[property.name] = value
                }
            }
        }
    }
}
