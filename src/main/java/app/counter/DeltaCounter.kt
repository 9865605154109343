/*
 * Mutable data-class counter: count starts at 0 by default, and add increases it by n.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    fun add(n: Int) { count += n }
}
