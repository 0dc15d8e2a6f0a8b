/*
 * Draws the body of an info modal: a close icon pinned to the top-right, a large tinted icon, a
 * title and a description, stacked in a centered column with fixed spacers between them. Callers
 * supply the text and the icon. An empty title or description falls back to built-in default text,
 * so passing nothing still shows content. Closing is left entirely to onCloseClick, so the caller
 * owns dismissing the modal.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * Only onCloseClick is required. Title and description default to empty strings, which signals the
 * code below to use its built-in text, and iconResId defaults to an info drawable.
 */
@Composable
fun CardLimitOnInternetnfoModalScreen(
    title: String = "",
    description: String = "",
    @DrawableRes iconResId: Int = R.drawable.ic_info_off,
    onCloseClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A full-width row arranged to End pushes the close icon to the right edge, while the
        // column centers everything else.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable {
                        onCloseClick()
                    },
                    tint = PrimaryColor
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = "Info Icon",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.height(20.dp))

        val defaultTitle = "Límites de compras\nen internet"
        // isEmpty tests only for zero length, so a title made of spaces, such as " ", is shown as
        // is rather than replaced by the default.
        val displayedTitle = if (title.isEmpty()) defaultTitle else title

        Text(
            text = displayedTitle,
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typography.headlineSmall.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(20.dp))

        val defaultDescription = "Establece el límite de gasto para\ntus compras en comercios\nelectrónicos. Estos importes no\npueden superar los establecidos\nen límites para compras en\ncomercios."
        // Same fallback rule as the title; the explicit newlines in the default text fix its line
        // breaks whatever the available width.
        val displayedDescription = if (description.isEmpty()) defaultDescription else description

        Text(
            text = displayedDescription,
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Preview
@Composable
fun PreviewCardLimitOnInternetnfoModalScreen() {
    // Leaves title at its default and passes an empty description, so both default texts render,
    // with a close action that does nothing.
    CardLimitOnInternetnfoModalScreen(
        description = "",
        onCloseClick = {}
    )
}
