/*
 * Single-page guide bottom sheet driven by SingleGuideArgs. The guide page layout is inflated into
 * the base sheet's container, then each view is filled from the argument model, and the action
 * button closes the sheet.
 */
package mpj.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import mpj.ui.BaseBottomSheetFragment
import com.galvemex.phonak.junior.R
import ji.SingleGuideArgs
import mpj.model.SingleGuideModel
import androidx.navigation.fragment.findNavController
import zi.setClickListener

class SingleGuideBottomSheetFragment : BaseBottomSheetFragment() {

    private val viewModel by navArgs<SingleGuideArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The guide layout becomes a child of the base container; a null base view skips inflation
        // and returns null.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            inflater.inflate(
                R.layout.layout_guide_page,
                findViewById<ViewGroup>(com.galvemex.mobile.sdk.R.id.container)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header and button text come from the model itself, while the image, title and
        // description come from its nested page; each !! throws if the layout lacks that id.
        viewModel.model.also { model: SingleGuideModel ->
            view.findViewById<TextView>(R.id.guideHeader)!!.setText(model.titleRes)
            view.findViewById<ImageView>(R.id.guideImage)!!.setImageResource(model.page.imageRes)
            view.findViewById<TextView>(R.id.guideTitle)!!.setText(model.page.titleRes)
            view.findViewById<TextView>(R.id.guideDescription)!!.setText(model.page.descriptionRes)
            view.findViewById<TextView>(R.id.actionButton)!!.setText(model.buttonTextRes)
            view
                .findViewById<View>(R.id.actionButton)!!
                .setClickListener { findNavController().navigateUp() }
        }
    }
}
