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
import mpj.domain.program.ProgramPriority
import program.Program
import program.ProgramIcon
import program.ProgramType
import mpj.ui.R
import mpj.ui.compose.ListItemOneLineWithIcon
import mpj.ui.compose.ListItemTwoLinesWithIcon
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.effect.ScreenViewEffect
import mpj.ui.di.provideMyProgramsFactory
import mpj.ui.screens.programs.MyProgramsScreenState
import mpj.ui.screens.programs.MyProgramsViewModel
import priority.getPriority
import programui.getLightIcon
import programui.getName
import programui.getType

@Composable
fun MyProgramsScreen(
    navigateToProgramDetails: (Int) -> Unit,
    model: MyProgramsViewModel = viewModel(
        factory = provideMyProgramsFactory(MyProgramsViewModel.Companion, LocalContext.current)
    )
) {
    // collectAsState recomposes this screen each time sharedState emits a new state.
    val state by model.uiState.collectAsState()
    // Both row click handlers call onProgramClick before navigateToProgramDetails, so the view
    // model is notified before the screen leaves. Keep that order in both branches.
    MyProgramsScreenContent(state, model::onProgramClick, navigateToProgramDetails)
    // The "my_programs" key identifies this screen to the view effect, so renaming it changes what
    // is reported.
    ScreenViewEffect("my_programs")
}

@Composable
private fun MyProgramsScreenContent(
    state: MyProgramsScreenState,
    onProgramClick: () -> Unit,
    navigateToProgramDetails: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val programs = state.programs

    ThirdLevelScreenScaffold(title = stringResource(R.string.my_programs_title), modifier) {
        // An empty list shows one placeholder item instead of rows, so the screen never renders
        // blank.
        when (programs.size) {
            0 -> item { MyProgramsPlaceHolder() }
            else -> items(programs) { program ->
                // AUTO, FACTORY_MUSIC, FACTORY_TV and FACTORY_RESTAURANT do not show a second line,
                // all other program types show second line with program type
                val type = getPriority(program.type).let { pg ->
                    if (pg == ProgramPriority.AUTO || pg == ProgramPriority.FACTORY_MUSIC
                        || pg == ProgramPriority.FACTORY_TV || pg == ProgramPriority.FACTORY_RESTAURANT
                    ) null else getType(
                        program
                    )
                }

                // let returns the Unit from the two-line item, never null, so the elvis branch
                // runs only when type is null. A null type means a one-line row with no subtitle.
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

                // Every row, including the last, is followed by a divider.
                Divider()
            }
        }
    }
}

@DevicePreviews
@Composable
private fun MyProgramsScreenContentPreview() {
    AppTheme {
        MyProgramsScreenContent(
            state = MyProgramsScreenState(
                programs = listOf(
                    Program(-1, ProgramType.NORMAL, "Program Name 1", ProgramIcon.SPEECH_IN_NOISE),
                    Program(-2, ProgramType.NORMAL, "Program Name 2", ProgramIcon.QUIET),
                    Program(-3, ProgramType.NORMAL, "Program Name 3", ProgramIcon.TV),
                    Program(-4, ProgramType.NORMAL, "Program Name 4", ProgramIcon.NORMAL),
                    Program(-5, ProgramType.NORMAL, "Program Name 5", ProgramIcon.SPEECH_IN_NOISE),
                    Program(-6, ProgramType.NORMAL, "Program Name 6", ProgramIcon.QUIET),
                    Program(-7, ProgramType.NORMAL, "Program Name 7", ProgramIcon.TV),
                    Program(-8, ProgramType.NORMAL, "Program Name 8", ProgramIcon.NORMAL)
                )
            ),
            onProgramClick = {},
            navigateToProgramDetails = { },
        )
    }
}
