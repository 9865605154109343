/*
 * Starts activities from a Context and returns failures as a LaunchError instead of throwing.
 * openUrl wraps the URL in a view intent and hands it to startIntent, which checks resolution
 * first and then starts the activity.
 */
package mpj.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import arrow.core.Either
import arrow.core.left
import arrow.core.right

public fun Context.openUrl(url: String): Either<LaunchError, Unit> {
    return startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

public fun Context.startIntent(intent: Intent): Either<LaunchError, Unit> {
    // If no activity resolves the intent, ActivityNotResolved is returned and startActivity is
    // never called.
    return if (intent.resolveActivity(packageManager) == null) {
        LaunchError.ActivityNotResolved.left()
    } else {
        // The catches still cover a start that fails after resolution succeeded, for example when
        // the target refuses the caller.
        try {
            startActivity(intent)
            Unit.right()
        } catch (e: ActivityNotFoundException) {
            LaunchError.ActivityNotFound.left()
        } catch (e: SecurityException) {
            LaunchError.PermissionDenial.left()
        }
    }
}

/** The launchers above, called with the context as the first argument. */
public object ActivityLauncher {
    /**
     * Forwards to the extension, so both call styles give the same results.
     */
    public fun openUrl(context: Context, url: String): Either<LaunchError, Unit> = context.openUrl(url)

    public fun startIntent(context: Context, intent: Intent): Either<LaunchError, Unit> = context.startIntent(intent)
}
