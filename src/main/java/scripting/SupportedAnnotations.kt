/*
 * Runtime annotation listing the annotation classes that a script class or function supports.
 */
package scripting

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SupportedAnnotations(val supportedAnnotationClasses: Array<KClass<out Annotation>>)
