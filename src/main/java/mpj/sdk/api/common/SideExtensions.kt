/*
 * LEFT maps to RIGHT; every other side maps to LEFT.
 */
package mpj.sdk.api.common

import mpj.domain.msdk.common.Side

fun Side.opposite() : Side {
    if (this == Side.LEFT) {
        return Side.RIGHT
    } else {
        return Side.LEFT
    }
}
