/*
 * Holds a composable lambda that centers a UIElements.CustomSelectorField inside a full-size,
 * padded box painted in PrimaryColor. The field's selection lives in remembered local state, and
 * each option picked is written back to that state, which recomposes the field with it.
 */
package es.lorravio.momo.ui.composables.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.PrimaryColor

internal val lambda_8 =
    @Composable {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(PrimaryColor)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The first entry repeats the label text and is passed as an ordinary option.
            val options = listOf("País", "España", "México", "Argentina")
            // Starts as null, so nothing is selected at first; remember keeps the choice across
            // recompositions.
            var selected by remember{ mutableStateOf<String?>(null) }

            // The callback is the only place that writes selected, so the shown value always comes
            // from this state.
            UIElements.CustomSelectorField(
                label = "País",
                options = options,
                selectedOption = selected,
                onOptionSelected = {
                    selected = it
                }
            )
        }
    }
