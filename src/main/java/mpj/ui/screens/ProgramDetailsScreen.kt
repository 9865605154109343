/*
 * Shows a program's name, marketing name and type, and lets the name be edited when the UI state
 * allows renaming. ProgramDetailsScreen collects the view model's state, derives the display
 * strings and passes them, with the rename callback and one scaffold state, to
 * ProgramDetailsScreenContent, which lays out the list. Sharing that scaffold state lets the outer
 * screen post the rename alert snackbar into the scaffold that the content builds. leftStripe
 * draws the colored bar on the name row.
 */
package mpj.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarResult
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import program.ui.getMarketingName
import program.ui.getName
import program.ui.getType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ListItemTwoLinesStandard
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.SmallTextField
import mpj.ui.di.provideProgramDetailsFactory
import mpj.ui.screens.lanremex.ProgramDetailsViewModel

/**
 * The default model comes from viewModel, which reuses an existing instance for the same owner, so
 * the factory and programId only matter the first time it is created.
 */
@Composable
fun ProgramDetailsScreen(
    programId: Int,
    model: ProgramDetailsViewModel = viewModel(
        factory = ProgramDetailsViewModel.provideProgramDetailsFactory(
            LocalContext.current, programId
        )
    ),

) {

    Screen(model) {

        // Recomposes this block each time uiState emits a new value.
        val state by model.uiState.collectAsState()

        // Remembered so the snackbar host outlives recompositions; the content must receive this
        // same instance, or the alert would go to a host that is never shown.
        val scaffoldState = rememberScaffoldState()

        val name = state.program.getName()
        val marketingName = state.program.getMarketingName()

        // When getMarketingName returns null, the program's description is shown instead.
        ProgramDetailsScreenContent(
            name = name,
            marketingName = marketingName ?: state.program.description,
            type = state.program.getType(),
            onProgramNameChanged = model::onProgramNameChanged,
            canRename = state.canRename,
            scaffoldState = scaffoldState,
        )

        /**
         * Shows the rename alert as a snackbar while the state asks for it.
         */
        val message = stringResource(R.string.program_rename_alert)
        // Keyed on the flag, so the effect restarts whenever it changes; a restart cancels a
        // running showSnackbar, which removes a snackbar that is still visible.
        LaunchedEffect(state.showProgramRenameAlert) {
            if (!state.showProgramRenameAlert) return@LaunchedEffect
            // Suspends until the snackbar leaves the screen; no action label is passed, so the
            // user has no action button to press.
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = message
            )
            when (result) {
                SnackbarResult.ActionPerformed -> {
                    //Nothing
                }

                SnackbarResult.Dismissed -> {
                    // Lets the model react to the dismissal; if it then clears the flag, the
                    // restarted effect returns at once without showing anything.
                    model.onProgramRenameAlertDismissed()
                }
            }

        }
    }
    ScreenNameEffect(("program_details"))

}

/**
 * Stateless: every value and the callback come from the caller, and the default scaffold state
 * only serves callers such as the preview that never show snackbars.
 */
@Composable
internal fun ProgramDetailsScreenContent(
    name: String,
    marketingName: String,
    type: String,
    canRename: Boolean,
    onProgramNameChanged: (String) -> Unit,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
) {
    ThirdLevelScreenScaffold(
        title = name,
        scaffoldState = scaffoldState,
        scrollableContent = {
            item {

                Column(
                    modifier = Modifier.background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Both branches draw the left stripe, so the name row looks the same whether
                    // it is editable or read-only.
                    if (canRename)
                        Box(
                            modifier = Modifier
                                .leftStripe()
                                .padding(
                                    start = dimensionResource(id = R.dimen.content_padding),
                                    top = dimensionResource(id = R.dimen.content_padding),
                                    end = dimensionResource(id = R.dimen.content_padding),
                                    bottom = 0.dp
                                )
                        ) {
                            // Resolved here because stringResource can only be called during
                            // composition, not inside the validate lambda.
                            val emptyNameError = stringResource(id = R.string.program_name_empty_error)
                            val tooLongNameError = stringResource(id = R.string.program_name_too_long_error)
                            val nameLabel = stringResource(id = R.string.program_name)
                            SmallTextField(
                                text = name,
                                hint = nameLabel,
                                onTextConfirmed = onProgramNameChanged,
                                validate = { text: String ->
                                    when {
                                        text.isBlank() -> emptyNameError
                                        // Counts UTF-16 chars, so 20 is the largest accepted
                                        // length.
                                        text.length > 20 -> tooLongNameError
                                        else -> null
                                    }
                                }
                            )
                        }
                    else
                        ListItemTwoLinesStandard(
                            label = stringResource(id = R.string.program_name),
                            text = name,
                            modifier = Modifier.leftStripe()
                        )

                    Divider()

                    ListItemTwoLinesStandard(
                        label = stringResource(id = R.string.program_marketing_name),
                        text = marketingName
                    )

                    Divider()

                    ListItemTwoLinesStandard(
                        label = stringResource(id = R.string.program_type),
                        text = type
                    )

                }
            }
        }
    )

}

@DevicePreviews
@Composable
private fun ProgramDetailsScreenContentPreview() {
    AppTheme {
        // Uses canRename false, so only the read-only name row is previewed.
        ProgramDetailsScreenContent(
            name = "Default",
            marketingName = "Example",
            type = "Program 1",
            onProgramNameChanged = {},
            canRename = false
        )
    }
}


/**
 * composed is needed because the default color is read from MaterialTheme, which is only available
 * during composition.
 */
fun Modifier.leftStripe(color: Color? = null, width: Dp = 4.dp): Modifier = composed {
    val c = color ?: MaterialTheme.colors.primary
    // the line is centred at half the width, so the stroke covers the left edge from 0 to width
    val strokeOffset = width / 2
    // Drawn behind the content and across the full height of the element, so the stripe sits under
    // whatever the row draws.
    this.drawBehind {
        drawLine(
            color = c,
            start = Offset(strokeOffset.toPx(), 0.0f),
            end = Offset(strokeOffset.toPx(), size.height),
            strokeWidth = width.toPx()
        )
    }
}
