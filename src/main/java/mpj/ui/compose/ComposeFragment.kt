package mpj.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.NavigationAwareDialogFragment
import app.NavigationAwareFragment
import app.ui.activitycontract.PermissionRequesterSet
import mpj.ui.compose.local.LocalAnalyticsLogger
import mpj.ui.compose.local.LocalNavController
import mpj.ui.compose.local.LocalPermissionRequesterProvider
import mpj.ui.theme.AppTheme
import mpj.util.mainActivity
import mpj.util.openUrl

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
            // activity must implement PermissionRequesterSet or the cast throws.
            CompositionLocalProvider(
                LocalNavController provides findNavController(),
                LocalUriHandler provides object : UriHandler {
                    override fun openUri(uri: String) {
                        // The context is resolved at click time, so a click while the fragment is
                        // detached throws.
                        val context = this@createView.requireContext()
                        context.openUrl(uri)
                    }
                },
                LocalPermissionRequesterProvider provides requireActivity() as PermissionRequesterSet,
                LocalAnalyticsLogger provides mainActivity().analytics,
            ) {
                composable.invoke()
            }
        }
    }
    return composeView
}

/**
 * Base of the fragments whose whole view is one composable: [Content], shown through [createView]
 * (theme, navigation, link, permission and analytics locals).
 */
abstract class ComposeFragment : NavigationAwareFragment() {
    @Composable
    abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createView { Content() }
}

/**
 * Dialog counterpart of [ComposeFragment]: the dialog's view is [Content], shown through
 * [createView].
 */
abstract class ComposeDialogFragment : NavigationAwareDialogFragment() {
    @Composable
    abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createView { Content() }

    /**
     * Dismisses the dialog; a dialog destination is then popped by its navigator.
     */
    fun closeDialog() {
        dismiss()
    }
}
