/*
 * Two field-less constants that tell an informational dialog from an alert.
 */
package mpj.ui.model

enum class DialogType {
    INFO, ALERT;
}
