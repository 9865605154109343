/*
 * Shows a screen where the user picks a backup question from a string-array resource and types an
 * answer, then passes both to the caller. A scrolling column holds the title, description,
 * question list and answer field. The action button sits below it, outside the scroll area. The
 * selected index, the answer text and the button's enabled flag are all remembered in the outer
 * column. The field's validator is the only code that sets the enabled flag.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R

/**
 * onContinueClick receives the chosen question's text first and the answer second, and
 * actionButtonTitle labels the bottom button.
 */
@Composable
fun CommonParentalControlBackupQuestionScreen(
    actionButtonTitle: String, onBackPressed: () -> Unit, onContinueClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize(), topBar = {
            BackAppBar(stringResource(R.string.backup_question_toolbar_title), backButtonAction = onBackPressed)
        }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .dimenPadding(R.dimen.screen_padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Starts at 0, so if the list callback never fires, continuing submits the first
            // question in the array.
            var selectedIndex by rememberMutableStateOf(0)

            // Stays false until the validator runs on non-blank text, so the button is disabled
            // when the screen first opens.
            var buttonEnable by rememberMutableStateOf(false)

            val items = stringArrayResource(R.array.backup_questions)

            // Both typing and the keyboard Done action write here, so the latest answer is used
            // either way.
            var selectedText by rememberMutableStateOf("")

            // weight(1f) gives this scrolling block the leftover height, which keeps the
            // ActionButton pinned beneath it however long the content grows.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.backup_question_title),
                    modifier = Modifier
                        .padding(top = 13.dp)
                        .padding(horizontal = 34.dp),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = stringResource(R.string.backup_question_description),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 34.dp),
                    style = MaterialTheme.typography.body2.copy(color = AppColors.secondaryText),
                    textAlign = TextAlign.Start
                )
                // The callback stores only the index, and the question text is looked up from
                // items when the button is clicked.
                ExpandableList(
                    items.toList(), 0, {
                        selectedIndex = it
                    }, stringResource(R.string.backup_question_select_label), modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 50.dp)
                )
                // Read during composition so the validator lambda can return it without calling a
                // composable function itself.
                val emptyAnswerError = stringResource(R.string.backup_answer_empty_error)
                AuthTextField(
                    selectedText,
                    stringResource(R.string.backup_answer_hint),
                    Modifier
                        .padding(top = 3.dp), authFormType = AuthFormType.Name, validator = { text ->
                        // A blank answer yields the error message and disables the button
                        val error = emptyAnswerError.takeIf { text.isBlank() }
                        buttonEnable = error == null
                        error
                    }, onTextChanged = {
                        selectedText = it
                    }, imeAction = KeyboardAction.Done, onSubmit = {
                        selectedText = it
                    })
            }
            // The click reads selectedIndex and selectedText as they are at that moment, not as
            // they were when the button was composed.
            ActionButton(
                actionButtonTitle, buttonEnable = buttonEnable,
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 30.dp),
                onclick = {
                    onContinueClick(items[selectedIndex], selectedText)
                },
            )
        }
    }
}

/**
 * The preview shows only an empty AppTheme, without the screen.
 */
@DevicePreviews
@Composable
fun CommonParentalControlBackupQuestionScreenPreview() {
    AppTheme {

    }
}
