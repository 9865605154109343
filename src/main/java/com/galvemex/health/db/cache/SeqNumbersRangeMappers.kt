package com.galvemex.health.db.cache

import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.model.cache.SeqNumbersRange

/**
 * No row (nothing cached) gives a range with both ends null.
 */
internal fun SeqNumbersRangeSelect?.toDomain(): SeqNumbersRange =
    SeqNumbersRange(this?.oldestSeqNumber, this?.newestSeqNumber)
