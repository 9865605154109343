package mpj.help

import androidx.activity.OnBackPressedCallback

/**
 * Registered enabled. The fragment disables and removes it when its view is destroyed.
 */
class BackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back presses are consumed so the call screen cannot be left this way.
    }
}
