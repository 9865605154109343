/*
 * Provides two composable values: a column of three centered texts that takes outer padding from
 * its caller, and a preview that renders HelpUsImproveScreen with empty callbacks. The column
 * stacks a title, a body and a footer. As object fields, both lambdas are created only once.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources

/** Singleton wrapper cluster for HelpUsImproveScreenKt. */
internal object HelpUsImproveScreenSingletons {
    /**
     * The caller's padding is applied first and the default side padding inside it. verticalScroll
     * comes last, so both paddings stay outside the scrolling area and long text can still be
     * scrolled on short screens.
     */
    val paddedContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        val paddingRes = AppResources.Dimens.defaultPadding
        val horizontalPadding = dimensionResource(paddingRes)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = horizontalPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        // The title uses the body1 style, and the two texts below it use body2.
        Text(
            text = stringResource(AppResources.Strings.helpUsImproveTitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // This gap above the body text is a fixed 17 dp, unlike the footer's gap, which comes from
        // a dimension resource.
        Text(
            text = stringResource(AppResources.Strings.helpUsImproveBody),
            modifier = Modifier.padding(
                top = 17.dp,
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        // The footer reuses the default padding resource, so its top gap always equals the side
        // padding.
        Text(
            text = stringResource(AppResources.Strings.helpUsImproveFooter),
            modifier = Modifier.padding(
                top = dimensionResource(paddingRes),
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        }
    }

    /**
     * The click handlers do nothing, so the screen can render on its own.
     */
    val previewLambda: @Composable () -> Unit = {
        HelpUsImproveScreen(
            onHelpImproveClick = {},
            onBackClick = {},
        )
    }
}
