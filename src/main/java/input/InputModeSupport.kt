package input

import androidx.compose.ui.h_2

/**
 * Nothing here requires defaultInputMode to pass supportsInputMode.
 */
public interface InputModeSupport {
    /**
     * Function to check if a given [InputMode] is supported by this component.
     * Returns true if the input mode is supported, false otherwise.
     */
    @h_2 public fun supportsInputMode(inputMode: InputMode): Boolean

    /**
     * The default [InputMode] for this component.
     */
    val defaultInputMode: InputMode
}
