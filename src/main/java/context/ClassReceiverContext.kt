/*
 * A receiver context tied to a class descriptor, with an optional name; the receiver type and
 * params go to ReceiverContext, and its string form shows the type and the descriptor.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassReceiverContext(val classDescriptor: ClassDescriptor, receiverType: KotlinType, override val name: Name?, params: ContextParams?) :
    ReceiverContext(receiverType, params), NamedContext {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
