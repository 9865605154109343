package app.counter

/**
 * Calls [body] for every set bit of [value], lowest bit first, with the bit's
 * mask and its position in that sequence.
 */
fun forEachSetBit(value: Int, body: (bit: Int, index: Int) -> Unit) {
    var x = value
    var index = 0
    while (x != 0) {
        // Two's complement isolates the lowest set bit, e.g. 12 (1100) gives 4.
        val bit = x and -x
        body(bit, index)
        x = x xor bit
        index++
    }
}
