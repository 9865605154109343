/*
 * Holds one shared composable lambda that shows two JuniorSlider controls stacked in a full-width,
 * vertically centred Column. Each slider reads its position from its own state variable, and its
 * onValueChange callback writes the new value back, so a change recomposes that slider with the
 * updated value.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import mpj.ui.compose.rememberSaveableMutableStateOf

/**
 *  ComposableSingletons
 *
 *  Lambdas for params of composable function can be stored in static fields,
 *  if they don't use changing data from parent functions
 */
object ComposableSingletonsJuniorSlider {
    /**
     * The two values start at 0 and 3, inside the 0..10 and 0..5 ranges passed below. The lambda
     * reads nothing from an enclosing function, which is what lets it sit in this object.
     */
    val lambda: @Composable () -> Unit = {
        var firstSliderValue by rememberSaveableMutableStateOf(0)
        var secondSliderValue by rememberSaveableMutableStateOf(3)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {

            // Stores the callback argument's value property, not the argument itself, as the new
            // state.
            JuniorSlider(
                value = firstSliderValue,
                valueRange = 0..10,
                true,
                onValueChange = { firstSliderValue = it.value },
                {},
            )

            JuniorSlider(
                value = secondSliderValue,
                valueRange = 0..5,
                false,
                onValueChange = { secondSliderValue = it.value },
                {},
            )
        }

    }
}
