/*
 * Marks properties or functions, kept in class files but invisible to reflection.
 */
package app.markers

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class BinaryMethodMarker()
