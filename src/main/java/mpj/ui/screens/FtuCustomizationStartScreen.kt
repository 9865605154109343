/*
 * Shows the opening screen of a customization flow: a background screen that holds the scaffold,
 * with an illustration, title and description in the scrolling area and a large start button at
 * the bottom. The button passes its clicks straight to onStartClick, and the screen keeps no state
 * of its own. After the layout, runEffect is called with a key string for this screen. A private
 * preview renders the screen inside AppTheme.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ButtonBigPrimaryLight
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.ScreenWithBackground

@Composable
fun FtuCustomizationStartScreen(onStartClick: () -> Unit, modifier: Modifier = Modifier) {
    // The top content is only an empty padded box that fills its space, and the scaffold's top bar
    // is likewise an empty full-width box.
    ScreenWithBackground(
        topContent = {
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(BottomPaddingValues))
        },
        content = {
            FtuCustomizationScaffold(
                backgroundColor = Color.Unspecified,
                topBar = { Box(modifier = Modifier.fillMaxWidth()) },
                bottom = {
                    ButtonBigPrimaryLight(
                        stringResource(R.string.ftu_customization_start_button),
                        onStartClick,
                        modifier = Modifier.padding(BottomPaddingValues)
                    )
                },
                modifier = modifier
            ) {
                // The outer box fills the width with a 24 dp inset on each side. Box aligns
                // children to top-start by default, so the 158 by 164 dp illustration sits at the
                // start edge rather than in the centre.
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                    Box(modifier = Modifier.size(158.dp, 164.dp)) {
                        // Images in a Box stack on top of each other, so this circle is drawn
                        // first, underneath the other two.
                        Image(
                            painter = painterResource(R.drawable.illustration_circle),
                            contentDescription = null
                        )
                        // Applying top padding and then start padding puts the headset 52 dp right
                        // of and 66 dp below the circle's top-left corner.
                        Image(
                            painter = painterResource(R.drawable.mp_icon_headset_2),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 66.dp)
                                .padding(start = 52.dp)
                        )
                        // Only top padding is given here, so the squiggle's left edge lines up
                        // with the circle's and its top is 110 dp down.
                        Image(
                            painter = painterResource(R.drawable.squiggle_logo_bottom_right),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 110.dp)
                        )
                    }
                }

                // Each text fills the width, so textAlign centres the lines across the screen and
                // not just within the text's own width.
                Text(
                    text = stringResource(R.string.ftu_customization_start_title),
                    style = MaterialTheme.typography.h1,
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(R.string.ftu_customization_start_description),
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .padding(top = 24.dp, start = 24.dp, end = 24.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

            }
        }
    )
    // It is called in the same composable body as the layout, after it, with a key that is fixed
    // for this screen.
    runEffect("ftu_customization_start")
}

/**
 * The preview uses a no-op start handler because there is nowhere to navigate.
 */
@DevicePreviews
@Composable
private fun FtuCustomizationStartScreenPreview() {
    AppTheme {
        FtuCustomizationStartScreen(onStartClick = {})
    }
}
