/*
 * Marks properties only; source retention discards it once compilation finishes.
 */
package app.markers

@Target(AnnotationTarget.PROPERTY)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class TypeMarker()
