/*
 * Shows a stateless warning body that asks the user to confirm a phone change, with no state of
 * its own, so the caller decides what each choice does. The close icon and the "No" button both
 * call onDecline, and the "Si" button calls onConfirm. The Column centres every child horizontally
 * except the top Row, which spans the full width so it can push its icon to the right.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor

@Composable
fun PhoneModificationWarningScreen(
    onDecline: () -> Unit,
    onConfirm: () -> Unit
){
    Column (
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // With fillMaxWidth and Arrangement.End, the close icon sits in the top-right corner
        // instead of being centred by the Column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping this 30dp icon runs onDecline, the same callback as the "No" button, so
            // closing counts as declining.
            Icon(
                painter = painterResource(id = R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(onClick = onDecline),
                tint = PrimaryColor
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_phone_iphone),
            contentDescription = "Importante",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "Importante",
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The embedded line breaks set where the message wraps, and TextAlign.Center centres each
        // resulting line.
        Text(
            text = "Si no completas la verificación de\ntu nuevo teléfono, tu cuenta\nquedará inoperativa.\n¿continuar?",
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Modifier.weight is only available inside this RowScope.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight 1f, so they share the width left after the 10dp spacer
            // equally.
            UIElements.CustomTransparentButton(
                onClick = {onDecline()},
                text = "No",
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.size(10.dp))
            UIElements.CustomTransparentButton(
                onClick = {onConfirm()},
                text = "Si",
                modifier = Modifier.weight(1f)
            )
        }
        // This spacer and the next one stack into a 50dp bottom margin.
        Spacer(modifier = Modifier.height(20.dp))
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * The preview passes no-op callbacks, so the buttons and close icon do nothing in the IDE preview.
 */
@Preview
@Composable
fun PreviewPhoneModificationWarningScreen(){
    PhoneModificationWarningScreen(
        onDecline = {},
        onConfirm = {}
    )
}
