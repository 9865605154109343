/*
 * Builds the scrollable body that the help scaffold fills with its inner padding. The returned
 * composable applies the scaffold's padding first and vertical scrolling after it, so the top bar
 * inset stays outside the scrolled area. It then stacks, from top to bottom, the top card, the
 * ZaltaRo card, a guides header with the tips carousel, a support header, and a nested column
 * holding the support card and the instructions grid. All callbacks and the state are captured in
 * the closure, and only state.badges is read here.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.VerticalSpacer
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState

/**
 * Scrollable body of the help scaffold: top card, remote support, guides and the
 * customer support section with the program instructions.
 */
internal fun helpScreenContentPadding(
    openAppSettings: () -> Unit,
    openSystemInfo: () -> Unit,
    state: HelpScreenState,
    openZaltaRo: () -> Unit,
    openMultiGuide: (MultiGuideModel) -> Unit,
    openEmailClient: () -> Unit,
    openProgramAInstructions: () -> Unit,
    openProgramBInstructions: () -> Unit,
    openProgramCInstructions: () -> Unit,
    openProgramDInstructions: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Resolved once but used only by TopCard. The later calls look up the same dimension
        // resource again.
        val dp = dimensionResource(
            R.dimen.help_screen_padding
        )
        // Uses a fixed 54.dp top offset instead of the shared padding, so the first card sits
        // lower than the gap between the later cards.
        TopCard(
            openAppSettings = openAppSettings,
            openSystemInfo = openSystemInfo,
            badges = state.badges,
            modifier = Modifier
                .padding(horizontal = dp)
                .padding(top = 54.dp)
        )
        // Horizontal and top padding come from one dimension, so the gap above this card equals
        // the side margins.
        ZaltaRoCard(
            openZaltaRo = openZaltaRo,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.help_screen_padding))
                .padding(top = dimensionResource(R.dimen.help_screen_padding))
        )
        // Section headers use a fixed 40.dp above and 12.dp below. This separates sections more
        // widely than the cards inside them.
        Text(
            text = stringResource(R.string.help_guides_header),
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.help_screen_padding),
                    top = 40.dp,
                    end = dimensionResource(R.dimen.help_screen_padding),
                    bottom = 12.dp
                ),
        )
        // No horizontal padding is applied here, so the carousel spans the full column width,
        // unlike the padded cards.
        QuickTipsCarousel(
            openMultiGuide = openMultiGuide
        )
        Text(
            text = stringResource(R.string.help_support_header),
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.help_screen_padding),
                    top = 40.dp,
                    end = dimensionResource(R.dimen.help_screen_padding),
                    bottom = 12.dp
                ),
        )
        // Applies the side margin once for both support items instead of on each child.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.help_screen_padding))
        ) {
            CustomerSupportCard(
                openEmailClient = openEmailClient
            )
            // Gets openMultiGuide as well as the four program callbacks. Its top padding separates
            // it from the support card above.
            ProgramInstructionsGrid(
                openMultiGuide = openMultiGuide,
                openProgramAInstructions = openProgramAInstructions,
                openProgramBInstructions = openProgramBInstructions,
                openProgramCInstructions = openProgramCInstructions,
                openProgramDInstructions = openProgramDInstructions,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.help_screen_padding))
            )
        }
        // Leaves a margin below the last card inside the scrolled content.
        VerticalSpacer(height = dimensionResource(R.dimen.help_screen_padding))
    }
}
