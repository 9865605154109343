/*
 * Logging helpers. TAG is empty for anonymous classes, which have no simpleName.
 */
package mpj.util

val Any.TAG: String
    get() = this::class.simpleName.orEmpty()

fun Any?.toLogString() = when (this) {
    is Iterable<*> -> joinToString()
    else -> toString()
}
