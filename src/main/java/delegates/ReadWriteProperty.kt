package delegates

import kotlin.reflect.KProperty

/**
 * Adds setValue to the read-only contract; T is contravariant, so a delegate written for a
 * supertype also serves subtypes.
 */
interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    /**
     * Gets the value of the property for the given object.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override fun getValue(thisRef: T, property: KProperty<*>): V

    /**
     * Sets the value of the property for the given object.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
