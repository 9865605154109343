/*
 * Display contract for the home screen: the implementer shows empty, loading or program-list
 * content and reflects the volume, mute and safety state it is given, on top of five inherited
 * interfaces.
 */
package app.home

import app.BackgroundListener
import app.EmptyMarker
import app.EventListener
import app.TextListener
import app.ValueCallback
import mpj.msdkx.api.remotecontrol.ModifierSetting
import app.program.Program

interface HomeView : EmptyMarker, BackgroundListener, TextListener, EventListener, ValueCallback {

    fun showEmpty()
    /**
     * activeProgramId is nullable, so a list can be shown with no program marked active.
     */
    fun showPrograms(programs: List<Program>, activeProgramId: Int?)
    fun showLoading()

    fun hideLoading()
    fun setSafetyChecked(checked: Boolean)
    fun setVolumeState(volumeControl: ModifierSetting<Float>)

    fun setVolumeEnabled(enabled: Boolean)
    fun setSafetyInfoChecked(isSafetyInfoChecked: Boolean)

    fun updateSafety(checked: Boolean, isFromPairingFlow: Boolean, shouldShowSafetyInfo: Boolean)
    fun setMuted(muted: Boolean)
}
