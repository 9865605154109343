/*
 * Turns an activity-result contract into a suspending call: construction registers the callback,
 * which pushes each result into a conflated channel that launchAndAwait suspends on after
 * launching.
 */
package app.ui.activitycontract

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.channels.Channel

open class ActivityContractLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>,
) {
    private val results = Channel<O>(Channel.CONFLATED)

    private val launcher = caller.registerForActivityResult(contract) {
        results.trySend(it)
    }

    suspend fun launchAndAwait(input: I): O {
        launcher.launch(input)
        return results.receive()
    }
}
