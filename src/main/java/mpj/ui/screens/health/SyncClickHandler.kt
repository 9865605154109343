/*
 * Builds the click callback for syncing: if the health feature is disabled, it launches a
 * coroutine that shows a snackbar message; otherwise it calls onSuccess.
 */
package mpj.ui.screens.health

import android.content.Context
import androidx.compose.material.j1_2
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.AppResources.Strings

@Composable
internal fun SyncClickHandler(
    state: HealthDetailsScreenState,
    scope: CoroutineScope,
    onSuccess: () -> Unit,
    snackbarState: j1_2,
    context: Context
): () -> Unit = {
    // Without the health feature only a snackbar message is shown
    if(!state.healthFeatureEnabled){
        // Each time the callback runs, the message is looked up through context inside a coroutine
        // on the caller's scope.
        scope.launch{
            snackbarState.b.showSnackbar(message = context.getString(Strings.health_feature_disabled_message))
        }
    } else {
        onSuccess()
    }
}
