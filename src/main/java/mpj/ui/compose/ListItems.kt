/*
 * Builds list rows for Compose: one- and two-line items, optionally with a leading icon. Every
 * clickable row ends in the same trailing drawable. Each clickable row applies clickable before
 * fillMaxWidth and padding, so taps register across the full padded width. The text sits in a
 * Column weighted to 1f, so it takes the leftover width and leaves the trailing image at its
 * natural size on the far end. All text lines go through SingleLineText, and every row shares the
 * list_item_padding dimension.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.theme.AppTheme

/**
 * The caller's modifier is appended with then after the click, width and padding, so it acts
 * inside the padding rather than around the tap area. With enabled set to false, the click is
 * switched off and the trailing icon is drawn at ContentAlpha.disabled.
 */
@Composable
fun ListItemOneLineStandard(
    title: String,
    modifier: Modifier = Modifier,
    enabled : Boolean = true,
    titleStyle : TextStyle = MaterialTheme.typography.body1,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.list_item_padding))
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the title all width not taken by the trailing image, and the end
        // padding keeps 8.dp between the two.
        Column(modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The enabled flag is passed on so the title can reflect the same state as the row.
            SingleLineText(
                text = title,
                enabled = enabled,
                style = titleStyle
            )
        }
        Image(
            painter = painterResource(id = R.drawable.list_item_trailing_icon),
            contentDescription = null,
            alpha = if (enabled) 1f else ContentAlpha.disabled
        )
    }
}

@Composable
fun ListItemOneLineWithIcon(
    icon: Painter,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null

) {
    // Here the caller's modifier comes first, so anything it adds, such as extra padding, sits
    // outside both the clickable area and the row's own padding.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.list_item_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null colorFilter draws the leading icon untinted; a filter lets the caller tint it.
        Image(
            painter = icon,
            contentDescription = null,
            colorFilter = colorFilter
        )
        // Horizontal padding keeps 8.dp between the title and each of the two icons.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SingleLineText(
                text = title,
                style = MaterialTheme.typography.body1,
            )
        }
        Image(
            painter = painterResource(id = R.drawable.list_item_trailing_icon),
            contentDescription = null
        )
    }
}

/**
 * This row has no click handler and no trailing icon. It shows a read-only label above its value.
 */
@Composable
fun ListItemTwoLinesStandard(
    label: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.list_item_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses body2 tinted AppColors.PrimaryFaded, and the value below it uses plain
        // body1, 2.dp apart.
        SingleLineText(
            text = label,
            style = MaterialTheme.typography.body2.copy(color = AppColors.PrimaryFaded),
        )
        VerticalSpacer(height = 2.dp)
        SingleLineText(
            text = text,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
fun ListItemTwoLinesWithIcon(
    icon: Painter,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null

) {
    // The layout matches ListItemOneLineWithIcon, but the column stacks a body1 title over a faded
    // body2 subtitle, the reverse of the style order in ListItemTwoLinesStandard.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.list_item_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            colorFilter = colorFilter
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SingleLineText(
                text = title,
                style = MaterialTheme.typography.body1,
            )
            VerticalSpacer(height = 2.dp)
            SingleLineText(
                text = subtitle,
                style = MaterialTheme.typography.body2.copy(color = AppColors.PrimaryFaded),
            )
        }
        Image(
            painter = painterResource(id = R.drawable.list_item_trailing_icon),
            contentDescription = null
        )
    }
}

@DevicePreviews
@Composable
fun ListItemsPreview()
{
    // The preview wraps the rows in AppTheme so that MaterialTheme typography resolves to the
    // app's styles.
    AppTheme {
        Column() {
            ListItemOneLineStandard(
                title = "Item A versus Item B",
                onClick = {}
            )
            ListItemTwoLinesStandard(
                label = "Name",
                text = "Alex Sample"
            )
        }
    }
}

/**
 * The trailing arrow of a row that opens something; a tap runs [onClick].
 */
@Composable
fun NavigationArrow(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only the image itself is clickable, so the tap target is just the icon's bounds plus
    // whatever the caller's modifier adds.
    Image(
        painter = painterResource(id = R.drawable.list_item_trailing_icon),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
    )
}
