/*
 * Listener for an optional title change and a non-null message.
 */
package app

interface TextListener {
    fun onTitleChanged(text: String?)
    fun onMessage(text: String)
}
