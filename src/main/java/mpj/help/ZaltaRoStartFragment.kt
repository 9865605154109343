/*
 * Runs the start screen of the remote support flow. It binds the layout through
 * ViewBindingFactory, and its start button reads permission state from the activity and settings
 * and connectivity from the presenter to pick one of four outcomes: open the call, report offline,
 * request permissions, or show a permissions-required dialog. The presenter must be assigned
 * before onViewCreated, where this fragment attaches itself as both view and settings view;
 * onDestroyView detaches both. A positive result from the permissions dialog leads to the system
 * app details page, and back presses are handled by a callback installed in each onResume that
 * pops to helpFragment.
 */
package mpj.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.galvemex.phonak.junior.R
import core.AppSettingsView
import extensions.createContentView
import extensions.hasPermissions
import extensions.observeNavigationResult
import extensions.onClickListener
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mpj.databinding.CustomToolBarBinding
import mpj.databinding.FragmentRemoteSupportStartBinding
import mpj.model.AlertDialogModel
import androidx.fragment.app.Fragment
import screens.RemoteSupportPresenter
import screens.RemoteSupportView
import util.navController
import util.viewBindingContent

class ZaltaRoStartFragment : Fragment(R.layout.fragment_remote_support_start), RemoteSupportView, AppSettingsView {

    /**
     * Assigned from outside this class; reading it before assignment, as onViewCreated and
     * onDestroyView do, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: RemoteSupportPresenter
    /**
     * Kept so that onResume can replace the callback registered with the activity's dispatcher and
     * onDestroyView can remove it; null until the first onResume.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Builds the binding by looking up each required child view in turn; the nested checks stop at
     * the first view that is missing.
     */
    object ViewBindingFactory : (View) -> FragmentRemoteSupportStartBinding {
        override fun invoke(view: View): FragmentRemoteSupportStartBinding {
            // i always holds the ID being looked up, so the exception at the end names the first
            // missing view; for example, if startButton is absent the chain stops there and the
            // message reports startButton's resource name.
            var i = com.galvemex.phonak.junior.R.id.batteryImageView
            val batteryImageView = ViewBindings.findChildViewById<ImageView>(view, com.galvemex.phonak.junior.R.id.batteryImageView)
            if (batteryImageView != null) {
                i = com.galvemex.phonak.junior.R.id.batteryTextView
                val batteryTextView = ViewBindings.findChildViewById<TextView>(view, com.galvemex.phonak.junior.R.id.batteryTextView)
                if (batteryTextView != null) {
                    i = com.galvemex.phonak.junior.R.id.beSureText
                    val beSureText = ViewBindings.findChildViewById<TextView>(view, com.galvemex.phonak.junior.R.id.beSureText)
                    if (beSureText != null) {
                        i = com.galvemex.phonak.junior.R.id.customToolBar
                        val customToolBar = ViewBindings.findChildViewById<View>(view, com.galvemex.phonak.junior.R.id.customToolBar)
                        if (customToolBar != null) {
                            // The toolbar view serves as both the ComposeView and the root of its
                            // nested binding; a toolbar of any other type fails this cast with
                            // ClassCastException instead of the missing-view error.
                            val toolBarBinding = CustomToolBarBinding(customToolBar as ComposeView, customToolBar)
                            i = com.galvemex.phonak.junior.R.id.nestedScrollView
                            val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, com.galvemex.phonak.junior.R.id.nestedScrollView)
                            if (nestedScrollView != null) {
                                i = com.galvemex.phonak.junior.R.id.readyToBeginText
                                val readyToBeginText = ViewBindings.findChildViewById<TextView>(view, com.galvemex.phonak.junior.R.id.readyToBeginText)
                                if (readyToBeginText != null) {
                                    i = com.galvemex.phonak.junior.R.id.startActionText
                                    val startActionText = ViewBindings.findChildViewById<TextView>(view, com.galvemex.phonak.junior.R.id.startActionText)
                                    if (startActionText != null) {
                                        i = com.galvemex.phonak.junior.R.id.startButton
                                        val startButton = ViewBindings.findChildViewById<AppCompatButton>(view, com.galvemex.phonak.junior.R.id.startButton)
                                        if (startButton != null) {
                                            i = com.galvemex.phonak.junior.R.id.wifiImageView
                                            val wifiImageView = ViewBindings.findChildViewById<ImageView>(view, com.galvemex.phonak.junior.R.id.wifiImageView)
                                            if (wifiImageView != null) {
                                                i = com.galvemex.phonak.junior.R.id.wifiTextView
                                                val wifiTextView = ViewBindings.findChildViewById<TextView>(view, com.galvemex.phonak.junior.R.id.wifiTextView)
                                                if (wifiTextView != null) {
                                                    // Reached only when all ten lookups succeed; the
                                                    // root itself must be a ConstraintLayout or this
                                                    // cast throws.
                                                    return FragmentRemoteSupportStartBinding(
                                                        view as ConstraintLayout, batteryImageView, batteryTextView, beSureText,
                                                        toolBarBinding, nestedScrollView, readyToBeginText, startActionText,
                                                        startButton, wifiImageView, wifiTextView)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        }
    }

    private val viewBinding by viewBindingContent(ViewBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation action pops back to helpFragment without removing it, the same
        // target that the back-press callback uses.
        createContentView(viewBinding.customToolBar.root, getString(R.string.remote_support)) {
            findNavController().popBackStack(R.id.helpFragment, false)
        }
        viewBinding.startButton.onClickListener {
            val presenter = presenter
            val activity = mainActivity
            val permissionsAllowed = activity.hasPermissions(activity.zaltaRoPermissions)
            // True only when a rationale should be shown for every permission.
            val showRationale = activity.zaltaRoPermissions.all {
                activity.shouldShowRequestPermissionRationale(it)
            }
            // Example: with permissions granted and no connection, the presenter's onPhoneOffline
            // runs; with permissions denied on the first press, the stored flag is set before the
            // request, so later presses go on to the rationale checks.
            if (permissionsAllowed) {
                if (presenter.connectivityChecker.isConnected()) {
                    presenter.view?.openZaltaRoCall()
                } else {
                    presenter.onPhoneOffline()
                }
            } else {
                if (!presenter.settings.zaltaRoPermissionsRequested) {
                    presenter.settings.zaltaRoPermissionsRequested = true
                    presenter.view?.requestPermissions()
                } else if (presenter.settings.zaltaRoPermissionsRequested && !showRationale) {
                    presenter.tracking.analytics.logEvent("rs_permissions_dialog")
                    presenter.view?.showPermissionsRequiredDialog()
                } else if (presenter.settings.zaltaRoPermissionsRequested && showRationale) {
                    // Every permission still reports a rationale, so the system prompt is shown
                    // again.
                    presenter.view?.requestPermissions()
                }
            }
            // Logged on every press, whichever branch ran above.
            presenter.tracking.analytics.logEvent("rs_initiated")
        }

        // Listens for the permissions dialog's result, defaulting to false; only a true result
        // schedules the trip to app settings.
        observeNavigationResult(AlertDialogModel.REMOTE_SUPPORT_PERMISSIONS_REQUIRED.resultKey, false) { isTriggered ->
            if (isTriggered) {
                // The flag lets the listener open settings only at its first destination-change
                // callback; later callbacks find it cleared and do nothing.
                var isSettingsPending = true
                navController(this).addOnDestinationChangedListener { _, _, _ ->
                    if (isSettingsPending) {
                        isSettingsPending = false
                        openAppSettings()
                    }
                }
            }
        }

        // Attached last, after the click handler and result observer are set up; onDestroyView
        // undoes both attachments.
        presenter.attachView(this)
        presenter.attachSettingsView(this)
    }
    override fun onResume() {
        super.onResume()
        // Removing the earlier callback first keeps repeated resumes from stacking several
        // callbacks on the dispatcher.
        backPressedCallback?.remove()
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.helpFragment, false)
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(it)
        }
    }

    override fun requestPermissions() {
        // Runs on the main thread; only a granted result opens the call, and a denial leaves the
        // screen unchanged.
        GlobalScope.launch(Dispatchers.Main) {
            val presenter = presenter
            val granted = mainActivity.requestZaltaRoPermissions()
            if (granted) {
                presenter.view?.openZaltaRoCall()
            }
        }
    }

    override fun showPermissionsRequiredDialog() {
        findNavController().navigate(
            R.id.nav_zaltaRoStart_to_alertDialog,
            alertDialogArguments(AlertDialogModel.REMOTE_SUPPORT_PERMISSIONS_REQUIRED)
        )
    }

    override fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package-scheme URI carrying this app's package name points the settings intent at
            // this app's own details page.
            data = Uri.fromParts("package",requireActivity().packageName, null)
            startActivity(this)
        }
    }

    override fun openZaltaRoCall() {
        // Navigates with an empty bundle, so the call destination receives no arguments from here.
        findNavController().navigate(R.id.nav_zaltaRoStart_to_ZaltaRoCall, Bundle())
    }

    override fun showPhoneOfflineDialog() {
        findNavController().navigate(
            R.id.nav_zaltaRoStart_to_alertDialog,
            alertDialogArguments(AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabling before removal stops the callback from handling back presses once the view is
        // gone; the field keeps its reference until the next onResume replaces it.
        backPressedCallback?.apply {
            isEnabled = false
            remove()
        }
        presenter.detachView(this)
        presenter.detachSettingsView(this)
    }

    // Builds the arguments passed to the alert dialog destination.
    private fun alertDialogArguments(model: AlertDialogModel): Bundle {
        // Puts the model under the key "model", as Parcelable when its class implements Parcelable
        // and otherwise as Serializable; a class that is neither throws
        // UnsupportedOperationException.
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            bundle.putParcelable("model", model as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                throw UnsupportedOperationException(
                    AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("model", model as Serializable)
        }
        return bundle
    }

}
