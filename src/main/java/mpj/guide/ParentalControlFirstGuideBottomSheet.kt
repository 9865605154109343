/*
 * First-time parental control guide that reports completion. Both the action button and the close
 * icon record true under RESULT_KEY before navigating up.
 */
package mpj.guide

import android.os.Bundle
import android.view.View
import com.galvemex.phonak.junior.R
import ph.findNavController
import zi.putResult
import zi.setClickListener

class ParentalControlFirstGuideBottomSheet : MultiGuideBottomSheetFragment() {

    /**
     * Invoked from the base onViewCreated, so this listener is bound during the base setup rather
     * than after it.
     */
    override fun bindActionButton() {
        this.requireView().findViewById<View>(R.id.actionButton).setClickListener {
            putResult(RESULT_KEY, true)
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.closeImageView).setClickListener {
            putResult(RESULT_KEY, true)
            findNavController().navigateUp()
        }
    }

    companion object {

        /**
         * Internal, so other code in the module can look up this guide's result by the same key.
         */
        internal const val RESULT_KEY = "parental_control_guide_result"
    }
}
