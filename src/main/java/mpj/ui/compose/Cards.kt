/*
 * Compose card components for the parental-control screens. BaseCard wraps a Material Card with
 * 8dp rounded corners. CardParentalControl fills that card with a clickable Box that stacks an
 * optional stretched background image under a column holding the title row and the description.
 * Two device previews render the card with and without the indicator icon.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import mpj.ui.R
import mpj.ui.theme.AppTheme

/**
 * Defaults give a white card at 4dp elevation, and callers may override either value.
 */
@Composable
fun BaseCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    elevation: Dp = 4.dp,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor,
        elevation = elevation,
        content = content,
    )
}

@Composable
fun CardParentalControl(
    title: String,
    description: String,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    painter: Painter? = null,
) {
    // Only the modifier and colour are passed, so elevation keeps BaseCard's 4dp default.
    BaseCard(
        modifier = modifier,
        backgroundColor = backgroundColor
    ) {
        // The click handler sits on the Box inside the card, so the whole card area, image
        // included, responds to taps. The 112dp minimum height keeps short text from shrinking the
        // card.
        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .heightIn(min = 112.dp)
        ) {
            // Optional background image stretched over the whole card
            painter?.let {
                // matchParentSize sizes the image to the Box only after the column has been
                // measured, so the image never changes the card's size. The null content
                // description marks it as decorative.
                Image(
                    painter = it,
                    null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            // The top padding is a fixed 14dp, while the other three sides use the shared
            // card_padding dimension.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.card_padding),
                        top = 14.dp,
                        end = dimensionResource(id = R.dimen.card_padding),
                        bottom = dimensionResource(id = R.dimen.card_padding)
                    )
            ) {
                Row {
                    // With weight 1f the title takes all the row width the icon leaves over, which
                    // pushes the icon to the right edge.
                    Text(
                        text = title,
                        modifier = Modifier
                            .heightIn(min = 30.dp)
                            .weight(1f),
                        style = MaterialTheme.typography.body1.copy(color = Color.White),
                    )
                    if (showIcon) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_card_indicator),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp)
                        )
                    }
                }
                // The 76dp end padding keeps the description short of the card's right side, so
                // lines wrap before reaching the corner.
                Text(
                    text = description,
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .padding(end = 76.dp),
                    style = MaterialTheme.typography.caption
                        .copy(fontWeight = FontWeight.Light)
                        .copy(color = Color.White.copy(alpha = 0.9f))
                )
            }
        }
    }
}

/**
 * The first preview leaves showIcon and painter at their defaults, so it shows a plain red card
 * with text only.
 */
@DevicePreviews
@Composable
fun CardParentalControl1Preview() {
    AppTheme {
        CardParentalControl(
            onClick = {},
            backgroundColor = Color.Red,
            title = "A profile",
            description = "The companion application is available to help you personalize your settings within certain limits",
        )
    }
}

@DevicePreviews
@Composable
fun CardParentalControl2Preview() {
    AppTheme {
        CardParentalControl(
            showIcon = true,
            onClick = {},
            backgroundColor = Color.Red,
            title = "No profile",
            description = "No profile active We recommend you to activate a primary profile",
        )
    }
}
