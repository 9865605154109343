package com.galvemex.health.component

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.reader.DataStorage
import kotlin.math.roundToInt

/**
 * Replaces the distance some device products log by one estimated from the steps and the user's
 * height: steps of low and medium activity count as walking, steps of high activity as running.
 * Distances are in metres.
 */
internal class DistanceCorrector(
    private val profileProvider: () -> HealthProfile?,
    private val productKeysToCorrect: Set<String> = PRODUCT_KEYS_TO_CORRECT,
) {
    constructor(dataStorage: DataStorage) : this({ dataStorage.getCurrentHealthProfile()?.profile })

    constructor(dataCoordinator: DataCoordinator) : this({ dataCoordinator.getCurrentHealthProfile()?.profile })

    fun needsCorrection(productKey: String): Boolean = productKey in productKeysToCorrect

    /**
     * The distance estimated from [stepCount]; without a health profile [distance] is kept.
     */
    fun correct(stepCount: StepCount, distance: Distance): Distance {
        val heightMetres = profileProvider()?.height?.div(CENTIMETRES_PER_METRE) ?: return distance
        return Distance(
            walkingDistance = ((stepCount.lowActivity + stepCount.mediumActivity) * heightMetres * WALKING_STRIDE_RATIO).roundToInt(),
            runningDistance = (stepCount.highActivity * heightMetres * RUNNING_STRIDE_RATIO).roundToInt(),
        )
    }

    private companion object {
        const val CENTIMETRES_PER_METRE = 100.0
        const val WALKING_STRIDE_RATIO = 0.415
        const val RUNNING_STRIDE_RATIO = 0.65

        /**
         * Product keys whose logged distance is replaced. No product known to this build needs it.
         */
        val PRODUCT_KEYS_TO_CORRECT: Set<String> = emptySet()
    }
}
