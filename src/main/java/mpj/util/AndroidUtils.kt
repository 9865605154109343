/*
 * Standalone helpers for views, activity result launchers, error capture and navigation. They
 * share no state and can be called in any order.
 */
package mpj.util

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.AlertDialogFragmentArgs
import app.AppResources
import mpj.model.AlertDialogModel
import java.util.concurrent.CancellationException

/**
 * Returns true for an empty map, because all over no values is true.
 */
fun Map<String, Boolean>.allTrue() = values.all { it }

fun showSnackbar(
    message: String,
    rootView: View,
    length: Int
) {
    val snackbar = Snackbar.make(rootView, message, length)
    // A fresh behavior is attached so the snackbar can be swiped away in any direction.
    val behavior = BaseTransientBottomBar.Behavior()
    behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
    snackbar.setBehavior(behavior)
    snackbar.show()
}

fun <I> ActivityResultLauncher<I>.launchInput(input: I? = null) {
    // The cast is unchecked at runtime, so a null input goes to launch unchanged.
    @Suppress("UNCHECKED_CAST")
    this.launch(input as I)
}

@Deprecated(
    "This was a temporary solution to quickly fix some sort of bugs. " +
            "The function smells. Deal with cancellation and handle it properly."
)
/**
 * Any throwable is captured into a Result, but a CancellationException is thrown again so
 * coroutine cancellation still reaches the caller.
 */
inline fun <R> runSafely(block: () -> R) = runCatching {
    block()
}.also {
    val exception = it.exceptionOrNull()
    if (exception is CancellationException) throw exception
}

/**
 * Both functions pack a model into the alert dialog args bundle. The firmware variant uses a fixed
 * model and its own destination id.
 */
fun NavController.navigateToAlertDialog(model: AlertDialogModel) {
    navigate(
        AppResources.ViewIds.alertDialog,
        AlertDialogFragmentArgs(model).toBundle()
    )
}

fun NavController.navigateToIncompatibleFirmware() {
    navigate(
        AppResources.ViewIds.incompatibleFirmwareDialog,
        AlertDialogFragmentArgs(AlertDialogModel.INCOMPATIBLE_FIRMWARE_VERSION).toBundle()
    )
}
