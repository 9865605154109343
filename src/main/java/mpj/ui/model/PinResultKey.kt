/*
 * Ties each PIN result kind to a string key and exposes that key as its label through the
 * Labeled<Boolean> contract.
 */
package mpj.ui.model

import app.guide.Labeled

enum class PinResultKey(val stateHandleKey: String) : Labeled<Boolean> {
    FORGET_DEVICE_KEY("forget_device_result"),
    REMOTE_SUPPORT_KEY("remote_support_result"),
    AUTO_ON_KEY("auto_on_result"),
    BT_PHONE_CALLS_KEY("bt_phone_calls_result"),
    PARENTAL_CONTROL_KEY("parental_control_result"),
    NONE("");

    /**
     * Returns the state-handle key unchanged, so label and key cannot differ.
     */
    override fun label(): String {
        return this.stateHandleKey
    }
}
