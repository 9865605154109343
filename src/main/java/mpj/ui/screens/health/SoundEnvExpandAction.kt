package mpj.ui.screens.health

/** Forwards the given expanded state to the callback. */
private class SoundEnvExpandAction(
    private val onChanged: (Boolean) -> Unit,
    private val expanded: Boolean,
) : Function0<Unit> {
    /**
     * expanded is fixed at construction, so callers pass the target state.
     */
    override fun invoke() = onChanged(expanded)
}
