/*
 * Collects the first registration step's e-mail, names and country in saved local state and hands
 * them to onRegisterNewAccountClick only when the continue button is pressed. The country is held
 * as an index into registerCountries(), the same list the password presenter indexes later, so
 * both must see the list in the same order. The back and close buttons just call their callbacks.
 */
package register

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Locale
import mpj.ui.R

/**
 * The first registration step: e-mail, first and last name and the country. Continue is enabled
 * once all are given and passes them on; back and close leave the registration.
 */
@Composable
fun RegisterStartContent(
    onBackClick: () -> Unit,
    onRegisterNewAccountClick: (email: String, firstName: String, lastName: String, countryIndex: Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Every field is held with rememberSaveable so partly typed values survive recreation.
    var email by rememberSaveable { mutableStateOf("") }
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    // -1 means no country is chosen yet; it keeps the continue button disabled and makes the
    // country text fall back to its placeholder.
    var countryIndex by rememberSaveable { mutableStateOf(-1) }
    // Plain remember, not saveable, so after recreation the country menu is shown closed again.
    var countriesShown by remember { mutableStateOf(false) }
    // Remembered so the ISO code list is not rebuilt on each recomposition.
    val countries = remember { registerCountries() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.register_back)) }
            TextButton(onClick = onCloseClick) { Text(stringResource(R.string.register_close)) }
        }
        Text(stringResource(R.string.register_title), style = MaterialTheme.typography.h5)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it.trim() },
            label = { Text(stringResource(R.string.login_email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().testTag("register_email"),
        )
        OutlinedTextField(
            value = firstName,
            onValueChange = { firstName = it },
            label = { Text(stringResource(R.string.register_first_name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("register_first_name"),
        )
        OutlinedTextField(
            value = lastName,
            onValueChange = { lastName = it },
            label = { Text(stringResource(R.string.register_last_name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("register_last_name"),
        )
        Box {
            // getOrNull returns null for the initial -1, which shows the placeholder; otherwise
            // the ISO code is shown as its country name in the default locale.
            Text(
                text = countries.getOrNull(countryIndex)?.let { Locale("", it).displayCountry }
                    ?: stringResource(R.string.register_country),
                modifier = Modifier.fillMaxWidth().clickable { countriesShown = true }.padding(vertical = 12.dp)
                    .testTag("register_country"),
            )
            DropdownMenu(expanded = countriesShown, onDismissRequest = { countriesShown = false }) {
                // Menu items follow the list order, so the clicked item's index is exactly the
                // index stored and later passed on; choosing also closes the menu.
                countries.forEachIndexed { index, code ->
                    DropdownMenuItem(onClick = {
                        countryIndex = index
                        countriesShown = false
                    }) { Text(Locale("", code).displayCountry) }
                }
            }
        }
        // Continue needs a non-empty e-mail, non-blank first and last names and a chosen country;
        // the names are passed as typed, including any surrounding spaces.
        Button(
            onClick = { onRegisterNewAccountClick(email, firstName, lastName, countryIndex) },
            enabled = email.isNotEmpty() && firstName.isNotBlank() && lastName.isNotBlank() && countryIndex >= 0,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.register_continue)) }
    }
}
