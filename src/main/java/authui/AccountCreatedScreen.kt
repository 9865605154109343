package authui

import androidx.compose.runtime.Composable
import mpj.ui.R

/**
 * Confirms the new account; the button goes on to logging in.
 */
@Composable
fun AccountCreatedScreen(onContinue: () -> Unit) {
    AccountResultScreen(R.string.register_account_created_title, R.string.register_account_created_text, onContinue)
}
