/*
 * Builds the navigation directions that leave the home destination. Each is an
 * ActionOnlyNavDirections around one resource id, so none of them carries arguments. The class
 * holds no state and is used only through its companion functions, each of which returns a new
 * object on every call.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class HomeNavDirections {
    companion object {
        fun toVolumeSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_volume_settings)

        fun toSafetyInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_safety_information)

        /**
         * toPairing and toHome pass ids named for destinations rather than actions;
         * NavController.navigate accepts either kind of id.
         */
        fun toPairing(): NavDirections = ActionOnlyNavDirections(R.id.nav_pairing)

        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_settings)

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.nav_home)

        /** The router's answers to the screen (see HomeEvents): device state, notifications, hearing aids, help, profile. */
        fun actionCancel(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_device_state)

        fun actionDone(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_notifications)

        fun actionConfirm(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_hearing_aids)

        fun actionRetry(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_help)

        fun actionDismiss(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_profile)
    }
}
