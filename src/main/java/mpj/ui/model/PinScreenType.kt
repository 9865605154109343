/*
 * Three constants with no fields for the create, edit and reset PIN screen modes.
 */
package mpj.ui.model

enum class PinScreenType {
    CREATE,
    EDIT,
    RESET;
}
