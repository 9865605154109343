package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope as lifecycleScope

/**
 * Base of the screen view models: one [uiState] flow of screen state [S], [onInit] run each time a
 * screen attaches (see `mpj.ui.compose.screen.Screen`), and flows collected in [viewModelScope],
 * which is cancelled when the view model is cleared.
 */
abstract class BaseViewModel<S> : ViewModel() {

    abstract val uiState: StateFlow<S>

    /**
     * Main-thread scope of this view model; its coroutines end in onCleared.
     */
    val viewModelScope: CoroutineScope
        get() = lifecycleScope

    /**
     * Short name of [viewModelScope].
     */
    val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Called when a screen shows this view model. Each attach runs [onInit] again, so state read
     * there (preferences, badges) is fresh whenever the screen returns; the flows that the previous
     * [onInit] collected are cancelled first, so they are not collected twice.
     */
    fun onAttach() {
        initJobs.forEach { it.cancel() }
        initJobs.clear()
        initializing = true
        try {
            onInit()
        } finally {
            initializing = false
        }
    }

    private val initJobs = mutableListOf<Job>()
    private var initializing = false

    /**
     * Called when the screen leaves the composition. Coroutines keep running until the view model
     * is cleared.
     */
    open fun onDetach() {
    }

    protected open fun onInit() {
    }

    /**
     * Collects [flow] in [viewModelScope]; the returned job lets a caller stop it early.
     */
    protected fun <T> launchFlow(flow: Flow<T>): Job = flow.launchIn(viewModelScope).also { if (initializing) initJobs += it }

    protected fun <T> Flow<T>.launchIn(): Job = launchFlow(this)
}

/**
 * The scope itself, named as the coroutine scope of a view model scope.
 */
val CoroutineScope.coroutineScope: CoroutineScope
    get() = this
