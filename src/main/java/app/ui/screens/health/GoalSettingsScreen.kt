/*
 * Renders a screen for choosing a daily usage-time goal, plus a compact row that shows the current
 * goal. GoalSettingScreen collects the view model's state and hands it to GoalSettingContent. It
 * wires goal taps to updateUsageTimeGoal, the toolbar action to showHelp, and closing the guide to
 * hideDialogs. GoalSettingContent drives a guide bottom sheet from state.isBottomSheetVisible and
 * lists the goals through GoalRadioGroup, which marks the goal equal to selectedGoal.
 * GoalSectionContent stands apart from this flow: it shows one goal and a tappable icon whose
 * opacity depends on isEnabled.
 */
package app.ui.screens.health

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.domain.model.UsageTimeGoal
import app.domain.health.toHours
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.compose.TextStyles
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.compose.MultiGuideModelPage
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.screen.Screen
import mpj.ui.di.provideGoalSettingFactory
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.lanremex.SelectItem
import kotlinx.coroutines.launch

/**
 * The default view model is built by a factory that takes the composition's current Context, so
 * the default is resolved during composition.
 */
@Composable
fun GoalSettingScreen(
    onNavIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: GoalSettingViewModel = viewModel(
        factory = GoalSettingViewModel.provideGoalSettingFactory(LocalContext.current)
    ),
) {
    // collectAsState makes every new uiState emission recompose this function, and the delegate
    // reads the latest value.
    val state by model.uiState.collectAsState()
    // onInfoClick is bound to hideDialogs; below it serves as the guide's close handler and is
    // passed to the sheet state.
    GoalSettingContent(
        state = state,
        onSelectGoal = model::updateUsageTimeGoal,
        onNavIconClick = onNavIconClick,
        onActionClick = model::showHelp,
        onInfoClick = model::hideDialogs,
        modifier = modifier
    )
    Screen(model) { }
    ScreenNameEffect("goal_settings")
}

@Composable
private fun GoalSettingContent(
    state: GoalSettingScreenState,
    onSelectGoal: (UsageTimeGoal) -> Unit,
    onNavIconClick: () -> Unit,
    onActionClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Show and hide run in this composition-scoped coroutine scope rather than in the
    // LaunchedEffect's own coroutine. Restarting the effect cancels only the effect, not an
    // animation already launched here.
    val scope = rememberCoroutineScope()
    val sheetState = rememberMyBottomSheetState(onInfoClick)

    // Keeps the guide sheet in sync with the state
    LaunchedEffect(state.isBottomSheetVisible) {
        // The effect restarts only when the flag changes. For example, false to true launches
        // show(), and true to false launches hide().
        if (state.isBottomSheetVisible) {
            scope.launch { sheetState.show() }
        } else {
            scope.launch { sheetState.hide() }
        }
    }

    // The guide page is composed only while the flag is true. When it turns false, the page leaves
    // composition at once while hide() is still animating the sheet.
    ScreenWithGuides(guideState = sheetState, guideContent = {
        if (state.isBottomSheetVisible) {
            MultiGuideModelPage(
                onCloseClick = onInfoClick,
                model = MultiGuideModel.WEARING_TIME,
            )
        }
    }) {
        // takeIf yields null when isHealthSupported is false, so the scaffold receives no action
        // callback in that case.
        ThirdLevelScreenScaffold(
            title = stringResource(R.string.goal_settings_title),
            modifier = modifier,
            onNavigationClick = onNavIconClick,
            onActionClick = onActionClick.takeIf { state.isHealthSupported },
        ) {
            item {
                // background comes before both padding calls, so the white fill also covers the
                // horizontal padding and the 23dp bottom padding.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.content_padding))
                        .padding(bottom = 23.dp)
                ) {
                    Text(
                        text = stringResource(R.string.goal_settings_header),
                        modifier = Modifier.padding(top = 24.dp),
                        color = AppColors.sectionHeader,
                        style = TextStyles.subtitle2,
                    )
                    GoalRadioGroup(
                        goals = state.goalList,
                        selectedGoal = state.selectedGoal,
                        onSelectGoal = onSelectGoal,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun GoalRadioGroup(
    goals: List<UsageTimeGoal>,
    selectedGoal: UsageTimeGoal,
    onSelectGoal: (UsageTimeGoal) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The when below is used as an expression over the enum, so it must be exhaustive. Adding
        // a UsageTimeGoal entry will not compile until the new entry is given a description
        // string.
        goals.forEach { goal ->
            val descriptionRes = when (goal) {
                UsageTimeGoal.HOURS_10 -> R.string.goal_hours_10_description
                UsageTimeGoal.HOURS_6 -> R.string.goal_hours_6_description
            }
            // The item is checked by equality with selectedGoal. onValueChange ignores the value
            // it receives and always reports this goal, so tapping an item that is already checked
            // sends the same goal again.
            SelectItem(
                checked = goal == selectedGoal,
                enabled = true,
                onValueChange = { onSelectGoal(goal) },
                modifier = Modifier.fillMaxWidth()
            ) {
                // padding(it) applies the value that SelectItem passes to its content lambda.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            // The first line shows the goal's hours in bold, formatted by
                            // goal_hours_format. After the newline, the description appears in the
                            // regular style.
                            append(stringResource(R.string.goal_hours_format, goal.toHours()))
                        }
                        append('\n')
                        append(stringResource(descriptionRes))
                    },
                    modifier = Modifier.fillMaxWidth().padding(it),
                    style = TextStyles.body2,
                )
            }
            // A divider follows every goal, including the last one.
            Divider(Modifier.fillMaxWidth(), color = AppColors.divider)
        }
    }
}

/**
 * isEnabled only sets the icon's alpha to 1 or 0.5; the click handler is attached in both cases.
 */
@Composable
fun GoalSectionContent(
    usageTimeGoal: UsageTimeGoal,
    onGoalSettingClick: () -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val (title, icon) = createRefs()

        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.goal_section_label))
                append(' ')
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.goal_section_hours_format, usageTimeGoal.toHours()))
                }
            },
            style = TextStyles.body2,
            modifier = Modifier
                .constrainAs(title) {
                    // Linking both start and end to the parent centers the title horizontally, and
                    // the top and bottom links center it vertically.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(vertical = 16.dp)
        )

        // A null contentDescription gives the icon no spoken label. clickable comes before
        // padding(8.dp), so the 8dp padding lies inside the touch area and enlarges it.
        Image(painter = painterResource(R.drawable.ic_goal_setting),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The icon is placed 4dp after the title's end, so it sits to the right of the
                    // centered text rather than at the row's edge.
                    start.linkTo(title.end, 4.dp)
                }
                .alpha(if (isEnabled) 1f else 0.5f)
                .clickable(onClick = onGoalSettingClick)
                .padding(8.dp)
        )
    }
}


@Preview
@Composable
private fun GoalSectionPreview() {
    AppTheme {
        GoalSectionContent(UsageTimeGoal.HOURS_10, {}, isEnabled = true)
    }
}

@Preview
@Composable
private fun GoalSettingScreenPreview() {
    AppTheme {
        // All UsageTimeGoal entries form the list, with HOURS_10 selected, and the four callbacks
        // do nothing.
        GoalSettingContent(GoalSettingScreenState(UsageTimeGoal.entries, UsageTimeGoal.HOURS_10), {}, {}, {}, {})
    }
}
