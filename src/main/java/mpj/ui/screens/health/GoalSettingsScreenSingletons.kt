/*
 * Holds composable lambdas as fixed fields: a padded label built from app resources, and previews
 * of the goal section and the full goal settings screen with sample data. Only the settings
 * preview keeps state, so picking a goal there shows the new selection.
 */
package mpj.ui.screens.health

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import mpj.domain.model.UsageTimeGoal
import mpj.ui.AppResources
import mpj.ui.compose.rememberSaveableMutableStateOf

object GoalSettingsScreenSingletons
{
  val labelContent: @Composable () -> Unit =
    @Composable {
      androidx.compose.material.Text(
        text = stringResource(id = AppResources.Strings.goalSettingsLabel),
        modifier =
          Modifier
            .padding(all = dimensionResource(id = AppResources.Dimens.labelPadding)),
        color = Color.a(),
        style = MaterialTheme.typography.j,
      )
    }

  val goalPreviewContent: @Composable () -> Unit =
    @Composable {
      // Inputs are fixed: HOURS_10 is selected and the goal callback ignores the pick, so the
      // selection never changes.
      goalSectionContent(
        selectedGoal = UsageTimeGoal.HOURS_10,
        onSetGoal = { },
        isAppInForeground = true,
      )
    }

  val settingsPreviewContent: @Composable () -> Unit =
    @Composable {
      // The list offers every UsageTimeGoal entry, with HOURS_10 selected at the start.
      var settings: GoalSettingScreenState by rememberSaveableMutableStateOf(
        GoalSettingScreenState(
          goalList = UsageTimeGoal.entries.toList(),
          selectedGoal = UsageTimeGoal.HOURS_10,
        ),
      )

      // onSetGoal replaces the state with a copy that changes only selectedGoal, so goalList stays
      // the same; the navigation, snackbar and sync callbacks do nothing.
      goalSettingContent(
        settings = settings,
        onSetGoal = { goal: UsageTimeGoal -> settings = settings.copy(selectedGoal = goal) },
        onNavigateUp = { },
        onSnackbar = { },
        onSyncConf = { },
      )
    }
}
