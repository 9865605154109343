/*
 * Exposes the wall-clock time in epoch milliseconds through one object.
 */
package com.galvemex.health.utils.datetime

object TimeHelper {
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis();
    }
}
