/*
 * Declares three chooser states, SelectOnly, SelectOrDelete and DeleteOnly, as enum constants.
 */
package mpj.ui.compose

enum class ChooserState {
    SelectOnly,
    SelectOrDelete,
    DeleteOnly;
}
