/*
 * Marks properties or functions; source retention drops it from compiled output entirely.
 */
package app.markers

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMethodMarker()
