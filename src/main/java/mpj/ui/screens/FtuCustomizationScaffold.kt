/*
 * Builds a full-screen Material Scaffold whose body is a centred column with a scrollable content
 * area above a fixed bottom section. The caller's top bar goes straight to the Scaffold, and the
 * Scaffold's inner padding is applied to the outer column so the body starts below that bar.
 * Content is laid out inside the inner column, and the bottom slot is drawn after it in the outer
 * column.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun FtuCustomizationScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    bottom: @Composable ColumnScope.() -> Unit,
    backgroundColor: Color = MaterialTheme.colors.background,
    content: @Composable ColumnScope.() -> Unit
) {
    // Callers can pass Color.Unspecified to override the theme background default.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        backgroundColor = backgroundColor,
        topBar = topBar
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scrollable content takes the remaining space above the bottom section
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The lambda runs with the inner column as receiver, so any weight or alignment it
                // uses applies inside the scroll area.
                content.invoke(this)
            }
            // Because the weighted column above claims all remaining height, the bottom section
            // keeps its own size at the foot of the screen and does not scroll with the content.
            bottom()
        }
    }
}
