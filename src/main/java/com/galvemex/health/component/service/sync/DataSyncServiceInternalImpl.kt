package com.galvemex.health.component.service.sync

/**
 * Log tag for messages from the sync service internals.
 */
private const val TAG = "DataSyncServiceInternal"
