package authui

import android.os.Bundle
import androidx.navigation.NavDirections
import mpj.ui.R
import mpj.model.AlertDialogModel

/**
 * From the login to the alert dialog showing [model] (account inactive, wrong credentials, no
 * internet, server error).
 */
data class NavigateToAccountInactiveDirections(val model: AlertDialogModel) : NavDirections {
    override val actionId: Int = R.id.nav_login_to_alert

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("model", model) }
}
