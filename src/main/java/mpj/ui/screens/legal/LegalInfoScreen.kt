/*
 * Builds the legal information screen as a white column of one-line entries, each forwarding its
 * tap to a callback the caller supplies. The model is created through a factory built from the
 * current Context unless the caller passes one. Its UI state reaches the content through the
 * Screen lambda, and the usage-time entry appears only when that state reports the health feature
 * as supported. A preview renders the screen with callbacks that do nothing.
 */
package mpj.ui.screens.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.AnalyticsListItem
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ListItemOneLineStandard
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideLegalInfoFactory
import app.ui.screens.legalinfo.LegalInfoViewModel

/**
 * The screen itself does no navigation; each callback is only invoked on a tap. Because the
 * default model is resolved during composition with LocalContext.current, callers may pass their
 * own model instead.
 */
@Composable
fun LegalInfoScreen(
    onPrivacyNoticeClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onFdaAgreementClick: () -> Unit,
    onAnalyticsClick: () -> Unit,
    onUsageTimeDataTrackingClick: () -> Unit,
    onAboutClick: () -> Unit,
    onLicensesClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: LegalInfoViewModel = viewModel(
        factory = LegalInfoViewModel.provideLegalInfoFactory(LocalContext.current),
    ),
) {
    NamedScreen("legal_info") {
        Screen(model) { uiState ->
            ThirdLevelScreenScaffold(
                title = stringResource(R.string.legal_info),
                modifier = modifier,
            ) {
                // All entries are inside one item block, so they are laid out together as a single
                // unit rather than as separate items.
                item {
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ListItemOneLineStandard(
                            stringResource(R.string.privacy_notice),
                            onClick = onPrivacyNoticeClick,
                        )
                        // A Divider sits between each pair of entries, with none before the first
                        // entry or after the last.
                        Divider()
                        ListItemOneLineStandard(
                            stringResource(R.string.terms_and_conditions),
                            onClick = onTermsAndConditionsClick,
                        )
                        AnalyticsListItem(onAnalyticsClick)
                        // The Divider is inside the condition. When the feature is unsupported,
                        // the entry and its separator are both left out, so two lines never appear
                        // back to back.
                        if (uiState.healthFeatureSupported) {
                            Divider()
                            ListItemOneLineStandard(
                                stringResource(R.string.usage_time_data_tracking),
                                onClick = onUsageTimeDataTrackingClick,
                            )
                        }
                        Divider()
                        ListItemOneLineStandard(
                            stringResource(R.string.about),
                            onClick = onAboutClick,
                        )
                        Divider()
                        ListItemOneLineStandard(
                            stringResource(R.string.fda_agreement),
                            onClick = onFdaAgreementClick,
                        )
                        Divider()
                        ListItemOneLineStandard(
                            stringResource(R.string.licenses),
                            onClick = onLicensesClick,
                        )
                    }
                }
            }
        }
    }
}

@DevicePreviews
@Composable
private fun LegalInfoScreenPreview() {
    AppTheme {
        // Callbacks are passed by position in declaration order: privacy, terms, FDA, analytics,
        // usage time, about, licenses. The model falls back to the default factory.
        LegalInfoScreen({}, {}, {}, {}, {}, {}, {}, Modifier)
    }
}
