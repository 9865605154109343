/*
 * Registers listeners on alert dialog results for the pairing Bluetooth screens and routes
 * positive answers to the presenter.
 */
@file:JvmName("PairingBluetoothFragmentKt")

package app.pairing

import androidx.fragment.app.Fragment
import app.guide.alertDialogKey
import app.PageCounter
import app.SdkVersion
import mpj.model.AlertDialogModel
import mpj.util.observeResult

fun <F> F.bindPresenter(
    presenter: PairingBluetoothPresenter
) where F: Fragment, F: PageCounter {
    observeFragmentResults(presenter)
}

fun <F> F.observeFragmentResults(
    presenter: PairingBluetoothPresenter
) where F: Fragment, F: PageCounter {
    // Only on Android 12 and up; on older versions no listener is registered and these dialog
    // results are ignored.
    if (SdkVersion.isAtLeastS()) {
        observeResult(
            AlertDialogModel.NEARBY_DEVICES_PERMISSIONS_RATIONALE.alertDialogKey()
        ) {
            // Only a true result calls the presenter; false does nothing.
            if (it) {
                presenter.requestNearbyPermissionsDialogButtonClick()
            }
        }
        observeResult(
            AlertDialogModel.PERMISSIONS_REQUIRED.alertDialogKey()
        ) {
            if (it) {
                presenter.onDismissClick()
            }
        }
    }
}
