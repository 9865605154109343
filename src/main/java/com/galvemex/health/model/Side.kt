package com.galvemex.health.model

/**
 * Ear side a hearing device is fitted to.
 */
enum class Side {
    LEFT,
    RIGHT,
}
