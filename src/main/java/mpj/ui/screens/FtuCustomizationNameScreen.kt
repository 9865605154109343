/*
 * Shows the first customization step, where the user enters a name and continues with it. Two
 * pieces of remembered state drive the screen: the current name and whether continuing is allowed.
 * The text field's validate callback updates both on each check. The continue button reads them
 * and passes the stored name to onContinueClick. The top bar marks this as step 1 of 3.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import mpj.ui.AppResources
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.TextStyles
import mpj.ui.compose.BigTextField
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.FtuProgressInStepsWithInfoAndBack

@Composable
fun FtuCustomizationNameScreen(
    devicePairAcknowledged: String?,
    onContinueClick: (devicePairAcknowledged: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Continuing starts enabled only when a name was passed in, so a prefilled name needs no edit;
    // with null the button stays off until validate reports no error.
    var continueNext by rememberMutableStateOf(devicePairAcknowledged != null)
    // Holds the name handed to onContinueClick; validate and onTextConfirmed store it trimmed, so
    // a passed-in value is used as given until the field changes.
    var editedName by rememberMutableStateOf(devicePairAcknowledged ?: "")

    // The continue button sits in the bottom slot with enabled bound to continueNext, so each
    // validate result switches it on or off.
    FtuCustomizationScaffold(
        modifier = modifier,
        topBar = {
            FtuProgressInStepsWithInfoAndBack(
                iconRes = AppResources.Icons.ICON_INFORMATION,
                title = stringResource(R.string.ftu_customization_title),
                currentStep = 1,
                numberOfSteps = 3,
                onInfoClick = {},
                onBackClick = {}
            )
        },
        bottom = {
            ButtonBigPrimaryDark(
                text = stringResource(R.string.button_continue),
                onClick = { onContinueClick(editedName) },
                modifier = Modifier.padding(BottomPaddingValues),
                enabled = continueNext
            )
        },
        content = {
            /** Message **/
            Text(
                text = stringResource(R.string.ftu_customization_name_message),
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )

            /** Spacer **/
            Spacer(Modifier.height(53.dp))

            val context = LocalContext.current

            /** Name field **/
            BigTextField(
                hint = stringResource(R.string.ftu_customization_name_label),
                text = editedName,
                modifier = Modifier.padding(horizontal = 40.dp),
                textStyle = MaterialTheme.typography.h1.copy(
                    textAlign = TextAlign.Center
                ),
                hintStyle = TextStyles.FtuUserOnboardingNameInputHint.copy(
                    textAlign = TextAlign.Center
                ),
                onTextConfirmed = { editedName = it.trim() },
                // Returns an error message for an empty or too long name; continuing is only enabled without error
                validate = { text ->
                    editedName = text.trim()

                    val error = if (text.isBlank()) {
                        // Blank text, including text of spaces only, gives the empty-name error
                        // and disables continuing.
                        context.getString(R.string.error_name_empty)
                    } else if (text.length <= 14) {
                        // The length is taken from the text as typed: 14 characters pass, and 15
                        // give the too-long error.
                        null
                    } else {
                        context.getString(R.string.error_name_too_long)
                    }

                    continueNext = error == null
                    error
                },
            )
        }
    )

    runEffect("ftu_customization_name")
}

/**
 * Previews with a name already set, so the field shows it and the button starts enabled.
 */
@DevicePreviews
@Composable
private fun FtuCustomizationNameScreenPreview() = AppTheme {
    FtuCustomizationNameScreen(
        devicePairAcknowledged = "Jimmy",
        onContinueClick = {}
    )
}
