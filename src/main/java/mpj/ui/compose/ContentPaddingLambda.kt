/*
 * Builds a guide screen as one vertically scrolling column: a centered bold header, followed by
 * three steps, each an ItemRow pairing an icon with a text resource. The caller supplies
 * contentPadding, such as a scaffold's insets, and it is added inside the fixed screen padding.
 * GuidesComposables exposes this function as contentPaddingLambda.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources

/** Scrollable, centered guide content laid out inside the given content padding. */
internal object ContentPaddingLambda {
    @Composable
    fun composeContent(
        contentPadding: PaddingValues,
    ) {
        // Each padding call adds to the ones before it. With a screen padding of s and a
        // contentPadding bottom of b, the bottom inset is s + b. verticalScroll comes after every
        // padding call, so the scrolling area sits inside all of these insets, and the content
        // never scrolls under them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(AppResources.Dimens.screenPadding),
                )
                .padding(
                    bottom = dimensionResource(AppResources.Dimens.screenPadding),
                )
                .padding(contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 13dp top gap puts space between the top edge of the padded area and the header.
            Text(
                text = stringResource(
                    AppResources.Strings.guideHeader,
                ),
                modifier = Modifier.padding(
                    top = 13.dp,
                ),
                style = TextStyles.blackBodyBold,
                textAlign = TextAlign.Center,
            )
            // The larger 52dp gap separates the header from the first step.
            ItemRow(
                iconRes = AppResources.Drawables.guideStepOneImage,
                textRes = AppResources.Strings.guideStepOneText,
                modifier = Modifier.padding(
                    top = 52.dp,
                ),
            )
            // The two later steps use a smaller, equal 32dp gap between steps.
            ItemRow(
                iconRes = AppResources.Drawables.guideStepTwoImage,
                textRes = AppResources.Strings.guideStepTwoText,
                modifier = Modifier.padding(
                    top = 32.dp,
                ),
            )
            ItemRow(
                iconRes = AppResources.Drawables.guideStepThreeImage,
                textRes = AppResources.Strings.guideStepThreeText,
                modifier = Modifier.padding(
                    top = 32.dp,
                ),
            )
        }
    }
}
