package com.galvemex.communicationtypes.semantictypes.qformat

import kotlin.math.floor

/**
 * Rounds to the nearest whole number, halves away from zero: 2.5 gives 3.0 and -2.5 gives -3.0.
 */
internal fun Double.roundAwayFromZero(): Double = if (this < 0) -floor(-this + 0.5) else floor(this + 0.5)
