/*
 * Paged bottom sheet of guide pages read from navigation arguments. onViewCreated copies the
 * model's start position and header, then gives the ViewPager2 an adapter and a page-change
 * listener that both receive this fragment. It links the tab strip via TabLayoutMediator and
 * finally calls bindActionButton so subclasses can swap the button's behaviour. The nested
 * fragments each render one page from their own arguments.
 */
package mpj.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.Fragment
import mpj.ui.BaseBottomSheetFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.galvemex.phonak.junior.R
import ii.DialogQuickTipsFirstScreenBinding
import ii.LayoutGuidePageBinding
import ii.LayoutViewpagerForBottomsheetBinding
import ji.MultiGuideArgs
import ji.PageChangeListener
import ji.TabStrategies
import ji.ViewPagerAdapter
import mpj.model.GuidePageModel
import ph.findNavController
import ph.viewBinding
import zi.setClickListener

open class MultiGuideBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Arguments must hold a GuidePageModel under MODEL_TAG; requireNotNull throws
     * IllegalArgumentException otherwise.
     */
    class GuidePageFragment : Fragment(R.layout.layout_guide_page) {

        private val binding by viewBinding (LayoutGuidePageBinding::bind)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            requireNotNull(requireArguments().getParcelable<GuidePageModel?>(MODEL_TAG)).also { page ->
                binding.guideImage.setImageResource(page.imageRes)
                binding.guideTitle.setText(page.titleRes)
                binding.guideDescription.setText(page.descriptionRes)
            }
        }

        private companion object {
            private const val MODEL_TAG = "model"
        }
    }

    /**
     * Shows one string resource whose id is stored as an Int under TEXT in the arguments.
     */
    class QuickTipsFragment : Fragment(R.layout.dialog_quick_tips_first_screen) {

        private val binding by viewBinding(DialogQuickTipsFirstScreenBinding::bind)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            binding.text.text = getString(requireArguments().getInt(TEXT))
        }

        private companion object {
            private const val TEXT = "text"
        }
    }

    private val viewBinding by viewBinding(LayoutViewpagerForBottomsheetBinding::bind)
    private val viewModel by navArgs<MultiGuideArgs>()

    /**
     * Null until onViewCreated copies it from the arguments, which happens before the adapter and
     * page listener are built.
     */
    var startPosition: Int? = null

    /**
     * Inflates its own layout directly rather than into the base sheet's container, unlike the
     * other guide sheets.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_viewpager_for_bottomsheet,
            container,
            false
        )
    }

    /**
     * The default action only closes the sheet by navigating up; subclasses override this to add
     * their own behaviour.
     */
    open fun bindActionButton() {
        this.requireView().findViewById<View>(R.id.actionButton).setClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.model.run {
            this@MultiGuideBottomSheetFragment.startPosition = this.startPosition
            viewBinding.guideHeader.setText(this.header)
        }
        val viewPager = this.requireView().findViewById<ViewPager2>(R.id.viewPager)
        with(viewPager) {
            this.adapter = ViewPagerAdapter(this@MultiGuideBottomSheetFragment)
            this.registerOnPageChangeCallback(PageChangeListener(this@MultiGuideBottomSheetFragment, this))
        }
        // attach must follow setting the adapter, since TabLayoutMediator throws if the ViewPager2
        // has none yet.
        TabLayoutMediator(
            this.requireView().findViewById(R.id.tabLayout),
            viewPager,
            TabStrategies.setup
        ).attach()

        viewBinding.actionButton.setClickListener {
            findNavController().navigateUp()
        }
        // Called after the default listener above, so an override's handler is the last one set.
        bindActionButton()
    }
}
