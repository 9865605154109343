package mpj.ui.screens

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import mpj.ui.compose.JuniorSnackbarHost

/**
 *  ComposableSingletons
 *
 *  Lambdas for params of composable function can be stored in static fields,
 *  if they don't use changing data from parent functions
 */
val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit =
    { JuniorSnackbarHost(it) }
