package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.Disposable
import kotlin.properties.ReadOnlyProperty

/**
 * Creates a property delegate to share an object between properties. In case the object gets disposed it will be re-initialized.
 */
fun <T: Disposable> gatewayDelegateOf(factory: () -> T): ReadOnlyProperty<Any, T> = GatewayDelegate(factory)
