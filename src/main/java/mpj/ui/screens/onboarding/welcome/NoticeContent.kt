/*
 * Builds the consent block of the privacy notice: a divider, a checkbox with its consent label,
 * and a continue button. The checkbox and the button read the same MutableState. Ticking the box
 * therefore recomposes both, and the button can call onContinue only while the box is ticked.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.HorizontalSpacer
import mpj.ui.compose.MyCheckbox
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.AppColors
import mpj.ui.compose.MyDivider
import mpj.ui.compose.VerticalSpacer

/**
 * checked is passed in rather than remembered here, so its value lives wherever the caller holds
 * it; this class only reads and flips it.
 */
class NoticeContent(
    private val onContinue: () -> Unit,
    private val checked: MutableState<Boolean>,
) {
    @Composable
    fun composeNoticeContent() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            MyDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.content_padding))
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.content_padding))
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The toggle negates the stored value and ignores the argument onCheckedChange
                // receives, so each tap flips false to true or true to false.
                MyCheckbox(
                    checked = checked.value,
                    onCheckedChange = { checked.value = !checked.value }
                )
                HorizontalSpacer(width = 8.dp)
                Text(
                    text = stringResource(R.string.privacy_notice_consent),
                    style = MaterialTheme.typography.body2.copy(color = AppColors.PrimaryFaded)
                )
            }
            // enabled follows checked.value, so onContinue cannot fire until consent is given, and
            // unticking disables the button again.
            ButtonBigPrimaryDark(
                text = stringResource(R.string.privacy_notice_continue),
                onClick = onContinue,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.content_padding))
                    .padding(top = dimensionResource(R.dimen.content_padding), bottom = 30.dp),
                enabled = checked.value
            )
        }
    }
}
