/*
 * Provides composable lambdas for the health details screen: a snackbar host that passes its
 * SnackbarHostState through, a details preview fed one hard-coded state, and a preview of the
 * sound environment update dialog. The previews keep no state and every callback does nothing, so
 * what they show never changes on interaction.
 */
package mpj.ui.screens.health

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.ui.compose.JuniorSnackbarHost

object HealthDetailsScreenSingletons
{
  /**
   * Screen Snackbar component.
   */
  val snackbarContent: @Composable (snackbarHostState: SnackbarHostState) -> Unit =
    @Composable { snackbarHostState: SnackbarHostState -> JuniorSnackbarHost(snackbarHostState = snackbarHostState) }

  /**
   * Details content preview.
   */
  val detailsContent: @Composable () -> Unit =
    @Composable {
      // In the sample state, lastSyncTimestamp is 54,000,000 ms (15 hours) after
      // startDateTimestamp. Worn time is shown unfaded while headset time is faded. The expanded,
      // visible sound section holds four levels summing to 3500, with the badge shown. The app is
      // marked as in the background, with the coach mark not yet seen.
      showHealthDetailsContent(
        details =
          HealthDetailsScreenState(
            isFreshPeriodDisplayed = true,
            currentTimePage = 0,
            startDateTimestamp = 1679866964000,
            healthFeatureEnabled = true,
            isSynchronizing = false,
            lastSyncTimestamp = 1679920964000,
            period = HealthTimePeriod.DAY,
            deviceTimeState =
              DeviceTimeState.Data(
                totalTimeWorn = FadeableTimeUiModel(TimeUiModel(value = 1300), isFaded = false),
                totalTimeHeadset = FadeableTimeUiModel(TimeUiModel(value = 1500), isFaded = true),
              ),
            soundEnvironmentState =
              HealthDetailsScreenState.SoundEnvironmentState(
                isSectionExpanded = true,
                uiState =
                  SoundEnvironmentUiState.DataState(
                    data =
                      SoundEnvironment(
                        quiet = TimeUiModel(value = 500),
                        normal = TimeUiModel(value = 800),
                        noisy = TimeUiModel(value = 1600),
                        loud = TimeUiModel(value = 600),
                        showBadge = true,
                      ),
                  ),
                isSectionVisible = true,
              ),
          ),
        isAppInForeground = false,
        coachMarkSeen = false,
        chooseDate = { },
        onOpenDatePicker = { },
        onSyncConf = { },
        onSetChangeTimeRequestMode = { },
        onSetTimePage = { },
        onSetHealthScreenVisible = { },
        onSetPeriodConfToShow = { },
        onSetHelpToShow = { },
        onSetUsageTimeInfoDialogToShow = { },
        onSetSoundSamplesInfo = { },
        onSetSoundEnvUpdatePromptVisible = { },
      )
    }

  /**
   * Sound environment update dialog preview.
   */
  val detailsLabelContent: @Composable () -> Unit =
    @Composable {
      // The visibility callback does nothing, so closing the dialog in this preview changes
      // nothing.
      showSoundEnvUpdateDialog(onSetSoundEnvUpdatePromptVisible = { })
    }
}
