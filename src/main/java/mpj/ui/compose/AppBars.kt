/*
 * Builds the app's top bars in Compose. Each public variant picks its icons, text style, tint and
 * click actions, then passes them to BaseAppBar, either directly or through a private single-icon
 * wrapper. BaseAppBar works out side padding that keeps the title centred, then lays out the start
 * icon, the title row and the end icon inside the private TopAppBar surface row. Back and close
 * actions fall back to popping the LocalNavController back stack when no callback is given; the
 * safe call makes that fallback do nothing when no controller is provided.
 * FtuProgressInStepsWithInfoAndBack puts a row of step marks under a BaseAppBar.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mpj.ui.R
import mpj.ui.compose.local.LocalNavController
import mpj.ui.theme.AppTheme

/**
 * Draws the painter tinted with a single colour on a transparent surface whose corners are rounded
 * at 36 percent of its size. Only the Image is clickable. The null contentDescription leaves the
 * icon without an accessibility label.
 */
@Composable
fun AppBarIcon(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.primary,
) {

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(36),
        color = Color.Transparent
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClick),
            colorFilter = ColorFilter.tint(tint)
        )
    }
    
}

/**
 * Shows BlackTopAppBar with only a title, using its default flags, inside AppTheme for the IDE
 * preview.
 */
@Preview
@Composable
private fun AppBarsPreview() {
    AppTheme {
        BlackTopAppBar(title = "Title")
    }
}

@Composable
fun BaseAppBar(
    title: String,
    startIcon: Painter?,
    onStartIconClick: () -> Unit,
    endIcon: Painter?,
    onEndIconClick: () -> Unit,
    iconTint: Color,
    textStyle: TextStyle,
    statusBarInset: Boolean,
    modifier: Modifier = Modifier,
    hasContentPadding: Boolean = false,
    backgroundColor: Color = MaterialTheme.colors.primary,
) {
    val safeAreaMod = if (statusBarInset) modifier else modifier then Modifier.statusBarsPadding()

    // The horizontal padding from the dimension resource is applied to the whole row, so the icons
    // sit inside it and not at the screen edges.
    val contentPaddingValues = PaddingValues(
        start = dimensionResource(id = R.dimen.app_bar_horizontal_padding),
        end = dimensionResource(id = R.dimen.app_bar_horizontal_padding)
    )

    // Every branch below assigns both values, so these starting zeros only satisfy the compiler.
    var horPadStart = 0.dp
    var horPadEnd = 0.dp

    // The title is kept centred by padding the side without an icon by the other icon's width
    if (startIcon != null && endIcon == null) {
        // As an example, a start icon W wide gives a start padding of 8.dp and an end padding of W
        // + 8.dp. The left side then holds the icon plus 8.dp and the right side holds W + 8.dp,
        // so the title row is balanced. The intrinsic width is converted to Dp before it is added.
        horPadEnd = startIcon.intrinsicSize.width.toDp()
        horPadStart = 8.dp
        horPadEnd += 8.dp
    } else if (startIcon == null && endIcon != null) {
        horPadStart = endIcon.intrinsicSize.width.toDp()
        horPadStart += 8.dp
        horPadEnd = 8.dp
    } else if (startIcon == null && endIcon == null) {
        horPadEnd = 0.dp
        horPadStart = 0.dp
    } else {
        // With both icons present each side gets 8.dp, so the title stays centred only when both
        // icons have the same width.
        horPadEnd = 8.dp
        horPadStart = 8.dp
    }

    TopAppBar(
        modifier = safeAreaMod,
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        contentPadding = contentPaddingValues,
    ) {
        // The icon is composed only when a painter is given, and a null value also selects one of
        // the padding branches above. Modifier.align comes from the RowScope that TopAppBar
        // provides.
        when (startIcon) {
            null -> {}
            else -> {
                AppBarIcon(startIcon, onStartIconClick, Modifier.align(Alignment.CenterVertically), backgroundColor)
            }
        }
        // weight(1f) gives the title row all the width left over by the icons, and the computed
        // padding is applied inside that width.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = horPadStart, end = horPadEnd)
            ,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            badgedBox(hasContentPadding) {
                Text(
                    text = title,
                    color = iconTint,
                    style = textStyle
                )
            }
        }
        when (endIcon) {
            null -> {}
            else -> {
                AppBarIcon(endIcon, onEndIconClick, Modifier.align(Alignment.CenterVertically), backgroundColor)
            }
        }
    }
}

/**
 * The back arrow is always shown, and the info icon is shown only when hasInfoIcon is true. The
 * title uses bold h2 text with 0.3.sp letter spacing.
 */
@Composable
fun BlackTopAppBar(title: String, onBackIconClick: (() -> Unit)? = null, onInfoIconClick: (() -> Unit)? = null, hasBackIcon: Boolean = false, hasInfoIcon: Boolean = false) {
    val navController = LocalNavController.current
    val icon = painterResource(id = R.drawable.left)
    val colors = MaterialTheme.colors
    val textStyle = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Bold, letterSpacing = 0.3.sp)
    // A caller's callback takes precedence. Without one, the click pops the navigation back stack.
    val startAction: () -> Unit = onBackIconClick ?: {
        navController?.popBackStack()
    }
    val infoIcon = painterResource(id = R.drawable.info)

    BaseAppBar(
        title = title,
        startIcon = icon,
        onStartIconClick = startAction,
        endIcon = if (hasInfoIcon) infoIcon else null,
        onEndIconClick = onInfoIconClick ?: {},
        iconTint = Color.Black,
        textStyle = textStyle,
        statusBarInset = hasBackIcon,
        backgroundColor = colors.primary
    )
}

/**
 * Always shows both the back and info icons, so the title padding comes from the both-icons
 * branch. Both callbacks are required, and the modifier is passed straight through to BaseAppBar.
 */
@Composable
fun DiscoveryTopAppBar(
    title: String,
    onBackIconClick: () -> Unit,
    onInfoIconClick: () -> Unit, modifier: Modifier = Modifier
) {
    val icon = painterResource(id = R.drawable.left)
    val infoIcon = painterResource(id = R.drawable.info)
    val textStyle = MaterialTheme.typography.h6

    BaseAppBar(
        title = title,
        startIcon = icon,
        onStartIconClick = onBackIconClick,
        endIcon = infoIcon,
        onEndIconClick = onInfoIconClick,
        iconTint = Color.Black,
        textStyle = textStyle,
        statusBarInset = false,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.primary
    )
}

@Composable
fun GuideTopAppBar(title: String, hasBackIcon: Boolean = true,
                   onBackIconClick: (() -> Unit)? = null,
                   onInfoIconClick: () -> Unit = {},
                   hasInfoIcon: Boolean = false) {

    val navController = LocalNavController.current
    val icon = if (!hasBackIcon) painterResource(id = R.drawable.left) else null
    // The close icon sits on the end side. Its action falls back to popping the back stack when
    // onBackIconClick is null.
    val infoIcon = painterResource(id = R.drawable.close)
    val infoAction: () -> Unit = onBackIconClick ?: { navController?.popBackStack() }
    val textStyle = MaterialTheme.typography.h6

    BaseAppBar(
        title = title,
        startIcon = icon,
        onStartIconClick = onInfoIconClick,
        endIcon = infoIcon,
        onEndIconClick = infoAction,
        iconTint = Color.Black,
        textStyle = textStyle,
        statusBarInset = hasInfoIcon,
        backgroundColor = MaterialTheme.colors.primary
    )
}

/**
 * A shared bar with at most one icon, always on the start side. endIcon is always null, so the
 * title padding comes from either the start-only branch or the no-icon branch.
 */
@Composable
private fun PhonakTopAppBar(
    title: String,
    iconRes: Int,
    iconTint: Color,
    textStyle: TextStyle,
    hasIcon: Boolean = true,
    onIconClick: (() -> Unit)? = null,
    statusBarInset: Boolean,
    hasContentPadding: Boolean = false,
    backgroundColor: Color = MaterialTheme.colors.primary
) {
    val navController = LocalNavController.current
    // When hasIcon is false no painter is loaded, and the title is centred across the full width.
    val icon = if (!hasIcon) null else painterResource(id = iconRes)
    val action: () -> Unit = onIconClick ?: { navController?.popBackStack() }

    BaseAppBar(
        title = title,
        startIcon = icon,
        onStartIconClick = action,
        endIcon = null,
        onEndIconClick = {

        },
        iconTint = iconTint,
        textStyle = textStyle,
        statusBarInset = statusBarInset,
        hasContentPadding = hasContentPadding,
        backgroundColor = backgroundColor
    )
}

/**
 * A small h6 bar with black text on the primary colour. hasContentPadding is passed through to the
 * title's badgedBox.
 */
@Composable
fun SmallBlackTopAppBar(title: String, hasBackIcon: Boolean = true,
                        onBackIconClick: (() -> Unit)? = null, hasInfoIcon: Boolean = false,
                        hasContentPadding: Boolean = false) {

    val iconRes = R.drawable.left
    val colors = MaterialTheme.colors
    val textColor = Color.Black
    val backgroundColor = colors.primary

    PhonakTopAppBar(
        title = title,
        iconRes = iconRes,
        iconTint = textColor,
        textStyle = MaterialTheme.typography.h6,
        hasIcon = hasBackIcon,
        onIconClick = onBackIconClick,
        statusBarInset = hasInfoIcon,
        hasContentPadding = hasContentPadding,
        backgroundColor = backgroundColor
    )
}

/**
 * The white-coloured counterpart of SmallBlackTopAppBar, with content padding fixed to false.
 */
@Composable
fun SmallWhiteTopAppBar(title: String, hasBackIcon: Boolean = true,
                        onBackIconClick: (() -> Unit)? = null, hasInfoIcon: Boolean = false) {

    val iconRes = R.drawable.left
    val textColor = Color.White
    val backgroundColor = Color.White

    PhonakTopAppBar(
        title = title,
        iconRes = iconRes,
        iconTint = textColor,
        textStyle = MaterialTheme.typography.h6,
        hasIcon = hasBackIcon,
        onIconClick = onBackIconClick,
        statusBarInset = hasInfoIcon,
        hasContentPadding = false,
        backgroundColor = backgroundColor
    )
}

/**
 * Shows only a close icon, on the end side, so the end-only padding branch pads the title's start
 * by the icon's width plus 8.dp. The click falls back to popping the back stack when no callback
 * is given.
 */
@Composable
fun ThemeTopAppBar(title: String, onNavIconClick: (() -> Unit)? = null, hasNavIcon: Boolean = false, backgroundColor: Color = MaterialTheme.colors.primary) {
    val navController = LocalNavController.current
    val icon = painterResource(id = R.drawable.close)
    val action: () -> Unit = onNavIconClick ?: {
        navController?.popBackStack()
    }
    val textStyle = MaterialTheme.typography.h6

    BaseAppBar(
        title = title,
        startIcon = null,
        onStartIconClick = {},
        endIcon = icon,
        onEndIconClick = action,
        iconTint = Color.Black,
        textStyle = textStyle,
        statusBarInset = hasNavIcon,
        modifier = Modifier,
        backgroundColor = backgroundColor
    )
}

/**
 * A row-based bar built on a rectangular Surface. The content lambda runs in RowScope so that
 * callers can use weight and align. The row fills the width, keeps a minimum height of 56.dp and
 * centres its children vertically.
 */
@Composable
private fun TopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    content: @Composable (RowScope.() -> Unit),
) {

    Surface(
        modifier = modifier,
        shape = RectangleShape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // Sets high content alpha so that text and icons reading LocalContentAlpha draw at full
        // strength.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.high
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .heightIn(min = 56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
        }
    }
}

/**
 * A white-coloured bar with a bold h2 title and the icon on the start side. Because onNavIconClick
 * cannot be null, the back-stack fallback in the wrapper never applies here.
 */
@Composable
fun WhiteTopAppBar(
    title: String,
    onNavIconClick: () -> Unit,
    hasNavIcon: Boolean = false
) {
    val iconRes = R.drawable.left
    val textColor = Color.White
    val backgroundColor = Color.White

    PhonakTopAppBar(
        title = title,
        iconRes = iconRes,
        iconTint = textColor,
        textStyle = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Bold, letterSpacing = 0.3.sp),
        onIconClick = onNavIconClick,
        statusBarInset = hasNavIcon,
        hasContentPadding = false,
        backgroundColor = backgroundColor,
    )
}

/**
 * The bar of the first-use customization steps: a back arrow, the [title], an info icon
 * ([iconRes]) and, under it, one mark per step with the first [currentStep] marks filled.
 */
@Composable
fun FtuProgressInStepsWithInfoAndBack(
    iconRes: Int,
    title: String,
    currentStep: Int,
    numberOfSteps: Int,
    onInfoClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The Column stacks the bar above the row of step marks.
    androidx.compose.foundation.layout.Column {
        BaseAppBar(
            title = title,
            startIcon = painterResource(id = R.drawable.left),
            onStartIconClick = onBackClick,
            endIcon = painterResource(id = iconRes),
            onEndIconClick = onInfoClick,
            iconTint = Color.Black,
            textStyle = MaterialTheme.typography.h6,
            statusBarInset = false,
        )
        // The marks are inset 24.dp horizontally and spaced 8.dp apart, and weight(1f) gives each
        // one an equal share of the width.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With numberOfSteps = 4 and currentStep = 2, marks 1 and 2 use the primary colour and
            // marks 3 and 4 use the divider colour. If numberOfSteps is 0, the range 1..0 is empty
            // and no marks are drawn. If currentStep is 0 or less, no mark is filled.
            for (step in 1..numberOfSteps) {
                // Each mark is a box at least 4.dp high with 2.dp rounded corners, filled by its
                // background alone.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 4.dp)
                        .background(if (step <= currentStep) AppColors.Primary else AppColors.Divider, RoundedCornerShape(2.dp))
                )
            }
        }
    }
}
