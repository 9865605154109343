/*
 * Shows the screen after a remote support call ends and offers either a feedback survey or a way
 * to skip it. The back press and the no-thanks button always return to homeFragment. The survey
 * button returns there only once the survey link has opened, and only then is the event logged to
 * analytics.
 */
package mpj.help

import analytics.AnalyticsLogger2 as AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.galvemex.phonak.junior.R
import extensions.openUrl
import extensions.setClickAction
import extensions.setupToolbar
import mpj.databinding.FragmentRemoteSupportCallEndedBinding
import zaltaro.ZaltaRoCallEndedBaseFragment
import viewbinding.viewBinding

/**
 * Fragment shown after finishing a remote support call.
 */
class ZaltaRoCallEndedFragment : ZaltaRoCallEndedBaseFragment(R.layout.fragment_remote_support_call_ended) {

    private val viewBinding: FragmentRemoteSupportCallEndedBinding by viewBinding(FragmentRemoteSupportCallEndedBinding::bind)

    /**
     * lateinit, so it must be assigned before a successful survey open reads it.
     */
    lateinit var analytics: AnalyticsTracker

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.let {
            it.isEnabled = false
            it.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack(R.id.homeFragment, false)
                }
            }
        // Added without a lifecycle owner, so onDestroyView disables and removes it.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        backPressedCallback = callback
        with(viewBinding) {
            setupToolbar(
                customToolBar.root,
                getString(R.string.remote_support),
                false,
            )
        }

        setClickAction(view.findViewById<View>(R.id.howDidWeDoButton)) {
            val result =
                activity?.let { activity ->
                    openUrl(
                        activity,
                        "https://survey.example/r/rs-feedback-en",
                    )
                }
            // result is null when the fragment has no activity, so neither the event nor the
            // navigation happens. A failed open also leaves the user on this screen.
            if (result?.isSuccess == true) analytics.eventTracker.logEvent("rs_feedback")
            if (result?.isSuccess == true) {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }

        setClickAction(view.findViewById<View>(R.id.noThanksButton)) {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }
}
