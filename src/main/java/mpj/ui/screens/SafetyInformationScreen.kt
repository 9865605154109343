/*
 * Renders a safety notice screen: a warning image, a title, two text blocks, a checkbox with its
 * label, and a button to continue. SafetyInformationScreen connects a SafetyInformationViewModel
 * to the screen and passes the state it gets from Screen to SafetyInformationContent.
 * SafetyInformationContent only draws what it is given. It reads the checked value from that state
 * and sends checkbox changes and the button click back through callbacks. Because it holds no
 * state of its own, the preview can render it with a fixed state and empty callbacks.
 */
package mpj.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.R
import mpj.ui.compose.CenteredColumn
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.MyCheckbox
import mpj.ui.compose.ScrollableCenteredColumn
import mpj.ui.compose.TextStyles
import mpj.ui.compose.TitleImage
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.DefaultSpacing
import mpj.ui.compose.SingleLineText
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideFactory
import mpj.ui.theme.AppTheme
import safetyinfo.SafetyInformationState
import safetyinfo.SafetyInformationViewModel

/**
 * By default the view model is created through a factory built from the current LocalContext. A
 * caller can also pass its own view model instead.
 */
@Composable
fun SafetyInformationScreen(
    navigateToHome: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SafetyInformationViewModel = viewModel(
        factory = SafetyInformationViewModel.provideFactory(LocalContext.current)
    )
    ) {
    NamedScreen("safety_information") {
        // The content reads the state given to this lambda. Checkbox changes go to the view
        // model's onSafetyCheckboxClick as a method reference, which receives the new checked
        // value.
        Screen(viewModel) { state ->
            SafetyInformationContent(
                state = state,
                navigateToHome = navigateToHome,
                onSafetyCheckboxClick = viewModel::onSafetyCheckboxClick,
                modifier = modifier
            )
        }
    }
}

/**
 * Takes all data and events as parameters, so the same layout works for the real screen and the
 * preview.
 */
@Composable
fun SafetyInformationContent(
    state: SafetyInformationState,
    navigateToHome: () -> Unit,
    onSafetyCheckboxClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar lambda is empty, so the bar has no content. The padding values the scaffold
    // supplies are still applied to the column below.
    Scaffold(modifier = modifier.background(Color.Transparent),
        topBar = { }
    ) { paddingValues ->
        CenteredColumn(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // weight(1f) gives this scrollable column all the height the button does not use. This
            // keeps the button fixed below the scroll area instead of scrolling with the text.
            ScrollableCenteredColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = DefaultSpacing)
            ) {
                TitleImage(
                    painter = painterResource(AppTheme.pictures.warning()),
                )
                SingleLineText(
                    text = stringResource(R.string.safety_information_title),
                    style = TextStyles.blackH2Bold,
                    modifier = Modifier.padding(top = DefaultSpacing),
                )
                Text(
                    text = stringResource(R.string.safety_information_text),
                    style = TextStyles.blackBodyRegular,
                    textAlign = TextAlign.Left,
                    modifier = Modifier.padding(top = 12.dp),
                )
                Text(
                    text = stringResource(R.string.safety_information_details),
                    style = TextStyles.blackBodyRegular,
                    textAlign = TextAlign.Left,
                    modifier = Modifier.padding(top = DefaultSpacing),
                )

                Row(
                    modifier = Modifier
                        .padding(top = 40.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox only shows state.checked. Its tick changes only after the
                    // callback causes a new state with a different value to be supplied.
                    MyCheckbox(
                        checked = state.checked,
                        onCheckedChange = onSafetyCheckboxClick,
                        )
                    SingleLineText(
                        text = stringResource(R.string.safety_information_checkbox),
                        style = TextStyles.blackBodyMedium,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
            // The button sits outside the scrolling column and calls navigateToHome directly. It
            // does not read the checkbox state.
            ButtonBigPrimaryDark(
                text = stringResource(R.string.safety_information_button),
                onClick = navigateToHome,
                modifier = Modifier
                    .padding(horizontal = DefaultSpacing)
                    .padding(top = DefaultSpacing, bottom = 30.dp),
            )
        }
    }
}

@DevicePreviews
@Composable
fun SafetyInformationContentPreview() {
    AppTheme {
        // The preview shows the unchecked state with empty callbacks, so tapping the checkbox or
        // the button has no effect.
        SafetyInformationContent(
            state = SafetyInformationState(false),
            navigateToHome = { },
            onSafetyCheckboxClick = { }
        )
    }
}
