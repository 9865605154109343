/*
 * Callback that receives one string value through onValue.
 */
package app

interface ValueCallback {
    fun onValue(value: String)
}
