/*
 * Exposes a DEBUG flag that is fixed to false.
 */
package com.galvemex.health.utils

object BuildConfigHelper {
    val DEBUG: Boolean = false
}
