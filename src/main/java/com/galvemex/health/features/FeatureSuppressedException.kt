package com.galvemex.health.features

/**
 * The requested metric is switched off in HealthComponentConfig.
 */
class FeatureSuppressedException : Exception()
