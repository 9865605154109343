/*
 * Shows an onboarding step where the user must tick a checkbox to accept the FDA agreement text
 * before the proceed button is enabled. One saveable boolean links the parts: the checkbox flips
 * it, and the bottom button reads it as its enabled flag. Proceeding, going back and opening links
 * are all passed to the caller through callbacks, so this screen makes no navigation decisions
 * itself. The agreement text fills the space between the header and the bottom bar.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.FdaAgreementText
import mpj.ui.compose.MyCheckbox
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.HorizontalSpacer
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.SingleLineText
import mpj.ui.screens.runEffect

@Composable
fun OnboardingFdaAgreementScreen(
    onProceed: () -> Unit,
    onUrlClick: (url: String) -> Unit,
    onNavIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the proceed button is disabled on first display; the checkbox and the
    // button both read this single state, which keeps them in step.
    val checked = rememberSaveableMutableStateOf(false)

    Scaffold(
        modifier = modifier,
        topBar = {
            SmallBlackTopAppBar(
                title = stringResource(R.string.fda_agreement_title),
                hasBackIcon = true,
                onBackIconClick = onNavIconClick,
            )
        },

        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BottomPaddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The handler ignores the value the checkbox reports and negates the current
                    // state instead, so each call flips it: false becomes true, and a second tap
                    // turns it back to false.
                    MyCheckbox(
                        checked = checked.value,
                        onCheckedChange = { checked.value = !checked.value },
                    )

                    HorizontalSpacer(8.dp)

                    SingleLineText(
                        text = stringResource(R.string.fda_agreement_checkbox),
                        style = MaterialTheme.typography.body1.copy(color = AppColors.PrimaryFaded),
                    )
                }

                // The enabled flag is bound to the checkbox state, so unticking the box after
                // ticking it disables the button again.
                ButtonBigPrimaryDark(
                    text = stringResource(R.string.fda_agreement_proceed),
                    onClick = onProceed,
                    modifier = Modifier.padding(top = 10.dp),
                    enabled = checked.value
                )
            }
        },

        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SingleLineText(
                    text = stringResource(R.string.fda_agreement_header),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.screen_padding), vertical = 0.dp),
                    style = MaterialTheme.typography.h1
                )

                // weight(1f) gives the agreement text all the height left after the header, while
                // the header keeps its natural height; link taps go straight to onUrlClick.
                FdaAgreementText(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.screen_padding)),
                    onUrlClick = onUrlClick,
                )
            }
        }
    )

    // Called in the composable body with a fixed key, so it is reached on every recomposition of
    // this screen, not only the first.
    runEffect("ftu_fda_agreement")
}

@DevicePreviews
@Composable
private fun OnboardingFdaAgreementScreenPreview() {
    AppTheme {
        // Wrapped in AppTheme with no-op callbacks, so the preview renders the initial unchecked
        // state and does nothing on taps.
        OnboardingFdaAgreementScreen(
            onProceed = {  },
            onUrlClick = {  },
            onNavIconClick = {  }
        )
    }
}
