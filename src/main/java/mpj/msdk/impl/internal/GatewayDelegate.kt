/*
 * Holds one Disposable, built eagerly when the delegate is constructed. getValue returns it until
 * it reports disposed, then calls the factory again and caches the replacement.
 */
package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.Disposable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class GatewayDelegate<out D : Disposable>(
        private val factory: () -> D
) : ReadOnlyProperty<Any, D> {
    private var instance = factory.invoke()

    override fun getValue(thisRef: Any, property: KProperty<*>): D {
        val instance = if (instance.disposed) null else instance

        if (instance != null) {
            return instance
        }

        return factory.invoke().also { this.instance = it }
    }
}
