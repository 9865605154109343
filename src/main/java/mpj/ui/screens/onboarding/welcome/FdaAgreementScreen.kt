/*
 * Shows an agreement screen whose proceed button stays disabled until the user ticks a checkbox.
 * One remembered boolean carries the whole flow: the checkbox toggles it, and the button's enabled
 * flag reads it. Only that button calls onProceed. Link taps inside the agreement body go to the
 * caller through onUrlClick. The checkbox row and button sit in the Scaffold's bottom bar, and the
 * intro text and agreement text fill the content area above it.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources.Dimens
import mpj.ui.AppResources.Strings
import mpj.ui.compose.AppText
import mpj.ui.theme.AppTheme
import mpj.ui.compose.FdaAgreementText
import mpj.ui.compose.HorizontalSpacer
import mpj.ui.compose.MyCheckbox
import mpj.ui.compose.PrimaryButton
import mpj.ui.compose.ThemeColors
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.screenPadding
import mpj.ui.compose.DevicePreviews

@Composable
fun FdaAgreementScreen(
    onProceed: () -> Unit,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the proceed button is disabled when the screen first appears.
    var agreed by rememberMutableStateOf(false)

    Scaffold(
        modifier = modifier,
        bottomBar = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(screenPadding()),
                Arrangement.Top,
                Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MyCheckbox(
                        checked = agreed,
                        onCheckedChange = { agreed = !agreed },
                    )
                    HorizontalSpacer(value = 8.dp)

                    AppText(
                        text = stringResource(Strings.agreementHeading),
                        style = MaterialTheme.typography.subtitle1.copy(color = ThemeColors.primary),
                    )
                }

                // Enabled follows agreed, so onProceed can only fire after the box is ticked, and
                // unticking disables the button again.
                PrimaryButton(
                    text = stringResource(Strings.proceedButton),
                    onClick = onProceed,
                    modifier = Modifier.padding(top = 10.dp),
                    enabled = agreed,
                )
            }
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One spacing value serves as the intro's horizontal padding and as the agreement
            // text's padding on every side.
            val spacing = dimensionResource(Dimens.spacing)
            AppText(
                text = stringResource(Strings.agreementIntro),
                modifier = Modifier.padding(horizontal = spacing),
                style = MaterialTheme.typography.body1,
            )

            // weight(1f) gives the agreement text whatever height the intro leaves free. The
            // column's fillMaxHeight supplies the bounded height that this weight divides.
            FdaAgreementText(
                onUrlClick = onUrlClick,
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(spacing),
            )
        }
    }
}

@DevicePreviews
@Composable
private fun OnboardingFdaAgreementScreenPreview() {
    // Both callbacks are no-ops here, so in a preview only the checkbox state and the button's
    // enabled look change.
    AppTheme {
        FdaAgreementScreen(
            onProceed = {},
            onUrlClick = {},
        )
    }
}
