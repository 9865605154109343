package com.galvemex.health

/**
 * Marks API meant for use inside the health stack only.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY)
annotation class HealthComponentInternalApi
