package delegates

import kotlin.reflect.KProperty

/**
 * Builds one delegate of type D per property, from its owner and metadata.
 */
@SinceKotlin("1.4")
interface PropertyDelegateProvider<in T, out D> {
    /**
     * Returns the delegate for the given property of the given object.
     * @param thisRef the object for which the delegate is requested.
     * @param property the metadata for the property.
     * @return the delegate for the read/write property operations.
     */
    operator fun provideDelegate(thisRef: T, property: KProperty<*>): D
}
