/*
 * Bottom sheet that lets the user choose an image source, delete, or cancel. The choice goes back
 * as a SelectionAction under the fragment result key "result", and then the sheet navigates up.
 * All four option views share one listener, which maps the clicked view's id to an action. The
 * delete option and its divider show only when the "delete" argument is true.
 */
package mpj.profile.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvemex.phonak.junior.R
import extensions.onClick
import extensions.setFragmentResult
import androidx.navigation.fragment.findNavController

class ImageSelectionBottomSheet : BottomSheetDialogFragment() {

    enum class SelectionAction {
        CANCEL,
        DELETE,
        CAMERA,
        GALLERY,
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_select_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or missing key counts as false, which hides delete.
        val hasDelete = arguments?.getBoolean("delete") ?: false
        view.findViewById<View>(R.id.delete)!!.visibility = if (hasDelete) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.divider1)!!.visibility = if (hasDelete) View.VISIBLE else View.GONE


        // Any id other than gallery, camera or delete yields CANCEL; among the four wired views,
        // that is the cancel view.
        val listener: (View) -> Unit = { v ->
             val action = when(v.id) {
                R.id.gallery -> SelectionAction.GALLERY
                R.id.camera -> SelectionAction.CAMERA
                R.id.delete -> SelectionAction.DELETE
                else -> SelectionAction.CANCEL
            }
            setFragmentResult("result", action)
            findNavController().navigateUp()
        }

        arrayOf(
            view.findViewById<View>(R.id.delete),
            view.findViewById<View>(R.id.camera),
            view.findViewById<View>(R.id.gallery),
            view.findViewById<View>(R.id.cancel)
        ).forEach { it!!.onClick(ClickListenerAdapter(listener)) }
    }

    class ClickListenerAdapter(
        private val callback: (View) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            callback(view)
        }
    }

}
