package mpj.ui.screens.profile.parentalcontrol

/** Where the parental control screen goes next: creating a first PIN or editing the stored one. */
enum class ParentalControlDestination {
    CREATE_PIN,
    EDIT_PIN,
}
