package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.component.service.live.LiveHeartRateCollector
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.registry.Registry
import com.galvemex.health.component.service.live.task.SubscriptionTask
import com.galvemex.health.component.service.live.task.TaskType
import java.util.UUID

/**
 * The shared live result of each task type; subscriptions of one type share one result.
 */
internal class SharedResultRegistry : Registry<TaskType, SharedLiveResultManager<*, *>>() {
    fun add(type: TaskType, sharedResult: SharedLiveResultManager<*, *>): TaskType {
        registryMap[type] = sharedResult
        return type
    }
}

/**
 * The scheduled subscription tasks, keyed by the id handed to the subscriber.
 */
internal class SubscriptionTasksRegistry : Registry<UUID, SubscriptionTask<*, *>>() {
    fun add(id: UUID, task: SubscriptionTask<*, *>): UUID {
        registryMap[id] = task
        return id
    }
}

/**
 * The live heart rate collector of each task type.
 */
internal class CollectorsRegistry : Registry<TaskType, LiveHeartRateCollector>() {
    fun add(type: TaskType, collector: LiveHeartRateCollector): TaskType {
        registryMap[type] = collector
        return type
    }
}
