package input

import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Nothing here requires defaultInputMode to pass supportsInputMode.
 */
public interface InputModeSupport {
    /**
     * Function to check if a given [InputMode] is supported by this component.
     * Returns true if the input mode is supported, false otherwise.
     */
    @ExperimentalComposeUiApi public fun supportsInputMode(inputMode: InputMode): Boolean

    /**
     * The default [InputMode] for this component.
     */
    val defaultInputMode: InputMode
}
