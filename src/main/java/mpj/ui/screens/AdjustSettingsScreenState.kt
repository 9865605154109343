/*
 * Holds two integer modifier settings, nr and sf, and each one defaults to ModifierSetting(false,
 * 10, 0).
 */
package mpj.ui.screens

import mpj.msdkx.api.remotecontrol.ModifierSetting

data class AdjustSettingsScreenState(
    val nr: ModifierSetting<Int> = ModifierSetting<Int>(false, 10, 0),
    val sf: ModifierSetting<Int> = ModifierSetting<Int>(false, 10, 0)
)
