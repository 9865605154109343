/*
 * Builds the guide screens in Compose: single-page guides, paged guides with an optional
 * quick-tips intro page, a two-step streaming guide and a wearing-time guide with a link page.
 * GuideContent is the shared piece that turns a GuidePageModel's image, header and subheader
 * resources into a scrolling column. The page-level composables wrap it in a Scaffold with a top
 * bar and a large bottom button. In the multi-page and wearing-time screens, a PagerState and a
 * coroutine scope work together: the button animates to the next page, or on the last page calls
 * the close callback. Bottom-sheet helpers provide a sheet state that reports hiding through a
 * callback.
 */
package mpj.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import app.guide.getActionButtonTextRes
import app.guide.getHeaderTextRes
import app.guide.pages
import app.guide.getQuickTipsIntroTextRes
import app.guide.page
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.model.GuidePageModel
import mpj.ui.model.MultiGuideModel
import mpj.ui.model.SingleGuideModel
import mpj.ui.theme.AppTheme

/**
 * Puts guideContent into a bottom sheet with a white sheet colour, drawn over content. guideState
 * decides whether the sheet is shown; rememberMyBottomSheetState below creates a matching state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenWithGuides(
    guideContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    guideState: ModalBottomSheetState,
    content: @Composable () -> Unit,
) {
    ScreenWithBottomSheet(
        {
            // The Box gives guideContent a BoxScope and pins it to the bottom-start corner of the
            // sheet container.
            Box(
                modifier = Modifier.bottomSheetContainer(),
                contentAlignment = Alignment.BottomStart,
            ) {
                guideContent()
            }
        },
        modifier,
        guideState,
        Color.White,
        content,
    )
}

/**
 * Lays out an optional image, a centred title and then the description in one vertically scrolling
 * column, so long text scrolls instead of being cut off on small screens.
 */
@Composable
fun GuideContent(
    image: Painter?,
    titleText: String,
    descriptionText: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MaterialTheme.typography.h3,
    descriptionStyle: TextStyle = MaterialTheme.typography.body2,
) {
    Column(modifier = modifier
        .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (image != null)
            TitleImage(painter = image)

        Text(
            text = titleText,
            textAlign = TextAlign.Center,
            style = titleStyle,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.standard_padding)),
        )
        // The description is centred only when an image is shown. Without an image, textAlign is
        // null, so the Text falls back to the alignment in descriptionStyle.
        Text(
            text = descriptionText,
            style = descriptionStyle,
            textAlign = if (image != null) TextAlign.Center else null,
            modifier = Modifier
                .padding(vertical = 12.dp),
        )
    }
}

/**
 * Resolves the model's resource ids into a painter and strings and forwards them. A null image id
 * gives no image, which also switches the description to non-centred text.
 */
@Composable
fun GuideContent(
    model: GuidePageModel,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MaterialTheme.typography.h3,
    descriptionStyle: TextStyle = MaterialTheme.typography.body2,
) {
    GuideContent(
        image = model.image?.let { painterResource(id = it) },
        titleText = stringResource(id = model.headerTextRes),
        descriptionText = stringResource(id = model.subheaderTextRes),
        modifier = modifier,
        titleStyle = titleStyle,
        descriptionStyle = descriptionStyle,
    )
}

/**
 * Shows one pager page per guide page, optionally preceded by a quick-tips page at position 0.
 * When showIntro is true the model must have an intro text resource, or requireNotNull throws.
 * Example: with showIntro and three guide pages, positions 0..3 map to the intro, guides[0],
 * guides[1] and guides[2]. The pager's page count must be guides.size plus one when the intro is
 * shown, as MultiGuideModelPage sets it, or the index runs past the list.
 */
@Composable
internal fun GuideViewPager(
    pagerState: PagerState,
    model: MultiGuideModel,
    modifier: Modifier = Modifier,
    showIntro: Boolean = false,
) {
    val guides = model.pages
    HorizontalPager(
        pagerState = pagerState,
        modifier = modifier,
    ) { position ->
        val mod = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.standard_padding))
        if (showIntro && position == 0) {
            QuickTipsContent(text = stringResource(requireNotNull(model.getQuickTipsIntroTextRes())),
                modifier = mod)
        } else {
            // The intro page shifts the guide pages by one
            val index = if (showIntro) position - 1 else position
            GuideContent(guides[index], modifier = mod)
        }
    }
}

@Preview
@Composable
private fun MultiGuideModelPagePreview() {
    AppTheme {
        MultiGuideModelPage(
            model = MultiGuideModel.USAGE_TIME,
            onCloseClick = {},
        )
    }
}

/**
 * The quick-tips intro page appears only when the model has an intro text resource. That same flag
 * drives the page count, the pager's index shift and the background visibility.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MultiGuideModelPage(
    model: MultiGuideModel,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val showQuickTipsIntro = model.getQuickTipsIntroTextRes() != null
    val pages = model.pages
    // The count is evaluated lazily. Example: three pages with the intro give 4; without the intro
    // they give 3.
    val pagerState = rememberPagerState(
        pageCount = { pages.size + if (showQuickTipsIntro) 1 else 0 })
    val scope = rememberCoroutineScope()
    // The effect is keyed on model. When the model changes, onDispose launches a jump back to page
    // 0, so the new guide starts on its first page instead of keeping the old position.
    DisposableEffect(model) {
        onDispose {
            scope.launch { pagerState.scrollToPage(0) }
        }
    }

    ScreenWithBackground(
        backgroundContent = {
            AnimatedVisibility(
                visible = showQuickTipsIntro && pagerState.currentPage == 0,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box { }
            }
        }
    ) {
        // The transparent Scaffold background lets ScreenWithBackground's content show through.
        // The bottom button reads currentPage on each recomposition. On the last page (index
        // pageCount - 1, e.g. 3 of 4) it shows the model's action text and closes the guide. On
        // any other page it shows the next-button string and animates exactly one page forward.
        Scaffold(modifier = modifier.fillMaxSize(),
            topBar = {
                GuideTopAppBar(title = stringResource(id = model.getHeaderTextRes()),
                    onBackIconClick = onCloseClick,
                )
            },
            backgroundColor = Color.Transparent,
            bottomBar = {
                val isLastPage = pagerState.currentPage == pagerState.pageCount - 1
                ButtonBigPrimaryDark(
                    text = stringResource(
                        id = if (isLastPage) model.getActionButtonTextRes() else R.string.button_next
                    ),
                    onClick = {
                        if (isLastPage) onCloseClick()
                        else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    },
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.standard_padding),
                        end = dimensionResource(id = R.dimen.standard_padding),
                        bottom = 30.dp
                    ))
            }) {
            // GuideViewPager receives the same showIntro flag used for the page count, which keeps
            // the position-to-index shift consistent with the pager's size.
            GuideViewPager(pagerState, model, showIntro = showQuickTipsIntro)
        }
    }
}

@Preview
@Composable
private fun SingleGuideModelPagePreview() {
    AppTheme {
        SingleGuideModelPage(
            model = SingleGuideModel.HELP_NON_RECHARGEABLE,
            onCloseClick = {},
        )
    }
}

/**
 * Single-page guide: the button calls onButtonClick, which defaults to onCloseClick. onBackClick
 * is wired to the top bar's info-icon slot, so callers such as HowToStreamGuide can use that icon
 * to navigate.
 */
@Composable
fun SingleGuideModelPage(
    model: SingleGuideModel,
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit = onCloseClick,
    onBackClick: () -> Unit = {},
) {
    Scaffold(modifier = modifier.fillMaxSize(),
        topBar = {
            GuideTopAppBar(title = stringResource(id = model.getHeaderTextRes()),
                hasBackIcon = !showBack,
                onBackIconClick = onCloseClick,
                onInfoIconClick = onBackClick,
            )
        },
        bottomBar = {
            ButtonBigPrimaryDark(text = stringResource(id = model.getActionButtonTextRes()),
                onClick = onButtonClick,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.standard_padding),
                    end = dimensionResource(id = R.dimen.standard_padding),
                    bottom = 30.dp
                ))
        }
    ) { paddingValues ->
        val guide = model.page
        // The Scaffold's paddingValues are applied first so the content sits between the top bar
        // and the bottom button. The horizontal and top padding are added inside that area.
        GuideContent(
            model = guide, modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(id = R.dimen.standard_padding))
                .padding(top = 10.dp)
        )
    }
}

@Preview
@Composable
private fun HowToStreamGuidePreview() {
    AppTheme {
        HowToStreamGuidePage(
            onCloseClick = {},
            onFirstOptionClick = {},
            onSecondOptionClick = {},
        )
    }
}

/**
 * Two-step streaming guide: page 0 asks which option applies and page 1 shows the matching single
 * guide. The pager holds exactly two pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HowToStreamGuide(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState(pageCount = { 2 })
    val scope = rememberCoroutineScope()
    // Starts as HELP_NON_RECHARGEABLE and is overwritten by whichever option is tapped. Because it
    // is read on page 1, that page always reflects the latest choice.
    var singleGuideModel by rememberMutableState(SingleGuideModel.HELP_NON_RECHARGEABLE)

    // Fully qualified because the unqualified HorizontalPager used elsewhere in this file resolves
    // to a different function with other parameters. Swiping is disabled, so pages change only
    // through the option and back callbacks.
    androidx.compose.foundation.pager.HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = false,
    ) { position: Int ->
        if (position == 0) {
            // Each option first stores its model and then launches the scroll. The first option
            // selects HELP_RECHARGEABLE; the second selects HELP_NON_RECHARGEABLE.
            HowToStreamGuidePage(
                onCloseClick = onCloseClick,
                onFirstOptionClick = {
                    singleGuideModel = SingleGuideModel.HELP_RECHARGEABLE
                    scope.launch { pagerState.animateScrollToPage(1) }
                },
                onSecondOptionClick = {
                    singleGuideModel = SingleGuideModel.HELP_NON_RECHARGEABLE
                    scope.launch { pagerState.animateScrollToPage(1) }
                }
            )
        } else if (position == 1) {
            // On page 1 the info-icon callback scrolls back to page 0, while onCloseClick still
            // leaves the whole guide.
            SingleGuideModelPage(
                model = singleGuideModel,
                showBack = false,
                onCloseClick = onCloseClick,
                onBackClick = { scope.launch { pagerState.animateScrollToPage(0) } }
            )
        }

    }
}

@Composable
private fun HowToStreamGuidePage(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFirstOptionClick: () -> Unit,
    onSecondOptionClick: () -> Unit,
) {
    // Both options sit in the bottom bar and the body is empty, so the choices appear at the
    // bottom of the screen over the transparent background.
    Scaffold(modifier = modifier,
        topBar = {
            GuideTopAppBar(
                title = stringResource(id = R.string.how_to_stream_title),
                onBackIconClick = onCloseClick,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                ListItemOneLineStandard(
                    title = stringResource(id = R.string.how_to_stream_first_option),
                    titleStyle = MaterialTheme.typography.body2,
                    onClick = onFirstOptionClick
                )
                ListItemOneLineStandard(
                    title = stringResource(id = R.string.how_to_stream_second_option),
                    titleStyle = MaterialTheme.typography.body2,
                    onClick = onSecondOptionClick
                )
            }
        },
        backgroundColor = Color.Transparent,
    ) { }
}

/**
 * The sheet starts hidden and skips the half-expanded stop, so it is either hidden or fully
 * expanded. confirmValueChange calls onCloseClick whenever a change to Hidden is requested. It
 * always returns true, so no state change is ever vetoed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberMyBottomSheetState(
    onCloseClick: () -> Unit = {},
) = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = {
        if (it == ModalBottomSheetValue.Hidden) onCloseClick()
        true
    },
    skipHalfExpanded = true,
)

/**
 * Body of the quick-tips intro page: one large centred h1 text inside a vertically scrollable Box.
 */
@Composable
internal fun QuickTipsContent(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(contentAlignment = Alignment.Center,
        modifier = modifier
            .verticalScroll(rememberScrollState())) {
        Text(
            text = text,
            style = MaterialTheme.typography.h1,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun QuickTipsPagePreview() {
    AppTheme {
        QuickTipsContent(stringResource(id = R.string.how_to_stream_title))
    }
}

@Composable
fun InfoIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before clickable, so the click indication is bounded by the circle rather
    // than the 24dp square.
    Image(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
    )
}

/**
 * The icon keeps its intrinsic size with 12dp of spacing after it. The text takes the remaining
 * width through weight(1f), so long text wraps instead of pushing the row wider.
 */
@Composable
fun ItemRow(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp),
        )
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Intro page of the wearing-time guide: a title, a description, then one line of link text.
 */
@Composable
internal fun WearingTimeGuidePage(
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier
        .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val linkText = stringResource(id = R.string.wearing_time_link)
        val uriHandler = LocalUriHandler.current
        Text(
            text = stringResource(id = R.string.wearing_time_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.standard_padding)),
        )
        Text(
            text = stringResource(id = R.string.wearing_time_description),
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(vertical = 12.dp),
        )
        // linkStyle copies body2 with the link colour and underline. toSpanStyle keeps only the
        // character-level parts, so they apply to the appended text while paragraph layout comes
        // from ClickableText's style.
        val linkAnnotatedText = buildAnnotatedString {
            val linkStyle = MaterialTheme.typography.body2.copy(
                color = AppColors.Link,
                textDecoration = TextDecoration.Underline,
            )
            withStyle(linkStyle.toSpanStyle()) {
                append(linkText)
            }
        }
        // onClick ignores the tapped character offset, so a tap anywhere on the text opens the
        // same fixed address through LocalUriHandler.
        ClickableText(
            text = linkAnnotatedText,
            modifier = Modifier.padding(vertical = 12.dp),
            style = MaterialTheme.typography.body2,
            onClick = { uriHandler.openUri("https://ochlstudy.org/") },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WearingTimeGuide(
    onCloseClick: () -> Unit,
    model: MultiGuideModel,
    modifier: Modifier = Modifier,
) {
    // Only USAGE_TIME and WEARING_TIME are accepted. Any other model makes require throw
    // IllegalArgumentException before anything is laid out.
    require(
        model == MultiGuideModel.USAGE_TIME || model == MultiGuideModel.WEARING_TIME
    )
    val guides = model.pages
    // The first page is the wearing time intro, followed by the guide pages
    val pagerState = rememberPagerState(pageCount = { guides.size + 1 })
    val scope = rememberCoroutineScope()

    // The bottom-button logic matches MultiGuideModelPage. Example: with two guide pages,
    // pageCount is 3, so pages 0 and 1 show the next-button string and page 2 shows the action
    // text and closes.
    Scaffold(modifier = modifier.fillMaxSize(),
        topBar = {
            GuideTopAppBar(title = stringResource(id = model.getHeaderTextRes()),
                onBackIconClick = onCloseClick,
            )
        },
        bottomBar = {
            ButtonBigPrimaryDark(
                text = stringResource(
                    id = if (pagerState.currentPage == pagerState.pageCount - 1) model.getActionButtonTextRes() else R.string.button_next
                ),
                onClick = {
                    if (pagerState.currentPage == pagerState.pageCount - 1) onCloseClick()
                    else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                },
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.standard_padding),
                    end = dimensionResource(id = R.dimen.standard_padding),
                    bottom = 30.dp
                ))
        },
        backgroundColor = Color.Transparent,
    ) { paddingValues ->
        HorizontalPager(
            pagerState,
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(bottom = dimensionResource(id = R.dimen.standard_padding)),
            AppColors.PageIndicator,
        ) { page ->
            if (page == 0) {
                WearingTimeGuidePage()
            } else {
                // Page p ≥ 1 maps to guides[p - 1], undoing the shift introduced by the intro page
                // at index 0.
                GuideContent(guides[page - 1])
            }
        }
    }
}
