package com.galvemex.health.storage

/**
 * Tag for log output from this file.
 */
private const val TAG: String = "DataStorageImpl"
