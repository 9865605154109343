/*
 * Renders a stateless single-choice screen inside a third-level scaffold: a header and two
 * mutually exclusive options. BluetoothPhoneCallScreen passes the model's enabled and selected
 * values to RadioGroup, which marks option 0 or 1 as selected. Each option is a SelectItem row
 * whose tap reports a fixed index through onValueChanged. Nothing is stored here, so a new choice
 * appears only once the caller supplies an updated model.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources
import mpj.ui.compose.Styles
import mpj.ui.compose.ThemeColors
import mpj.ui.compose.ThirdLevelScreenScaffold

@Composable
fun BluetoothPhoneCallScreen(
	model: BluetoothPhoneCallUiState,
	onBackPressed: () -> Unit,
	onValueChanged: (option: Int) -> Unit,
	modifier: Modifier = Modifier,
) = ThirdLevelScreenScaffold(
		title = stringResource(AppResources.Strings.screenTitle),
		modifier = modifier,
		onBackPressed = onBackPressed,
		actions = {},
) {
	// The whole body, header plus options, is one single item of the scaffold's content.
	item {
		Column(
				modifier = Modifier
						.background(color = Color.White)
						.fillMaxWidth()
						.inset(AppResources.Dimens.screenEdge)
						.padding(bottom = 23.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
		) {
			Text(
					modifier = Modifier.padding(top = 24.dp),
					text = stringResource(AppResources.Strings.header),
					style = MaterialTheme.typography.subtitle2,
					color = ThemeColors.primaryText
			)
			RadioGroup(
					modifier = Modifier
							.fillMaxWidth()
							.padding(top = 16.dp),
					enabled = model.enabled,
					selected = model.selected,
					onValueChanged = onValueChanged
			)
		}
	}
}

@Composable
fun RadioGroup(
		enabled: Boolean,
		selected: Int,
		onValueChanged: (option: Int) -> Unit,
		modifier: Modifier = Modifier
) {
	Column(
			modifier = modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
	) {
		// The Boolean from toggleable is ignored and index 0 is always reported, even when this
		// option is already selected. A selected value other than 0 or 1 leaves both rows
		// unselected.
		SelectItem(
				modifier = Modifier.fillMaxWidth(),
				selected = selected == 0,
				enabled = enabled,
				onValueChange = { onValueChanged(0) }
		) { padding ->
			SelectItemContent(
					modifier = Modifier.padding(padding),
					text = stringResource(AppResources.Strings.optionOne),
					selected = selected == 0,
					enabled = enabled
			)
		}

		Divider(modifier = Modifier.fillMaxWidth(), color = ThemeColors.divider)

		SelectItem(
				modifier = Modifier.fillMaxWidth(),
				selected = selected == 1,
				enabled = enabled,
				onValueChange = { onValueChanged(1) }
		) { padding ->
			SelectItemContent(
					modifier = Modifier.padding(padding),
					text = stringResource(AppResources.Strings.optionTwo),
					selected = selected == 1,
					enabled = enabled
			)
		}
		Divider(modifier = Modifier.fillMaxWidth(), color = ThemeColors.divider)
	}
}

@Composable
fun SelectItem(
		selected: Boolean,
		enabled: Boolean,
		onValueChange: (Boolean) -> Unit,
		modifier: Modifier = Modifier,
		content: @Composable RowScope.(contentPadding: PaddingValues) -> Unit
) {
	// toggleable makes the whole row the tap target with a radio-button role for accessibility.
	// When enabled is false, taps are ignored and onValueChange is not called.
	Row(
			modifier = modifier
					.toggleable(
							value = selected,
							enabled = enabled,
							role = Role.RadioButton,
							onValueChange = onValueChange
					)
					.defaultMinSize(minWidth = 51.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
	) {
		// Only the selected row draws the radio icon, dimmed to half alpha when disabled.
		// Unselected rows draw no icon at all.
		if (selected) {
			Image(
					modifier = Modifier.padding(start = 11.dp),
					painter = painterResource(AppResources.Drawables.radioOn),
					alpha = if (enabled) 1f else 0.5f,
					contentDescription = null)
		}
		// Unselected items get extra start padding in place of the radio icon
		val contentPadding = PaddingValues(start = if (selected) 28.dp else 56.dp)
		// The content lambda must apply this padding itself, as SelectItemContent does. For
		// example, a selected row indents its text 11dp plus the icon width plus 28dp, while an
		// unselected row indents it 56dp.
		content(this@Row, contentPadding)
	}
}

@Composable
fun SelectItemContent(
		text: String,
		selected: Boolean,
		enabled: Boolean,
		modifier: Modifier = Modifier
) {
	// The selected option's label uses body1 and the other uses body2.
	val style = if (selected) MaterialTheme.typography.body1 else MaterialTheme.typography.body2
	// Disabled text uses the same 0.5 alpha as the disabled radio icon, so the label and icon dim
	// together.
	val color = Color.Black.copy(alpha = if (enabled) 1f else 0.5f)
	Text(
			modifier = modifier.fillMaxWidth(),
			text = text,
			style = style,
			color = color
	)
}

@Composable
@Preview
fun BluetoothPhoneCallScreenPreview() =
		Styles {
			// Previews the first option selected and enabled, with callbacks that do nothing.
			BluetoothPhoneCallScreen(
			model = BluetoothPhoneCallUiState(
					selected = 0,
					enabled = true
			),
			onBackPressed = {},
			onValueChanged = {},
			modifier = Modifier
			)
}
