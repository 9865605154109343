/*
 * Shows app feedback as a bottom sheet. It inflates a guide-page layout into the base sheet's
 * container and fills that layout's header, image, title, description and button with feedback
 * strings. Tapping the button opens a survey page through the host activity, and an analytics
 * event is logged only when opening it succeeds.
 */
package mpj.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mpj.ui.BaseBottomSheetFragment
import com.galvemex.phonak.junior.R
import javax.inject.Inject
import analytics.AnalyticsLogger2 as AnalyticsTracker
import utils.onClick
import utils.openUrl

class AppFeedbackBottomSheet : BaseBottomSheetFragment() {
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guide layout is attached as a child of the base view's container, and apply returns
        // the base view itself; if super returns null, nothing is inflated.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            inflater.inflate(
                R.layout.layout_guide_page,
                findViewById<ViewGroup>(com.galvemex.mobile.sdk.R.id.container)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.guideHeader).text =
            getString(R.string.app_feedback)

        view.findViewById<ImageView>(R.id.guideImage).setImageResource(
            R.drawable.ic_remote_support_call_ended,
        )
        view.findViewById<TextView>(R.id.guideTitle).text =
            getString(R.string.app_feedback_title)

        view.findViewById<TextView>(R.id.guideDescription).text =
            getString(R.string.app_feedback_message)

        view.findViewById<TextView>(R.id.actionButton).text =
            getString(R.string.app_feedback_button_title)

        // When the fragment is detached, activity is null and a tap does nothing; the event is
        // logged only from openUrl's success result.
        view.findViewById<View>(R.id.actionButton).onClick {
            activity?.apply {
                openUrl("https://www.research.net/r/app-feedback-EN").onSuccess {
                    analytics.tracker.logEvent("app_feedback_started")
                }
            }
        }
    }
}
