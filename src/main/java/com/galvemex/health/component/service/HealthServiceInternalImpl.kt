package com.galvemex.health.component.service

/**
 * Tag for log output from HealthServiceInternalImpl.
 */
private const val TAG = "HealthServiceInternalImpl"
