/*
 * Marks properties only, kept in class files but invisible to reflection.
 */
package app.markers

@Target(AnnotationTarget.PROPERTY)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class BinaryPropertyMarker()
