/*
 * Lays out the title, body text and a full-width button in one centred column. The title and text
 * resources come from the caller, while the button label is fixed and the button calls onContinue.
 */
package authui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R

/**
 * The layout shared by the account-created and account-exists screens: title, text and a button to
 * the login.
 */
@Composable
internal fun AccountResultScreen(@StringRes title: Int, @StringRes text: Int, onContinue: () -> Unit) {
    // Spacing of 16 dp with CenterVertically keeps the three children together as one block in the
    // middle of the screen. The padding follows fillMaxSize, so 24 dp stays clear on every edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(title), style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
        Text(stringResource(text), textAlign = TextAlign.Center)
        // The button label comes from one fixed resource, so callers can vary only the title and
        // the text.
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.register_to_login)) }
    }
}
