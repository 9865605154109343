/*
 * Contract for resources that report whether they are active and can be released.
 */
package devices

interface DisposableResource {
    val isActive: Boolean
    fun dispose()
}
