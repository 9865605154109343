/*
 * Callback for receiving a changed custom background.
 */
package app

import mpj.domain.customization.CustomBackground

public fun interface BackgroundListener {
    fun onBackgroundChanged(background: CustomBackground)
}
