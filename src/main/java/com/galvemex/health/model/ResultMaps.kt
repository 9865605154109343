package com.galvemex.health.model

import com.galvemex.health.common.Result
import com.galvemex.health.common.isSuccess

/**
 * True when at least one device has a successful result.
 */
fun <K, V> Map<K, Result<V>>.isAnySuccess(): Boolean = values.any { it.isSuccess() }

/**
 * Only the entries with a successful result; the failures are filtered out.
 */
fun <K, V> Map<K, Result<V>>.filterFailure(): Map<K, Result<V>> = filterValues { it.isSuccess() }
