/*
 * Wraps a class descriptor so it can act as a type provider, with equality and hashing based only
 * on the descriptor.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassTypeWrapper(final override val classDescriptor: ClassDescriptor, original: ClassTypeWrapper?) : TypeProvider,
    ClassDescriptorProvider {
    /**
     * A null original makes this wrapper its own original.
     */
    private val original = original ?: this
    val descriptor = classDescriptor

    /**
     * Computed on each access from the descriptor's default type.
     */
    override val type: SimpleType get() = classDescriptor.defaultType

    /**
     * Wrappers with equal descriptors are equal whatever their originals; a non-wrapper compares
     * against null and is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
