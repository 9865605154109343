/*
 * Marks only properties; stored in class files yet not visible to reflection.
 */
package app.markers

@Target(AnnotationTarget.PROPERTY)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class BinaryTypeMarker()
