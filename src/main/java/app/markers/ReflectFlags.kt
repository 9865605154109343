/*
 * Puts one compile-time integer constant, inlined at each use, in JVM class ReflectFlags.
 */
@file:JvmName("ReflectFlags")

package app.markers

const val DEFAULT_FLAG = 1
