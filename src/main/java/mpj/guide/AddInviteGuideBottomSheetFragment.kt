/*
 * Bottom sheet showing the add-invite guide. The guide layout is inflated into the base sheet's
 * container, then the header text is set and the action button is hidden.
 */
package mpj.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mpj.ui.BaseBottomSheetFragment
import com.galvemex.phonak.junior.R

class AddInviteGuideBottomSheetFragment : BaseBottomSheetFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.apply {
        // Passing the container as root attaches the inflated guide to it; if super returns null,
        // nothing is inflated and null is returned.
        inflater.inflate(
                R.layout.dialog_add_invite_guide,
                findViewById<ViewGroup>(com.galvemex.mobile.sdk.R.id.container)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.guideHeader)!!
            .text = resources.getString(R.string.add_invite_header)
        view.findViewById<View>(R.id.actionButton)!!.visibility = View.GONE
    }
}
