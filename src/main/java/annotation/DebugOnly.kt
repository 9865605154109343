package annotation

/**
 * Marks code meant for debugging and tests only, not for production paths.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DebugOnly
