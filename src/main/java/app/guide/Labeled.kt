/*
 * An interface whose implementers supply a display string via label().
 */
package app.guide

interface Labeled<T> {
    fun label(): String
}
