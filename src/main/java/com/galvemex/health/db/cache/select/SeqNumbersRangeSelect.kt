/*
 * Carries the oldest and newest sequence numbers from a single Room query row; either is null when
 * that column comes back as SQL NULL.
 */
package com.galvemex.health.db.cache.select

import androidx.room.ColumnInfo

/**
 * Contains seq numbers range.
 */
internal data class SeqNumbersRangeSelect(
    @ColumnInfo(name = COLUMN_OLDEST_SEQ_NO) val oldestSeqNumber: Int?,
    @ColumnInfo(name = COLUMN_NEWEST_SEQ_NO) val newestSeqNumber: Int?
) {

    companion object {
        private const val COLUMN_OLDEST_SEQ_NO = "oldest_seq_number"
        private const val COLUMN_NEWEST_SEQ_NO = "newest_seq_number"
    }
}
