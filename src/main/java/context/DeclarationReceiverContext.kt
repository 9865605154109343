/*
 * A receiver context bound to an a_2 declaration, with an optional name; its string form shows
 * only the declaration.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationReceiverContext(val declarationDescriptor: a_2, receiverType: KotlinType, override val name: Name?, params: ContextParams?) :
    ReceiverContext(receiverType, params), NamedContext {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
