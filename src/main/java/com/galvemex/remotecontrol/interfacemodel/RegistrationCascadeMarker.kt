package com.galvemex.remotecontrol.interfacemodel

import kotlin.annotation.AnnotationTarget

/**
 * Marker annotation class to allow DSL scoping using "@DslMarker"
 *
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@DslMarker
annotation class RegistrationCascadeMarker
