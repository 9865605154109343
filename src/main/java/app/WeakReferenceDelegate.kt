/*
 * A property delegate that holds its value through a weak reference. Reads return null before any
 * write, or once the referent has been garbage collected.
 */
package app

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [ReadWriteProperty] that wraps get/set backing logic in [WeakReference]'s get/set.
 */
internal class WeakReferenceDelegate<T : Any?> : ReadWriteProperty<Any, T?> {
    private var reference: WeakReference<T?>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return reference?.get()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // Each write wraps the value in a new WeakReference, including null.
        this.reference = WeakReference(value)
    }
}
