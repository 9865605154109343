/*
 * Lets the user choose between adaptive and fixed Bluetooth phone-call bandwidth with a radio
 * group, and shows the mode the presenter reports. The presenter is attached in onViewCreated and
 * detached in onDestroyView. While attached, it pushes modes through onBandwidthModeChanged and
 * the select methods, which pass the presenter-bound listener to selectRadio. A
 * connection-mismatch alert can be opened, and if its OK result is observed, adaptive bandwidth is
 * requested.
 */
package mpj.lanremex

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import binding.viewBinding
import com.galvemex.phonak.junior.R
import mpj.databinding.FragmentBtPhoneCallBinding
import mpj.model.AlertDialogModel
import androidx.fragment.app.Fragment
import presentation.PhoneCallPresenter
import presentation.PhoneCallView
import utils.ErrorNotificator
import utils.observe
import utils.selectRadio
import utils.setupToolbar
import java.io.Serializable
import javax.inject.Inject

class BtPhoneCallFragment : Fragment(R.layout.fragment_bt_phone_call), PhoneCallView {

    @Inject
    lateinit var presenter: PhoneCallPresenter

    @Inject
    lateinit var errorNotificator: ErrorNotificator

    /**
     * Maps the checked radio id to the presenter, where adaptive gives true and fixed gives false.
     * It is handed only to selectRadio; the group's own listener is TypefaceCheckListener.
     */
    private lateinit var listener: RadioGroup.OnCheckedChangeListener

    private val viewBinding: FragmentBtPhoneCallBinding by viewBinding(FragmentBtPhoneCallBinding::bind)

    override fun showError(error: String) {
        errorNotificator.show(this, error, viewBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            setupToolbar(
                customToolBar.root,
                resources.getString(R.string.bt_phone_calls_screen_title)
            )
        }

        presenter.attach(this)

        listener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.adaptiveBandwidthRadioButton -> presenter.setAdaptiveBandwidth(true)
                R.id.fixedBandwidthRadioButton -> presenter.setAdaptiveBandwidth(false)
            }
        }
        viewBinding.bandwidthRadioGroup.setOnCheckedChangeListener(TypefaceCheckListener)

        // Observes the alert's result under its tracking name with a default of false, so only an
        // explicit OK switches to adaptive bandwidth.
        observe(AlertDialogModel.BT_CONNECTION_MISMATCH.trackingName, false) { isOkPressed: Boolean ->
            if (isOkPressed) {
                presenter.setAdaptiveBandwidth(true)
            }
        }
    }

    override fun navigateToAlert() {
        val navController = findNavController()
        val model = AlertDialogModel.BT_CONNECTION_MISMATCH
        val args = Bundle()
        // The model is stored under "model" as Parcelable when the class allows it, otherwise as
        // Serializable. Kotlin enums extend java.lang.Enum, which is Serializable, so an enum
        // model takes the second branch rather than the throw.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            args.putParcelable("model", model as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                throw UnsupportedOperationException(
                    AlertDialogModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            args.putSerializable("model", model as Serializable)
        }
        navController.navigate(R.id.nav_bt_phone_to_alert, args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the attach in onViewCreated, so the presenter stops addressing this view once
        // its binding is gone.
        presenter.detach(this)
    }

    override fun onBandwidthModeChanged(isAdaptiveBandwidth: Boolean?) {
        // There is no else branch, so a null mode leaves the current radio selection unchanged.
        when (isAdaptiveBandwidth) {
            true -> selectAdaptiveBandwidth()
            false -> selectFixedBandwidth()
        }

        // Children are enabled only while a known mode is reported; a null mode disables them.
        viewBinding.bandwidthRadioGroup.apply {
            children.forEach {
                it.isEnabled = isAdaptiveBandwidth != null
            }
        }
    }

    override fun selectAdaptiveBandwidth() {
        viewBinding.apply {
            bandwidthRadioGroup.selectRadio(adaptiveBandwidthRadioButton, listener)
        }
    }

    override fun selectFixedBandwidth() {
        viewBinding.apply {
            bandwidthRadioGroup.selectRadio(fixedBandwidthRadioButton, listener)
        }
    }

    /**
     * Stateless singleton that bolds only the checked radio button and resets the others. For
     * example, checking the fixed button bolds it and un-bolds the adaptive one, and a cleared
     * group (id -1) leaves every button in the default typeface.
     */
    object TypefaceCheckListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            group.children.forEach { view ->
                if (view is RadioButton) {
                    view.typeface = if (view.id == checkedId)
                        Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        }
    }
}
