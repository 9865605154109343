/*
 * Keeps the typed e-mail and password in saveable local state and passes them up through the
 * caller's lambdas when a button is clicked. The screen starts no login or request of its own.
 * Each keystroke updates local state, and each click hands the current values to a callback. The
 * caller's loading flag decides whether the buttons or a spinner are shown, so none of the three
 * actions can fire while a request runs. Test tags give UI tests fixed handles on both fields and
 * the spinner.
 */
package authui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import mpj.ui.R

/**
 * E-mail and password with the login button; "forgot password" sends the typed e-mail to
 * [checkEmailFunction], "create account" goes to registration. While [loading], a spinner replaces
 * the buttons.
 */
@Composable
fun LoginScreen(
    loading: Boolean,
    checkEmailFunction: (String) -> Unit,
    registerClickAction: () -> Unit,
    loginClickAction: (String, String) -> Unit,
) {
    // rememberSaveable keeps the e-mail through recomposition and configuration changes such as
    // rotation. It starts empty, which leaves the login and forgot-password buttons disabled.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // verticalScroll lets the form move when the keyboard or a short screen leaves too little
    // height. The padding comes after the scroll, so the 24 dp inset scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.h5)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it.trim() },
            label = { Text(stringResource(R.string.login_email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().testTag("login_email"),
        )
        // The password is kept untrimmed. PasswordVisualTransformation only masks it on screen,
        // and loginClickAction gets exactly what was typed.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.login_password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().testTag("login_password"),
        )
        // While loading, the spinner replaces all three buttons. No second login, reset or
        // registration can start until the caller sets loading back to false.
        if (loading) {
            CircularProgressIndicator(Modifier.testTag("login_loading"))
        } else {
            // Enabled only when both fields hold text, so a filled e-mail with an empty password
            // keeps it disabled.
            Button(
                onClick = { loginClickAction(email, password) },
                enabled = email.isNotEmpty() && password.isNotEmpty(),
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.login_button)) }
            // Needs only the e-mail, so a reset can be asked for without a password. The value
            // passed on is the trimmed e-mail.
            TextButton(onClick = { checkEmailFunction(email) }, enabled = email.isNotEmpty()) {
                Text(stringResource(R.string.login_forgot_password))
            }
            // Always enabled, because registration uses none of the typed values.
            TextButton(onClick = registerClickAction) { Text(stringResource(R.string.login_create_account)) }
        }
    }
}
