package mpj.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The editable device name of the customise screen: a small text field showing [deviceModel],
 * whose confirmed text goes to [onDeviceNameConfirmed] once [validate] finds no error.
 */
@Composable
fun DeviceNamePreference(
    deviceModel: String,
    hint: String,
    padding: Modifier = Modifier,
    onDeviceNameConfirmed: (String) -> Unit,
    validate: (String) -> String? = { null },
) {
    Box(modifier = padding) {
        SmallTextField(
            text = deviceModel,
            hint = hint,
            onTextConfirmed = onDeviceNameConfirmed,
            validate = validate,
        )
    }
}
