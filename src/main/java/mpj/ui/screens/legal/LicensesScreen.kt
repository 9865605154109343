/*
 * Shows a scrolling list of third-party library licenses. A fixed header comes first, with a
 * title, a description and the analytics-library links. One row per library follows, read from
 * AboutLibraries metadata. LicensesScreen builds the Libs object in an effect and passes its list
 * to librariesList, which draws each row with LibraryListItem. Tapping a row's license name either
 * puts the bundled license text into screen state, which opens LicenseDialog, or hands the license
 * URL to the caller's onUrlClick; dismissing the dialog clears that state again.
 */
package mpj.ui.screens.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.util.withContext
import mpj.ui.AnalyticsLibraries
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.HtmlText
import mpj.ui.compose.MultiDevicePreview
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.VerticalSpacer

/**
 * One library row: the name, then an optional underlined license name, then a fixed gap. Only the
 * license name is clickable, not the whole row.
 */
@Composable
fun LibraryListItem(
    libraryName: String,
    licenseText: String?,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.defaultMinSize(minHeight = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = libraryName,
            style = MaterialTheme.typography.body2,
        )

        // With no license, the row shows only the library name and offers nothing to tap.
        if (licenseText != null) {
            Text(
                modifier = Modifier.clickable(onClick = onItemClick),
                text = licenseText,
                color = AppColors.Link,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.body2,
            )
        }

        // The spacer sits inside the column, so every row, including the last, ends with the same
        // trailing gap.
        VerticalSpacer(29.dp)
    }
}

@Composable
private fun LicenseDialog(
    text: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Turning off the platform default width lets the dialog stretch across the screen, inset only
    // by the default_spacing padding on the modifier.
    AlertDialog(
        modifier = modifier.padding(dimensionResource(R.dimen.default_spacing)),
        onDismissRequest = onDismiss,
        confirmButton = {
            ButtonSmallPrimaryDark(
                text = stringResource(R.string.license_dialog_confirm),
                onClick = onDismiss,
            )
        },
        text = {
            HtmlText(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                html = text,
                color = Color.Black,
            )
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

@Composable
fun LicensesScreen(
    onUrlClick: (String) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Null until the builder below finishes; meanwhile the list gets an empty list and shows only
    // the header. Libs can't be put in a Bundle, so it is remembered, not saved.
    var libraries by rememberMutableStateOf<Libs?>(null)
    // Text of the open license dialog; null means no dialog is shown. It is kept in saveable
    // state, so an open dialog returns after the screen is recreated.
    var licenseText by rememberSaveableMutableStateOf<String?>(null)

    // The Libs object is built inside this effect, after the first composition, instead of during
    // composition; the screen then recomposes with the filled list.
    LaunchedEffect(libraries) {
        libraries = Libs.Builder()
            .withContext(context)
            .build()
    }

    ThirdLevelScreenScaffold(
        title = stringResource(R.string.licenses_title),
        onNavigationClick = onBackPressed, topBarEnabled = true,
        modifier = modifier,
    ) {
        // The header is a single lazy item, so it scrolls away together with the library rows that
        // follow it.
        item {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.default_spacing))
                    .padding(horizontal = dimensionResource(R.dimen.default_spacing)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.licenses_header),
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
                )

                VerticalSpacer(29.dp)

                Text(
                    text = stringResource(R.string.licenses_description),
                    style = MaterialTheme.typography.body2,
                )

                VerticalSpacer(29.dp)

                AnalyticsLibraries(onUrlClick)
            }
        }
        librariesList(
            onUrlClick = onUrlClick,
            onLicenseText = { licenseText = it },
            libraries = libraries?.libraries ?: emptyList(),
        )
    }

    licenseText?.let { text ->
        LicenseDialog(
            text = text.replace("\n", "<br />"),
            onDismiss = { licenseText = null },
        )
    }

    ScreenNameEffect("licenses")
}

/**
 * The callbacks are crossinline because they are called from the row's click lambda, not directly
 * in this inlined body.
 */
@Suppress("KotlinConstantConditions")
private inline fun LazyListScope.librariesList(
    crossinline onUrlClick: (String) -> Unit,
    crossinline onLicenseText: (String) -> Unit,
    libraries: List<Library>,
) {
    items(libraries.size) {
        val library = libraries[it]
        // Only the first license of each library is shown; a library listing two licenses offers
        // just the first, and one with none gets no link.
        val license = library.licenses.firstOrNull()
        LibraryListItem(
            libraryName = library.name,
            licenseText = license?.name,
            onItemClick = {
                // Prefer the bundled license text; fall back to opening the license URL
                if (!license?.licenseContent.isNullOrBlank()) {
                    // The check above already ensures this value is non-null; requireNotNull only
                    // gives it a non-null type.
                    onLicenseText(requireNotNull(license?.licenseContent))
                } else if (!license?.url.isNullOrBlank()) {
                    onUrlClick(requireNotNull(license?.url))
                }
            },
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.default_spacing)),
        )
    }
}

@MultiDevicePreview
@Composable
private fun LicensesScreenPreview() {
    AppTheme {
        // The preview uses empty callbacks, so links and back navigation do nothing there.
        LicensesScreen(onUrlClick = {}, onBackPressed = {})
    }
}
