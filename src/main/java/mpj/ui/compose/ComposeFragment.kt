package mpj.ui.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.activitycontract.PermissionRequesterProvider
import mpj.ui.compose.local.LocalAnalyticsLogger
import mpj.ui.compose.local.LocalNavController
import mpj.ui.compose.local.LocalPermissionRequester
import mpj.util.ActivityLauncher
import mpj.util.getMainActivity

/**
 * Builds a full-size ComposeView for a fragment, wrapping the content in AppTheme and supplying
 * navigation, link-opening, permission and analytics locals.
 */
fun Fragment.createView(composable: @Composable () -> Unit): ComposeView {
    val composeView = ComposeView(requireActivity())
    composeView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    // The composition is disposed when the view tree's lifecycle is destroyed, not merely when the
    // view is detached.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent {
        AppTheme {
            // findNavController throws unless the fragment sits in a NavHost, and the main
            // activity must implement PermissionRequesterProvider or the cast throws.
            CompositionLocalProvider(
                LocalNavController provides findNavController(),
                LocalUriHandler provides object : UriHandler {
                    override fun openUri(uri: String) {
                        // The context is resolved at click time, so a click while the fragment is
                        // detached throws.
                        val context = this@createView.requireContext()
                        ActivityLauncher.openUrl(context, uri)
                    }
                },
                LocalPermissionRequester provides getMainActivity() as PermissionRequesterProvider,
                LocalAnalyticsLogger provides getMainActivity().analytics,
            ) {
                composable.invoke()
            }
        }
    }
    return composeView
}
