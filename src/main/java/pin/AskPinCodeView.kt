package pin

import app.EmptyMarker

/** What the PIN sheet shows while the entered PIN is checked. */
interface AskPinCodeView : EmptyMarker {
    fun setActionEnabled(enabled: Boolean)
    fun showPinIncomplete()
    fun showPinWrong()
    fun showPinCorrect()
    fun hideKeyboard()
}
