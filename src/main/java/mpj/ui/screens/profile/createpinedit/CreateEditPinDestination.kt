package mpj.ui.screens.profile.createpinedit

/**
 * Where the PIN screen goes once the PIN is stored: a new PIN continues to the backup question, an
 * edited or reset one closes the screen.
 */
enum class CreateEditPinDestination {
    BACKUP_QUESTION,
    PIN_EDITED,
    PIN_RESET,
}
