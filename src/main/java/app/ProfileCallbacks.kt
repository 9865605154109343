/*
 * Callbacks for delivering profile fields, each nullable, and text messages.
 */
package app

public interface ProfileCallbacks {
    fun onUserData(firstName: String?, lastName: String?, email: String?, phone: String?)
    fun onMessage(message: String)
}
