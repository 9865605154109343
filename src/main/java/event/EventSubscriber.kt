/*
 * Marks a function with the Event2 subclasses it names; SOURCE retention drops the annotation at
 * compile time, so only source tools can read it.
 */
package event

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
public annotation class EventSubscriber(
    vararg val events: KClass<out Event2>
)
