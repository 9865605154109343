/*
 * Checks that BaseViewModel calls onInit on every attach and that a flow launched through
 * launchFlow stops being collected on detach. An UnconfinedTestDispatcher stands in for Main, so
 * launched collection starts at once and the assertions need no waiting.
 */
package viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Under Robolectric: Dispatchers.setMain loads the Android main dispatcher, which reads android.os.Build. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class BaseViewModelTest {

    private class CountingViewModel : BaseViewModel<Int>() {
        val source = MutableStateFlow(0)
        private val state = MutableStateFlow(0)
        override val uiState: StateFlow<Int> = state.asStateFlow()
        var inits = 0

        override fun onInit() {
            // Each collector adds every value it sees, including the source's current value when
            // collection starts, so the state reveals how many collectors are active.
            inits++
            launchFlow(source.onEach { state.value += it })
        }
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so that later tests do not run on this test's dispatcher.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun eachAttachRunsInitAgainAndCollectsItsFlowsOnce() {
        val model = CountingViewModel()
        model.onAttach()
        model.onDetach()
        model.onAttach()
        model.source.value = 5
        assertEquals(2, model.inits)
        // Each attach starts a collector that first adds the current 0; setting 5 then adds 5 once
        // per live collector, so 5 means only the second attach's collector is running, while 10
        // would mean the first outlived onDetach.
        assertEquals(5, model.uiState.value)
    }
}
