package authui

import androidx.compose.runtime.Composable
import mpj.ui.R

/**
 * Says the e-mail already has an account; the button goes to logging in with it.
 */
@Composable
fun AccountExistsScreen(onContinue: () -> Unit) {
    AccountResultScreen(R.string.register_account_exists_title, R.string.register_account_exists_text, onContinue)
}
