/*
 * Binds the remote-support call screen's views to a ZaltaRoCallPresenter: the presenter calls the
 * view and navigation overrides, and button and checkbox listeners call the presenter or the
 * zaltaRo SDK service back. onViewCreated wires the listeners and dialog-result handlers, then
 * subscribes the presenter to network changes and calls init. onResume and onPause report pause
 * state to the presenter, and onDestroyView undoes the back callback and the subscriptions.
 * Screens move from looking-for-audiologist to audiologist-calling to the live call by toggling
 * root visibilities. Alert dialogs are reached through one navigation action, each with a
 * different AlertDialogModel.
 */
package mpj.help

import aj.DeviceState
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.animation.Animation
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import coil.ImageLoader
import coil.request.ImageRequest
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.zaltaro.CameraOrientation
import com.galvemex.phonak.junior.R
import ii.FragmentZaltaRoCallBinding
import ki.NavZaltaRoCallToAlertDialog
import ki.ZaltaRoCallBaseFragment
import ki.ZaltaRoCallNavigation
import ki.ZaltaRoCallPresenter
import ki.ZaltaRoCallView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mpj.model.AlertDialogModel
import ph.viewBinding
import xi.AcceptCallOperation
import zi.DevicesControlInAnimation
import zi.DevicesControlOutAnimation
import zi.dp
import zi.getColorCompat
import zi.onNavDestinationFragmentCreated
import zi.setOnClickAction
import zi.setupToolbar
import zi.toDeviceStates
import zi.toFlow

/**
 * Call screen. The presenter drives it through ZaltaRoCallView and
 * ZaltaRoCallNavigation. Alert dialog results come back through
 * onNavDestinationFragmentCreated.
 */
class ZaltaRoCallFragment : ZaltaRoCallBaseFragment(R.layout.fragment_remote_support_call), ZaltaRoCallView, ZaltaRoCallNavigation {
    private val viewBinding by viewBinding(FragmentZaltaRoCallBinding::bind)

    /**
     * Set on creation so the first onResume, which follows presenter.init in onViewCreated, does
     * not report an unpause.
     */
    private var skipFirstResume = true
    private var askEndCallPending: Boolean = false
    private var failurePending: Boolean = false

    lateinit var presenter: ZaltaRoCallPresenter

    private var backPressedCallback: BackPressedCallback? = null

    /**
     * Set only by navigateToCallEnded; DestinationChangedListener reads it back to unregister
     * itself, so it must hold that same instance.
     */
    lateinit var destinationListener: NavController.OnDestinationChangedListener

    /**
     * Shared mic listener. When audio is muted, it shows the muted dialog and forces the box back
     * to unchecked; otherwise it stores the state and mutes the client when the box is unchecked.
     * The analytics event is logged in both branches.
     */
    private val audioChecked: (CompoundButton, Boolean) -> Unit = { _, isChecked ->
        val callPresenter = presenter
        if (callPresenter.isAudioMuted) {
            callPresenter.navigation?.navigateToAudioMuted()
            callPresenter.view?.setMicChecked(false)
        } else {
            callPresenter.micEnabled = isChecked
            callPresenter.sdkServices.zaltaRo().setClientAudioMuted(!isChecked)
        }
        callPresenter.tracker.analytics.logEvent("rs_audio_mute")
    }

    override fun navigateToCallFailed() {
        findNavController().navigate(NavZaltaRoCallToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_CALL_FAILED))
    }

    override fun navigateToSessionFailed() {
        findNavController().navigate(NavZaltaRoCallToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_SESSION_FAILED))
    }

    override fun navigateToPhoneOffline() {
        findNavController().navigate(NavZaltaRoCallToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE))
    }

    override fun navigateToAskEndCall() {
        findNavController().navigate(NavZaltaRoCallToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_ASK_END_CALL))
    }

    override fun navigateToAudioMuted() {
        findNavController().navigate(NavZaltaRoCallToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_AUDIO_IS_MUTED))
    }

    override fun navigateToConnectWifi() {
        findNavController().navigate(NavZaltaRoCallToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_CONNECT_WIFI))
    }

    /**
     * With the alert dialog on top, the ended-screen action cannot be taken right away, because
     * NavController resolves an action id from the current destination. It first pops back to this
     * fragment, keeping it, and a listener performs the navigation once this fragment is current
     * again. In every other case it navigates directly.
     */
    override fun navigateToCallEnded() {
        val navController = NavHostFragment.findNavController(this)

        val currentDestination = navController.currentDestination

        if (currentDestination?.id == R.id.alertDialog) {
            destinationListener = DestinationChangedListener(navController, this)
            navController.addOnDestinationChangedListener(destinationListener)
            navController.popBackStack(R.id.zaltaRoCallFragment, false);
        } else {
            navController.navigate(R.id.nav_zaltaRoCall_to_zaltaRoCallEnded, Bundle())
        }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun setAudiologistName(name: String) {
        viewBinding.audiologistCalling.audiologistName.text = name
    }

    /**
     * The load runs in GlobalScope, not a lifecycle scope, so it can finish after the view is
     * gone. The view check keeps the binding from being read then. A failed load yields a null
     * drawable, which clears the image.
     */
    override fun setAudiologistPhoto(url: String?) {
        context?.also {
            GlobalScope.launch(Dispatchers.Main) {
                val imageLoader = ImageLoader(it)
                val request = ImageRequest.Builder(it).data(url).build()
                val drawable = imageLoader.execute(request).drawable
                if (view != null) {
                    viewBinding.audiologistCalling.audiologistPhoto.setImageDrawable(drawable)
                }
            }
        }
    }

    override fun attachCallContainer() {
        val callContainer = viewBinding.zaltaRoCall.callContainer
        val zaltaRo = presenter.sdkServices.zaltaRo()
        zaltaRo.service.setViewContainer(callContainer)
        zaltaRo.logCall(Unit, "set_view_container")
    }

    /**
     * Sides other than LEFT and RIGHT match no view, so the call does nothing.
     */
    override fun showDeviceState(deviceState: DeviceState?, side: Side) {
        when (side) {
            Side.LEFT -> viewBinding.zaltaRoCall.leftDeviceStateView
            Side.RIGHT -> viewBinding.zaltaRoCall.rightDeviceStateView
            else -> null
        }?.updateState(deviceState, -1)
    }

    /**
     * The when has no else branch, so every ServiceState must map to a string here, and a new
     * state needs a new entry.
     */
    override fun updateFittingState(state: ServiceState) {
        viewBinding.zaltaRoCall.fittingStateText.text =
            when (state) {
                ServiceState.STARTING -> R.string.remote_support_fitting_connecting
                ServiceState.RUNNING -> R.string.remote_support_fitting_connected
                ServiceState.STOPPING -> R.string.remote_support_fitting_finishing
                ServiceState.STOPPED -> R.string.remote_support_fitting_finished
            }.let { getString(it) }
    }

    /**
     * A visible request with a zero width or height leaves the preview's visibility unchanged.
     * Otherwise it is shown at 16dp from the parent's origin, and the size values are not applied.
     */
    override fun updateLocalVideoPreview(visible: Boolean, width: Int, height: Int) {
        val videoPreview = viewBinding.zaltaRoCall.clientAudioOffImage
        if (visible) {
            if (width != 0 && height != 0) {
                videoPreview.visibility = View.VISIBLE
                videoPreview.x = 16.dp
                videoPreview.y = 16.dp
            }
        } else {
            videoPreview.visibility = View.GONE
        }
    }

    /**
     * The listener is detached during the programmatic change, so audioChecked does not fire
     * again, call the SDK or log analytics. It is reattached afterwards.
     */
    override fun setMicChecked(isChecked: Boolean) {
        with(viewBinding.zaltaRoCall.micControlCheckBox) {
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            setOnCheckedChangeListener(audioChecked)
        }
    }

    /**
     * Size comes from the rect. For example, (left 10, top 20, right 330, bottom 260) gives 320 by
     * 240. A rect with left or top equal to 0 is ignored, even when visible.
     */
    override fun updateClientVideoOverlay(visible: Boolean, rect: Rect) {
        if (visible) {
            if (rect.left != 0 && rect.top != 0) {
                with(viewBinding.zaltaRoCall.clientVideoOffContainer) {
                    visibility = View.VISIBLE
                    val params = layoutParams
                    params.width = rect.right - rect.left
                    params.height = rect.bottom - rect.top
                    layoutParams = params
                    x = 16.dp
                    y = 16.dp
                }
            }
        } else {
            viewBinding.zaltaRoCall.clientVideoOffContainer.visibility = View.GONE
        }
    }

    /**
     * Connected registers the activity's battery and phone-state receivers, and disconnected
     * unregisters them. unregisterReceiver throws when the receiver is not registered, so those
     * calls are wrapped in runCatching.
     */
    override fun registerReceivers(isConnected: Boolean) {
        val activity = mainActivity!!

        if (isConnected) {
            activity.registerReceiver(activity.batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } else {
            runCatching { activity.unregisterReceiver(activity.batteryReceiver) }
        }

        val phoneActivity = mainActivity!!

        if (isConnected) {
            phoneActivity.registerReceiver(phoneActivity.phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        } else {
            runCatching { phoneActivity.unregisterReceiver(phoneActivity.phoneStateReceiver) }
        }
    }

    override fun showVideoCallContainer() {
        viewBinding.zaltaRoCall.videoStartingContainer.visibility = View.GONE
        viewBinding.zaltaRoCall.callContainer.visibility = View.VISIBLE
    }

    override fun showAudiologistCalling() {
        viewBinding.lookingForAudiologist.root.visibility = View.INVISIBLE
        viewBinding.audiologistCalling.root.visibility = View.VISIBLE
    }

    override fun showLookingForAudiologist() {
        viewBinding.audiologistCalling.root.visibility = View.INVISIBLE
        viewBinding.lookingForAudiologist.root.visibility = View.VISIBLE
    }

    override fun showZaltaRoCall() {
        viewBinding.lookingForAudiologist.root.visibility = View.GONE
        viewBinding.zaltaRoCall.root.visibility = View.VISIBLE
    }

    /**
     * Only turns clickability on; nothing in this class turns it off.
     */
    override fun enableControls() {
        with(viewBinding.zaltaRoCall) {
            cameraTurnControlButton.isClickable = true
            micControlCheckBox.isClickable = true
            videoControlCheckBox.isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is added without a lifecycle owner, so it stays on the activity until
        // onDestroyView removes it. Until then, every back press is swallowed.
        backPressedCallback = requireActivity().onBackPressedDispatcher.run {
            BackPressedCallback().also { addCallback(it) }
        }

        with(viewBinding) {
            setupToolbar(lookingForAudiologist.customToolBar.root, getString(R.string.remote_support), false)
            setupToolbar(audiologistCalling.customToolBar.root, getString(R.string.remote_support), false)
            lookingForAudiologist.cancelButton.setOnClickAction {
                presenter.endCall()
            }
            with(audiologistCalling) {
                declineButton.setOnClickAction {
                    presenter.endCall()
                }
                // Each emission of the accept-call flow switches to the live call UI. The flow
                // runs in the presenter's scope, not the view's lifecycle.
                acceptButton.setOnClickAction {
                    val callPresenter = presenter
                    val zaltaRo = callPresenter.sdkServices.zaltaRo()
                    zaltaRo.logFlow(AcceptCallOperation(zaltaRo.service).toFlow(), "accept_call")
                        .onEach { callPresenter.view?.showZaltaRoCall() }
                        .launchIn(callPresenter.presenterScope)
                }
            }
            with(zaltaRoCall) {
                hangUpControlButton.setOnClickAction {
                    presenter.navigation?.navigateToAskEndCall()
                }
                // Toggles between front and back camera. Any other orientation value changes
                // nothing, but the analytics event is still logged.
                cameraTurnControlButton.setOnClickAction {
                    val callPresenter = presenter
                    val zaltaRo = callPresenter.sdkServices.zaltaRo()
                    when (zaltaRo.service.clientCameraOrientation.value) {
                        CameraOrientation.FRONT -> {
                            zaltaRo.service.setClientCameraOrientation(CameraOrientation.BACK)
                            zaltaRo.logCall(Unit, "set_client_camera_orientation")
                        }
                        CameraOrientation.BACK -> {
                            zaltaRo.service.setClientCameraOrientation(CameraOrientation.FRONT)
                            zaltaRo.logCall(Unit, "set_client_camera_orientation")
                        }
                        else -> {}
                    }
                    callPresenter.tracker.analytics.logEvent("rs_camera_orientation")
                }
                micControlCheckBox.setOnCheckedChangeListener(audioChecked)
                // Unchecked mutes client video. Each toggle also pushes the current battery level
                // from the activity's battery receiver to the service.
                videoControlCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    val callPresenter = presenter
                    val zaltaRo = callPresenter.sdkServices.zaltaRo()
                    zaltaRo.service.setClientVideoMuted(!isChecked)
                    zaltaRo.logCall(Unit, "set_client_video_muted")
                    val batteryZaltaRo = callPresenter.sdkServices.zaltaRo()
                    batteryZaltaRo.service.setMobileBatteryCharge(mainActivity!!.batteryReceiver.level.value)
                    batteryZaltaRo.logCall(Unit, "set_mobile_battery_charge")
                    callPresenter.tracker.analytics.logEvent("rs_video_mute")
                }
            }
        }

        // Dialog results arrive as a boolean. On a positive answer the action is deferred with
        // launchWhenResumed, so it runs only once this fragment is resumed again.
        onNavDestinationFragmentCreated(AlertDialogModel.REMOTE_SUPPORT_ASK_END_CALL.trackingName, false) {
            if (it) {
                askEndCallPending = true
                lifecycleScope.launchWhenResumed {
                    presenter.endCall()
                }
            }
        }

        onNavDestinationFragmentCreated(AlertDialogModel.REMOTE_SUPPORT_CALL_FAILED.trackingName, false) {
            if (it) {
                failurePending = true
                lifecycleScope.launchWhenResumed {
                    navigateBack()
                }
            }
        }

        onNavDestinationFragmentCreated(AlertDialogModel.REMOTE_SUPPORT_SESSION_FAILED.trackingName, false) {
            if (it) {
                failurePending = true
                lifecycleScope.launchWhenResumed {
                    navigateBack()
                }
            }
        }

        // The flag is cleared before navigateBack, so this block navigates back at most once.
        onNavDestinationFragmentCreated(AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE.trackingName, false) {
            if (it) {
                var leaveScreen = true
                lifecycleScope.launchWhenResumed {
                    if (leaveScreen) {
                        leaveScreen = false
                        navigateBack()
                    }
                }
            }
        }

        // Network subscription comes before init. Both network and screen-state subscriptions are
        // released in onDestroyView.
        presenter.subscribeOnNetworkStateChanges(this)
        presenter.init(this)
    }

    /**
     * After the first resume, each later resume tells the presenter it is no longer paused.
     * onPause always reports paused.
     */
    override fun onResume() {
        super.onResume()
        if (skipFirstResume) {
            skipFirstResume = false
        } else {
            presenter.onPause(false)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.apply {
            isEnabled = false
            remove()
        }
        presenter.unsubscribeOnNetworkStateChanges(this)
        presenter.unsubscribeOnScreenStateChanges(this)
    }

    /**
     * The duration is the height in dp, in milliseconds. For example, 300px at density 3 gives 100
     * ms. When the animation ends, the root gets the translucent black background.
     */
    override fun showDevicesControlIn() {
        val deviceControlsContainer = viewBinding.zaltaRoCall.devicesControlSubsection
        val actualHeight = deviceControlsContainer.measuredHeight
        val animation = DevicesControlInAnimation(deviceControlsContainer, actualHeight)
        animation.duration = (actualHeight.toFloat() / deviceControlsContainer.context.resources.displayMetrics.density).toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                viewBinding.zaltaRoCall.root.setBackgroundColor(getColorCompat(R.color.black_a15))
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        deviceControlsContainer.startAnimation(animation)
    }

    override fun animateDevicesControlOut() {
        val deviceControlsContainer = viewBinding.zaltaRoCall.devicesControlSubsection
        // Measures with the parent's exact width and an unspecified height, so the full content
        // height is found even while the container is collapsed or gone.
        deviceControlsContainer.measure(
            View.MeasureSpec.makeMeasureSpec((deviceControlsContainer.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val actualHeight = deviceControlsContainer.measuredHeight

        // The container is made visible at 1px high before the animation starts, and the animation
        // gets the measured height.
        deviceControlsContainer.layoutParams.height = 1
        deviceControlsContainer.visibility = View.VISIBLE

        val animation = DevicesControlOutAnimation(deviceControlsContainer, actualHeight)
        animation.duration = (actualHeight.toFloat() / deviceControlsContainer.context.resources.displayMetrics.density).toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            // As the panel appears, it refreshes the fitting text and device states from the
            // service's current values, so it does not show stale data.
            override fun onAnimationStart(animation: Animation) {
                viewBinding.zaltaRoCall.root.setBackgroundColor(getColorCompat(R.color.white))
                val callPresenter = presenter
                callPresenter.view?.updateFittingState(callPresenter.sdkServices.zaltaRo().service.fittingState.value)
                callPresenter.updateDeviceStates(callPresenter.sdkServices.zaltaRo().service.deviceStates.value.toDeviceStates())
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        deviceControlsContainer.startAnimation(animation)
    }

}
