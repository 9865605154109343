/*
 * Shows a PIN prompt in a bottom sheet and gates the continue button on the stored PIN.
 * onViewCreated inflates the PIN layout by hand, binds its views and adds it to the base
 * fragment's container. It then wires the listener and buttons and attaches the presenter.
 * PinChangeListener compares each 4-character entry with the presenter's PIN storage and drives
 * the button, keyboard and colors through the presenter's current view. Continue either returns a
 * result key or navigates to the guarded screen's action, while forgot-PIN carries that screen to
 * the reset flow. Binding is set only after every view is found and is cleared on destroy.
 */
package mpj.profile.parentalcontrol

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.galvemex.phonak.junior.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutPinCodeBottomSheetBinding
import java.io.Serializable
import javax.inject.Inject
import mpj.model.ScreenLockedByPin
import mpj.ui.model.PinLockedScreen
import mpj.widget.PinView
import pin.AskPinCodeBaseFragment
import pin.AskPinCodeBottomSheetFragmentArgs
import pin.AskPinCodeNavigator
import pin.AskPinCodePresenter
import pin.AskPinCodeView
import ui.getColorCompat
import ui.setClickListener
import ui.setNavigationResult

@AndroidEntryPoint
class AskPinCodeBottomSheetFragment : AskPinCodeBaseFragment(), AskPinCodeView, AskPinCodeNavigator {

    @Inject
    lateinit var presenter: AskPinCodePresenter

    /**
     * Set only when every required child view is found in onViewCreated, and cleared in
     * onDestroyView; the show methods and hideKeyboard read it through requireNotNull, which
     * throws when it is null.
     */
    var binding: LayoutPinCodeBottomSheetBinding? = null

    private val viewModel: AskPinCodeBottomSheetFragmentArgs by navArgs()

    private val pinListener = PinChangeListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header, container and action button belong to the base layout, not the inflated PIN
        // layout, so they are looked up on view.
        view.findViewById<TextView>(R.id.guideHeader)!!.text = getString(R.string.parental_control_screen_title)
        // Inflated with no parent and attachToRoot false so it can be added to the container by
        // hand below.
        val childView = layoutInflater.inflate(
            R.layout.layout_pin_code_bottom_sheet,
            null,
            false
        )
        // Binds the inflated layout; missingId tracks the view looked up last
        var missingId = R.id.descriptionText
        // Each found view advances missingId before the next lookup, so the throw at the end names
        // the first view that came back null; e.g. a missing pinCodeView leaves missingId at
        // R.id.pinCodeView.
        val descriptionText = ViewBindings.findChildViewById<TextView>(childView, R.id.descriptionText)
        if (descriptionText != null) {
            missingId = R.id.enterPinText
            val enterPinText = ViewBindings.findChildViewById<TextView>(childView, R.id.enterPinText)
            if (enterPinText != null) {
                missingId = R.id.forgotPinCodeText
                val forgotPinCodeText = ViewBindings.findChildViewById<TextView>(childView, R.id.forgotPinCodeText)
                if (forgotPinCodeText != null) {
                    missingId = R.id.imageView6
                    val imageView6 = ViewBindings.findChildViewById<ImageView>(childView, R.id.imageView6)
                    if (imageView6 != null) {
                        missingId = R.id.pinCodeView
                        val pinCodeView = ViewBindings.findChildViewById<PinView>(childView, R.id.pinCodeView)
                        if (pinCodeView != null) {
                            missingId = R.id.textView4
                            val textView4 = ViewBindings.findChildViewById<TextView>(childView, R.id.textView4)
                            if (textView4 != null) {
                                missingId = R.id.wrongPinCodeAlert
                                val wrongPinCodeAlert = ViewBindings.findChildViewById<TextView>(childView, R.id.wrongPinCodeAlert)
                                if (wrongPinCodeAlert != null) {
                                    // The root is cast to NestedScrollView, so a layout with
                                    // another root type fails here with a ClassCastException.
                                    val root = childView as NestedScrollView
                                    binding = LayoutPinCodeBottomSheetBinding(
                                        root,
                                        descriptionText,
                                        enterPinText,
                                        forgotPinCodeText,
                                        imageView6,
                                        pinCodeView,
                                        textView4,
                                        wrongPinCodeAlert
                                    )
                                    view.findViewById<ViewGroup>(com.galvemex.mobile.sdk.R.id.container)!!.addView(root)
                                    // From here, every PIN change goes to PinChangeListener, which
                                    // decides whether the action button is enabled.
                                    pinCodeView.onTextChangeListener = pinListener

                                    view.findViewById<Button>(R.id.actionButton)!!.apply {
                                        text = getText(R.string.continue_btn)
                                        // Stays disabled until PinChangeListener sees a
                                        // 4-character PIN equal to the stored one.
                                        isEnabled = false
                                        setClickListener {
                                            val screen = viewModel.screenLockedByPin
                                            // Ordinals 2, 4 and 5 return a result, the rest navigate on
                                            when (screen.ordinal) {
                                                // The navigator is fetched from the presenter and
                                                // cast; if it is null, the safe call makes the click
                                                // do nothing.
                                                2 -> (presenter.navigator() as AskPinCodeNavigator?)?.finishWithResult("forget_device_result")
                                                4 -> (presenter.navigator() as AskPinCodeNavigator?)?.finishWithResult("my_phonak_account_result")
                                                5 -> (presenter.navigator() as AskPinCodeNavigator?)?.finishWithResult("remote_support_result")
                                                else -> (presenter.navigator() as AskPinCodeNavigator?)?.navigateTo(screen.actionId)
                                            }
                                        }
                                    }

                                    forgotPinCodeText.setClickListener {
                                        presenter.analytics.logEvent("pin_forget")
                                        (presenter.navigator() as AskPinCodeNavigator?)?.navigateToForgotPin()
                                    }
                                    presenter.attachView(this)
                                    presenter.attachNavigator(this)
                                    // Returning here skips the throw, which is reached only when
                                    // some lookup above returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before detaching so the destroyed view hierarchy is no longer held; later calls
        // that need binding throw instead of touching old views.
        binding = null
        presenter.detachView(this)
        presenter.detachNavigator(this)
    }

    override fun setActionEnabled(enabled: Boolean) {
        // Uses requireView, which throws if called while the fragment has no view.
        requireView().findViewById<View>(R.id.actionButton)!!.isEnabled = enabled
    }

    override fun showPinIncomplete() {
        val wrongPinCodeAlert: View = requireNotNull(binding).wrongPinCodeAlert
        wrongPinCodeAlert.visibility = View.GONE
        val pinCodeView = requireNotNull(binding).pinCodeView
        // An incomplete entry hides the alert and resets the underline to gray; showPinWrong and
        // showPinCorrect differ only in alert visibility and color.
        pinCodeView.setLineColor(pinCodeView.getColorCompat(R.color.gray_nickel))
    }

    override fun showPinWrong() {
        val wrongPinCodeAlert: View = requireNotNull(binding).wrongPinCodeAlert
        wrongPinCodeAlert.visibility = View.VISIBLE
        val pinCodeView = requireNotNull(binding).pinCodeView
        pinCodeView.setLineColor(pinCodeView.getColorCompat(R.color.frog_red_alert))
    }

    override fun showPinCorrect() {
        val wrongPinCodeAlert: View = requireNotNull(binding).wrongPinCodeAlert
        wrongPinCodeAlert.visibility = View.GONE
        val pinCodeView = requireNotNull(binding).pinCodeView
        pinCodeView.setLineColor(pinCodeView.getColorCompat(R.color.frog_green))
    }

    override fun finishWithResult(content: String) {
        // The given key and true are passed to setNavigationResult before popping, so the result
        // is set by the time this sheet leaves the back stack.
        setNavigationResult(content, true)
        findNavController().popBackStack()
    }

    override fun navigateToForgotPin() {
        val controller = findNavController()
        val screenLockedByPin = viewModel.screenLockedByPin
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ScreenLockedByPin::class.java)) {
            bundle.putParcelable("screenLockedByPin", screenLockedByPin as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ScreenLockedByPin::class.java)) {
                throw UnsupportedOperationException(
                    ScreenLockedByPin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("screenLockedByPin", screenLockedByPin)
        }
        // The forgot-PIN screen and the PIN reset after it read the guarded screen as a PinLockedScreen.
        bundle.putSerializable("pinLockedScreen", AskPinCodeBottomSheetFragmentArgs.lockedScreens.entries
            .firstOrNull { it.value == screenLockedByPin }?.key ?: PinLockedScreen.None)
        // The pinLockedScreen value comes from the first lockedScreens entry whose value equals
        // the guarded screen; with no match it falls back to PinLockedScreen.None.
        controller.navigate(R.id.ask_pin_code_to_forgot_pin, bundle)
    }

    override fun navigateTo(actionId: Int) {
        findNavController().navigate(actionId, null)
    }

    override fun hideKeyboard() {
        val context: Context = requireActivity()
        val pinCodeView: View = requireNotNull(binding).pinCodeView
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Uses the PIN view's window token; if the service is not an InputMethodManager, the safe
        // cast yields null and nothing is hidden.
        manager?.hideSoftInputFromWindow(pinCodeView.windowToken, 0)
    }

    inner class PinChangeListener : PinView.OnTextChangeListener {

        override fun onTextChanged(pinString: String) {
            val presenter = presenter
            // Only a full 4-character entry is checked. For example, "12" disables the button and
            // shows the incomplete state. "1234" equal to the stored PIN enables it and shows
            // green, while any other 4 characters disable it, log pin_wrong and show the alert.
            if (pinString.length == 4) {
                val isCorrect = pinString == presenter.pinStorage.getPin()
                presenter.view()?.setActionEnabled(isCorrect)
                // The keyboard is hidden on every 4-character entry, whether it is right or wrong.
                presenter.view()?.hideKeyboard()
                if (isCorrect) {
                    presenter.view()?.showPinCorrect()
                } else {
                    presenter.analytics.logEvent("pin_wrong")
                    presenter.view()?.showPinWrong()
                }
            } else {
                presenter.view()?.setActionEnabled(false)
                presenter.view()?.showPinIncomplete()
            }
        }
    }
}
