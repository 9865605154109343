/*
 * Marks properties or functions; binary retention keeps it out of runtime reflection.
 */
package app.markers

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class MethodMarker()
