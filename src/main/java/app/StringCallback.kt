/*
 * Callback that receives a single string result through onResult.
 */
package app

interface StringCallback {
    fun onResult(value: String)
}
