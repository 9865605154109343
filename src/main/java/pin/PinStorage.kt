package pin

import javax.inject.Inject
import preferences.Preferences

/** The parental-control PIN as stored in the preferences (null or empty: none set). */
class PinStorage @Inject constructor(private val prefs: Preferences) {
    fun getPin(): String? = prefs.pinCode
}
