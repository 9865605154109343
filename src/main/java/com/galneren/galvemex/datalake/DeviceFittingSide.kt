/*
 * Enumerates exactly two sides, LEFT and RIGHT, with no extra data.
 */
package com.galneren.galvemex.datalake

enum class DeviceFittingSide {
    LEFT, RIGHT;
}
