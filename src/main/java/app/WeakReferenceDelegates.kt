package app

import kotlin.properties.ReadWriteProperty

/**
 * [ReadWriteProperty] interface that provides [Any] type.
 */
fun newWeakReferenceDelegate(): ReadWriteProperty<Any, Any?> {
    // Each call returns a fresh delegate, so properties never share a stored reference.
    return WeakReferenceDelegate()
}

/**
 * [ReadWriteProperty] interface that provides type
 * of [T] specified by the user.
 */
fun <T : Any?> newTypedWeakReferenceDelegate(): ReadWriteProperty<Any, T?> {
    return WeakReferenceDelegate()
}
