package preferences

/** Parental control is on while a PIN is stored (disabling it stores an empty PIN). */
val Preferences.isParentalControlEnabled: Boolean
    get() = !pinCode.isNullOrEmpty()
