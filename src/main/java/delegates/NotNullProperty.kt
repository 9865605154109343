/*
 * Delegate for a non-null property with no initial value: reading it before the first write throws
 * IllegalStateException naming the property.
 */
package delegates

import kotlin.reflect.KProperty

class NotNullProperty<T : Any>() : ReadWriteProperty<Any?, T> {
    /**
     * Null only means "not set yet", because setValue accepts only non-null T.
     */
    private var value: T? = null

    public override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    public override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T,
    ) {
        this.value = value
    }

    override fun toString(): String =
        "NotNullProperty(" + (if (value != null) "value=" + value else "value not initialized yet") + ")"
}
