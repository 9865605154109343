package createpin

import mpj.ui.model.PinScreenType
import mpj.ui.screens.profile.createpinedit.CreateEditPinDestination

/** The PIN being typed, the screen's mode, and where to go once the PIN is stored (null: stay). */
data class CreateEditPinState(
    val pinScreenType: PinScreenType = PinScreenType.CREATE,
    val pinCode: String = "",
    val destination: CreateEditPinDestination? = null,
)
