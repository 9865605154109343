/*
 * Lets any implementer expose an integer count through a read-only property.
 */
package app.metrics

interface CountSource {
    val count: Int
}
