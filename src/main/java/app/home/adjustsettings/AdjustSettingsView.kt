/*
 * Callbacks the adjust-settings fragment implements to receive noise-reduction and speech-focus
 * values and to show the two error dialogs.
 */
package app.home.adjustsettings

import app.EmptyMarker
import app.ValueCallback
import mpj.msdkx.api.remotecontrol.ModifierSetting

interface AdjustSettingsView : EmptyMarker, ValueCallback {

    fun updateNoiseReduction(noiseReduction: ModifierSetting<Int>)

    fun updateSpeechFocus(speechFocus: ModifierSetting<Int>)

    fun showAdjustSettingsError()

    fun showInternalError()
}
