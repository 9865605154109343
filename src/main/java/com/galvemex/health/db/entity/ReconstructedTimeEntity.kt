/*
 * Holds a reconstructed time range as three columns: an optional start, a required end, and the
 * accuracy as text. It has no @Entity, so it defines columns rather than a table. create copies a
 * ReconstructedTime, storing its accuracy enum as the constant's name.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

/**
 * Reconstructed time range with its accuracy.
 */
data class ReconstructedTimeEntity(
    @ColumnInfo(name = COLUMN_START) val start: Instant?,
    @ColumnInfo(name = COLUMN_END) val end: Instant,
    @ColumnInfo(name = COLUMN_ACCURACY) val accuracy: String,
) {
    companion object {
        const val ACCURACY_EXACT = "EXACT"
        const val ACCURACY_APPROXIMATE = "APPROXIMATE"
        const val COLUMN_START = "time_start"
        const val COLUMN_END = "time_end"
        const val COLUMN_ACCURACY = "time_accuracy"

        /**
         * Accuracy is written as the enum constant's name, so renaming a ReconstructedTime
         * accuracy constant changes the text stored in new rows.
         */
        fun create(reconstructedTime: ReconstructedTime): ReconstructedTimeEntity =
            ReconstructedTimeEntity(
                start = reconstructedTime.start,
                end = reconstructedTime.end,
                accuracy = reconstructedTime.accuracy.name,
            )
    }
}
