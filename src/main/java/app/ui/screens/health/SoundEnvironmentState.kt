package app.ui.screens.health

/**
 * Represents the different states for the SoundEnvironment UI.
 */
internal sealed interface SoundEnvironmentState {

    /**
     * Loading state.
     */
    data object Loading : SoundEnvironmentState

    /**
     * State displaying sound environment data.
     * @param soundEnvironment The sound environment data
     */
    data class Data(val soundEnvironment: SoundEnvironment) : SoundEnvironmentState

    /**
     * Retry state carrying sound environment data.
     * @param soundEnvironment The sound environment data
     */
    data class Retry(val soundEnvironment: SoundEnvironment) : SoundEnvironmentState

    /**
     * State when sound environment tracking is not supported.
     */
    data object Unsupported : SoundEnvironmentState
}
