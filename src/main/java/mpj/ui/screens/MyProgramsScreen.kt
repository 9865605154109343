/*
 * Shows the user's programs as a scrollable list on a third-level screen, one row per program, and
 * passes taps on to a navigation callback. MyProgramsScreen gets its view model through a factory
 * built from the current context, collects the model's UI state and hands each snapshot to
 * MyProgramsScreenContent. MyProgramsScreenContent draws that snapshot without touching the model.
 * Each row picks a two-line or one-line layout from the program's priority. Every tap first runs
 * onProgramClick and then navigates with the program's id.
 */
package mpj.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.domain.ProgramPriority
import app.program.Program
import app.program.ProgramType2
import mpj.ui.R
import mpj.ui.compose.ListItemOneLineWithIcon
import mpj.ui.compose.ListItemTwoLinesWithIcon
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.di.provideMyProgramsFactory
import mpj.ui.screens.programs.MyProgramsScreenState
import mpj.ui.screens.programs.MyProgramsViewModel
import priority.ProgramPriorities
import program.ui.getLightIcon
import program.ui.getName
import program.ui.getType

@Composable
fun MyProgramsScreen(
    navigateToProgramDetails: (Int) -> Unit,
    model: MyProgramsViewModel = viewModel(
        factory = MyProgramsViewModel.provideMyProgramsFactory(LocalContext.current)
    )
) {
    // Because of the by delegate, every emission of uiState recomposes this screen, and state
    // always reads the newest snapshot.
    val state by model.uiState.collectAsState()
    // The model's logScreenView is passed as the row click callback, so it runs on each row tap
    // just before navigation.
    MyProgramsScreenContent(state, model::logScreenView, navigateToProgramDetails)
    ScreenNameEffect("my_programs")
}

/**
 * Reads only the state it is given, so the preview below can render it from plain data with no
 * view model.
 */
@Composable
internal fun MyProgramsScreenContent(
    state: MyProgramsScreenState,
    onProgramClick: () -> Unit,
    navigateToProgramDetails: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val programs = state.programs

    ThirdLevelScreenScaffold(title = stringResource(R.string.my_programs_title), modifier) {
        // An empty program list still yields exactly one fixed item, so the scaffold body is never
        // left with no rows.
        when (programs.size) {
            0 -> item(content = ComposableSingletonsMyProgramsScreen.itemLambda)
            else -> items(programs) { program ->
                // AUTO, FACTORY_MUSIC, FACTORY_TV and FACTORY_RESTAURANT do not show a second line,
                // all other program types show second line with program type
                val type = with(ProgramPriorities) { program.type.priority() }.let { pg ->
                    if (pg == ProgramPriority.AUTO || pg == ProgramPriority.FACTORY_MUSIC
                        || pg == ProgramPriority.FACTORY_TV || pg == ProgramPriority.FACTORY_RESTAURANT
                    ) null else program.getType()
                }

                // type is null only for the four priorities listed above, and then ?: falls
                // through to the one-line row. For example, an AUTO program shows just its icon
                // and name, while a program with any other priority also gets its type text as the
                // subtitle. Both layouts use the same transparent background, onBackground icon
                // tint and click handling.
                type?.let {
                    ListItemTwoLinesWithIcon(
                        icon = program.getLightIcon(),
                        title = program.getName(),
                        subtitle = it,
                        onClick = {
                            onProgramClick.invoke()
                            navigateToProgramDetails(program.id)
                        },
                        modifier = Modifier.background(Color.Transparent),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground)
                    )
                } ?: ListItemOneLineWithIcon(
                    icon = program.getLightIcon(),
                    title = program.getName(),
                    onClick = {
                        onProgramClick.invoke()
                        navigateToProgramDetails(program.id)
                    },
                    modifier = Modifier.background(Color.Transparent),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground)
                )

                // Sits inside the same item as the row, so a divider follows every row, including
                // the last one.
                Divider()
            }
        }
    }
}

@DevicePreviews
@Composable
private fun MyProgramsScreenContentPreview() {
    AppTheme {
        // Eight Custom programs with negative ids fill the list, so the preview shows the
        // non-empty branch with its dividers.
        MyProgramsScreenContent(
            state = MyProgramsScreenState(
                programs = listOf(
                    Program(-1, ProgramType2.Custom("Program Name 1"), "Program Name 1", "", null),
                    Program(-2, ProgramType2.Custom("Program Name 2"), "Program Name 2", "", null),
                    Program(-3, ProgramType2.Custom("Program Name 3"), "Program Name 3", "", null),
                    Program(-4, ProgramType2.Custom("Program Name 4"), "Program Name 4", "", null),
                    Program(-5, ProgramType2.Custom("Program Name 5"), "Program Name 5", "", null),
                    Program(-6, ProgramType2.Custom("Program Name 6"), "Program Name 6", "", null),
                    Program(-7, ProgramType2.Custom("Program Name 7"), "Program Name 7", "", null),
                    Program(-8, ProgramType2.Custom("Program Name 8"), "Program Name 8", "", null)
                )
            ),
            onProgramClick = {},
            navigateToProgramDetails = { },
        )
    }
}
