/*
 * Keeps two shared composable lambdas whose content is fixed. One fills a lazy-list item with a
 * full-width box and a centred progress indicator. The other renders MyProgramsScreenContent for a
 * state holding one program and passes empty lambdas for both callbacks. Neither lambda reads data
 * from a caller, so each instance can be kept in this object.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mpj.ui.screens.programs.MyProgramsScreenState
import app.program.Program
import app.program.ProgramType2

/**
 *  ComposableSingletons
 *
 *  Lambdas for params of composable function can be stored in static fields,
 *  if they don't use changing data from parent functions
 */
object ComposableSingletonsMyProgramsScreen {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * The single program has id 1, a Custom type and a custom name both set to "Automatic", and a
     * null streaming source type.
     */
    val headerLambda: @Composable () -> Unit = {
        MyProgramsScreenContent(
            MyProgramsScreenState(
                programs = listOf(
                    Program(
                        id = 1,
                        type = ProgramType2.Custom("Automatic"),
                        customName = "Automatic",
                        description = "description",
                        streamingSourceType = null
                    )
                )
            ),
            {},
            {}
        )
    }
}
