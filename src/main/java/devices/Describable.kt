/*
 * Contract for objects that expose a text description.
 */
package devices

interface Describable {
    val description: String
}
