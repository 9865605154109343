/*
 * Builds a screen where the user picks a backup question from a resource array and types an
 * answer, then hands both to a caller callback. The Scaffold content holds three pieces of screen
 * state: the selected question index, the answer text and a validity flag. The expandable list
 * writes the index, the answer form writes the text and, through its validator, the flag. The
 * bottom button reads all three: the flag decides whether it is enabled, and a click sends the
 * chosen question string and the answer.
 */
package mpj.ui.compose

import mpj.ui.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import androidx.compose.foundation.background

@DevicePreviews
@Composable
fun CommonParentalControlBackupQuestionScreenPreview() {
    AppTheme {
    }
}

/**
 * The caller supplies the button label and both handlers; onContinueClick receives the question
 * text first and the answer second.
 */
@Composable
fun ParentalControlBackupQuestionScaffold(
    actionButtonTitle: String,
    onBackPressed: () -> Unit,
    onContinueClick: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SmallBlackTopAppBar(
                title = stringResource(id = R.string.backup_question_title),
                onBackIconClick = onBackPressed
            )
        },
        content = { paddingValues ->
            CenteredColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(AppColors.screenBackground)
            ) {
                // Holds an index into options, not the question text, and starts at 0. If the user
                // never opens the list, a click still sends options[0], the first question.
                var state by rememberSaveableMutableStateOf(0)
                // Starts false, so the button stays disabled until validate has run on a non-blank
                // answer.
                var isLengthValid by rememberSaveableMutableStateOf(false)
                val options = stringArrayResource(id = R.array.backup_questions)
                var entryText by rememberSaveableMutableStateOf("")
                // weight(1f) gives the scrolling part the leftover height, which keeps the button
                // below it at the bottom of the column.
                ScrollableCenteredColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(id = R.string.backup_question_header),
                        modifier = Modifier
                            .padding(top = 13.dp)
                            .padding(horizontal = 34.dp),
                        textAlign = TextAlign.Start,
                        style = TextStyles.headline
                    )
                    Text(
                        text = stringResource(id = R.string.backup_question_description),
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 34.dp),
                        textAlign = TextAlign.Start,
                        style = TextStyles.description
                    )
                    // onItemChanged stores the reported index, and the click handler later uses
                    // that index to look up the question in options.
                    mpj.ui.compose.ExpandableList(
                        items = options.toList(),
                        0,
                        onItemChanged = {
                            state = it
                        }, stringResource(id = R.string.backup_question_select_hint),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 50.dp),
                    )
                    // The error text is read here in composable scope because stringResource
                    // cannot be called inside the plain validate lambda.
                    val emptyAnswerError = stringResource(id = R.string.backup_answer_empty_error)
                    mpj.ui.compose.AuthTextForm(
                        text = entryText,
                        hint = stringResource(id = R.string.backup_answer_hint),
                        modifier = Modifier
                            .padding(top = 3.dp),
                        type = AuthFormType.Name,
                        // A blank answer yields the error text; any other answer enables the button
                        validate = { text ->
                            val error = if (text.isBlank()) emptyAnswerError else null
                            isLengthValid = error == null
                            error
                        },
                        onValueChange = {
                            entryText = it
                        },
                        keyboardAction = KeyboardAction.Done,
                        onTextConfirmed = {
                            entryText = it
                        }
                    )
                }
                // Sits outside the scroll area, so it stays visible however long the form content
                // grows.
                ButtonBigSecondary(
                    text = actionButtonTitle,
                    onClick = {
                        onContinueClick(options[state], entryText)
                    },
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 30.dp),
                    enabled = isLengthValid
                )
            }
        }
    )
}
