/*
 * Caches the results of a polling task. Each refresh calls the task's fetchResult, and the
 * identity mapping of SingleTypeSharedResultManager stores and returns that map unchanged.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.component.service.live.task.polling.PollingTask
import com.galvemex.health.model.log.HealthValue

internal class PollingTaskSharedResultManager<T : HealthValue<T>>(
    initTimeout: Double,
    liveDataStorageManager: LiveDataStorageManager,
    pollingTask: PollingTask<T>,
) : SingleTypeSharedResultManager<T>(initTimeout, liveDataStorageManager, { pollingTask.fetchResult() })
