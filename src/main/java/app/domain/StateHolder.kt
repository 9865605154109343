package app.domain

import kotlinx.coroutines.flow.StateFlow

interface StateHolder<T> {
    /**
     * The state value may be null, and collectors must handle that.
     */
    fun getState(): StateFlow<T?>
}
