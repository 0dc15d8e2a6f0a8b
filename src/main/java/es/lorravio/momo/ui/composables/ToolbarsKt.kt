/*
 * Draws a Material 3 top app bar with a full-width title and one trailing icon button that calls
 * onCloseClick. One elementsColor colours the title text, the bar's title colour and the icon,
 * while containerColor fills the bar background.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.Black

// Only the close action is wired up; onBackClick is accepted but not used.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseButtonToolbar(
    title: String = "",
    textAlign: TextAlign = TextAlign.Center,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    containerColor: Color = Color.Transparent,
    elementsColor: Color = Black
){
    // Leaving navigationIcon empty puts nothing on the leading side. fillMaxWidth on the title
    // gives textAlign the whole slot to align within, so Center centres across the bar. TopAppBar
    // is an experimental Material 3 API, hence the opt-in.
    TopAppBar(
        title = {
            Text(
                text = title,
                Modifier.fillMaxWidth(),
                color = elementsColor,
                textAlign = textAlign,
            )
        },
        navigationIcon = {},
        actions = {
            IconButton(onClick = onCloseClick) {
                // tint = elementsColor recolours the drawable to that single colour, and
                // contentDescription gives screen readers the label "Close".
                Icon(
                    painter = painterResource(R.drawable.ic_cerrar_off),
                    contentDescription = "Close",
                    tint = elementsColor
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = elementsColor
        )
    )
}
