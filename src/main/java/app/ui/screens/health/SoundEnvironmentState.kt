package app.ui.screens.health

/**
 * Represents the different states for the SoundEnvironment UI.
 */
sealed interface SoundEnvironmentUIState {

    /**
     * Loading state.
     */
    data object LoadingState : SoundEnvironmentUIState

    /**
     * State displaying sound environment data.
     * @param soundEnvironment The sound environment data
     */
    data class DataState(val soundEnvironment: SoundEnvironment) : SoundEnvironmentUIState

    /**
     * Retry state carrying sound environment data.
     * @param soundEnvironment The sound environment data
     */
    data class RetryState(val soundEnvironment: SoundEnvironment) : SoundEnvironmentUIState

    /**
     * State when sound environment tracking is not supported.
     */
    data object UnsupportedState : SoundEnvironmentUIState
}
