/*
 * Renders a stateless confirmation panel that asks the user to verify their phone before a change
 * can be completed. It keeps no state of its own. The caller supplies two callbacks: the close
 * icon in the top row and the "No" button both call onDecline, and only the "Si" button calls
 * onConfirm. The layout is one centered column, stacked top to bottom: close row, phone icon,
 * title, message, button row, then bottom spacing.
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
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun PhoneValidationRequiredScreen(
    onDecline:()->Unit,
    onConfirm:()->Unit
){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row fills the width and arranges its content at the End, so the close icon sits in
        // the top-right corner even though the column centers its other children.
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier=Modifier
                    .size(30.dp)
                    .clickable{
                        onDecline()
                    },
                tint= PrimaryColor
            )
        }
        Spacer(Modifier.height(10.dp))
        Icon(
            painter = painterResource(R.drawable.ic_phone_iphone),
            contentDescription = "Importante",
            modifier=Modifier
                .size(50.dp),
            tint= PrimaryColor
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text="Verificar teléfono",
            color= PrimaryColor,
            textAlign= TextAlign.Center,
            style = typography.headlineSmall.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(20.dp))

        // The line breaks are fixed with \n, so the message always breaks at these points, plus
        // any extra wrapping the layout adds on narrow widths.
        Text(
            text="Para completar el cambio hace\nfalta verificar tu teléfono,\n¿continuamos?",
            color= Black,
            textAlign= TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize=16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(Modifier.height(30.dp))
        Row(
            modifier= Modifier
                .padding(
                    horizontal = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight 1f, so they split the row's space equally after the fixed
            // 10.dp spacer between them is taken out.
            UIElements.CustomTransparentButton(
                onClick = {
                    onDecline()
                },
                text = "No",
                modifier = Modifier
                    .weight(
                        weight = 1f
                    )
            )
            Spacer(
                modifier = Modifier
                    .size(
                        size = 10.dp
                    )
            )
            UIElements.CustomTransparentButton(
                onClick = {
                    onConfirm()
                },
                text = "Si",
                modifier = Modifier
                    .weight(
                        weight = 1f
                    )
            )
        }
        // These two spacers add 50.dp of empty space below the buttons in total (20 + 30).
        Spacer(Modifier.height(20.dp))
        Spacer(Modifier.height(30.dp))
    }
}

@Preview
@Composable
fun PreviewPhoneValidationRequiredScreen(){
    // The preview passes no-op callbacks, so tapping the icon or buttons in the preview does
    // nothing.
    PhoneValidationRequiredScreen(
        onDecline={},
        onConfirm={},
    )
}
