/*
 * Class marker annotation that stays in compiled output but cannot be seen by reflection.
 */
package parcel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelableClassMarker
