/*
 * Shows the registration password field and, below it, either the create-account button or a
 * progress spinner, chosen by the loading flag the caller passes. The typed password lives only in
 * this composable's saved state and reaches the caller only through onCreateAccount when the
 * button is clicked.
 */
package register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import mpj.ui.R

/**
 * The password step: the account's password and the create button. While [loading], a spinner
 * replaces the button.
 */
@Composable
fun RegisterPasswordContent(loading: Boolean, onCreateAccount: (String) -> Unit) {
    // Kept with rememberSaveable so the typed text survives recreation such as a rotation; it
    // starts empty, which keeps the button disabled.
    var password by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.register_password_title), style = MaterialTheme.typography.h5)
        // The password is masked on screen and the keyboard is a password keyboard; the test tag
        // lets UI tests find the field.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.login_password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().testTag("register_password"),
        )
        // While loading there is no button at all, so a request in progress cannot be started a
        // second time from this screen.
        if (loading) {
            CircularProgressIndicator()
        } else {
            // Enabled only for a non-empty password; a password made only of spaces still passes
            // this check.
            Button(
                onClick = { onCreateAccount(password) },
                enabled = password.isNotEmpty(),
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.register_create_account)) }
        }
    }
}
