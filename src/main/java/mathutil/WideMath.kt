/*
 * Long arithmetic that watches for overflow, for computing d × n + r and (d × n + r) / m.
 * multiplyDivide uses a plain 64-bit product when it fits and falls back to a 128-bit product
 * divided one bit at a time.
 */
package mathutil

internal fun Long.clampToInt(): Int {
    return when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> toInt()
    }
}

internal fun highHalf(x: Long): Long {
    return (x shr 32) and 0xFFFFFFFFL
}

internal fun bitAt(value: Long, bit: Int): Long {
    return (value shr bit) and 1
}

internal fun lowHalf(x: Long): Long {
    return x and 0xFFFFFFFFL
}

/**
 * Returns (d × n + r) / m. Example: d=2, n=10, r=3, m=7. multiplyDivide gives 2 remainder 6, then
 * 0 + (3 + 6) / 7 = 1, for a total of 3, which equals 23 / 7.
 */
internal fun mulAddDivide(d: Long, n: Long, r: Long, m: Long): Long {
    var d = d
    var r = r
    // Moving one n between d and r leaves d × n + r unchanged and gives d and r the same sign, so
    // the partial quotients below round the same way.
    if (d > 0 && r < 0) {
        d -= 1
        r += n
    } else if (d < 0 && r > 0) {
        d += 1
        r -= n
    }

    if (d == 0L) {
        return r / m
    }

    val mod = multiplyDivide(d, n, m)
    return mod.quotient.addExact(
        (r / m)
            .addExact((r % m).addExact(mod.remainder) / m)
    )
}

internal fun mulAdd(d: Long, n: Long, r: Long): Long {
    var d = d
    var r = r
    if (d > 0 && r < 0) {
        d -= 1
        r += n
    } else if (d < 0 && r > 0) {
        d += 1
        r -= n
    }
    return d.multiplyExact(n).addExact(r)
}

internal fun multiplyDivide(x: Long, y: Long, divisor: Long): WideDivResult {
    if (x == 0L || y == 0L) {
        return WideDivResult(0L, 0L)
    }

    // Zero here means the 64-bit product overflowed, because neither factor is zero.
    val product = multiplyOrZero(x, y)
    if (product != 0L) {
        return WideDivResult(product / divisor, product % divisor)
    }
    if (y == divisor) {
        return WideDivResult(x, 0L)
    }
    if (x == divisor) {
        return WideDivResult(y, 0L)
    }

    val xNeg = if (x >= 0L) 0L else -1L
    val yNeg = if (y >= 0L) 0L else -1L

    val xLow = lowHalf(x)
    val xHigh = highHalf(x)
    val yLow = lowHalf(y)
    val yHigh = highHalf(y)

    val wMid1 = yNeg * xLow + (xHigh * yHigh + xNeg * yLow)
    val xLowYLow = xLow * yLow
    val xLowYHigh = xLow * yHigh
    val xHighYLow = xHigh * yLow
    val wMid2 = lowHalf(xLowYHigh) + lowHalf(xHighYLow) + highHalf(xLowYLow)
    val wHigh = highHalf(wMid2) + lowHalf(wMid1) + highHalf(xLowYHigh) + highHalf(xHighYLow)
    val wLow = lowHalf(wMid2) shl 32 or lowHalf(xLowYLow)
    val hhigh = lowHalf(wHigh) or ((highHalf(wHigh) + highHalf(wMid1) + lowHalf(xHigh * yNeg + xNeg * yHigh)) shl 32)

    var absLow = wLow
    var absHigh = hhigh

    // Divides the magnitude instead: this is the two's-complement negation of hhigh:wLow, carrying
    // into the high word when the low word becomes zero.
    val negate = bitAt(absHigh, 63) == 1L
    if (negate) {
        absLow = -absLow
        absHigh = absHigh.inv()
        if (absLow == 0L) {
            ++absHigh
        }
    }

    var quotient = 0L
    var remainder = 0L

    // Shift-and-subtract long division, taking one product bit per step from bit 127 down. The
    // remainder < 0 test catches a shifted remainder that spilled into the sign bit.
    for (i in 127 downTo 0) {
        remainder = remainder shl 1 or
                when {
                    i < 64 -> bitAt(absLow, i)
                    else -> bitAt(absHigh, i - 64)
                }

        if (remainder >= divisor || remainder < 0) {
            remainder -= divisor
            // A quotient bit at position 63 or higher cannot fit in a signed Long.
            if (i >= 63) {
                throw ArithmeticException("The result of a multiplication followed by division overflows a long")
            }
            quotient = quotient or (1L shl i)
        }
    }

    val sign = if (negate) -1L else 1L
    return WideDivResult(
        quotient = sign * quotient,
        remainder = sign * remainder
    )
}

/**
 * Returns x × y, or 0 if the product overflows; y must not be 0. Example: Long.MAX_VALUE × 2 wraps
 * to -2, and -2 / 2 ≠ x, so the result is 0.
 */
internal fun multiplyOrZero(x: Long, y: Long): Long {
    return when (y) {
        -1L -> when (x) {
            Long.MIN_VALUE -> 0L
            else -> -x
        }
        1L -> x
        else -> {
            val product = x * y
            when (product / y) {
                x -> product
                else -> 0
            }
        }
    }
}
