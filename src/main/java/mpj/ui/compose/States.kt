package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * A state holding [value] at first, kept across recompositions.
 */
@Composable
fun <T> rememberMutableStateOf(value: T): MutableState<T> = remember { mutableStateOf(value) }

/**
 * Same as [rememberMutableStateOf].
 */
@Composable
fun <T> rememberMutableState(value: T): MutableState<T> = rememberMutableStateOf(value)

/**
 * A state holding [value] at first, kept across recompositions and saved with the instance state
 * (so [value] must be savable in a Bundle).
 */
@Composable
fun <T> rememberSaveableMutableStateOf(value: T): MutableState<T> = rememberSaveable { mutableStateOf(value) }
