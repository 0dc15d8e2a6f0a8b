/*
 * Builds the body of an informational modal as a centered column with a close icon in the
 * top-right corner, an icon, a title, a description and a full-width button, separated by
 * fixed-height spacers. The composable holds no state of its own. Tapping the close icon calls
 * onCloseClick, and tapping the button calls onButtonClick. An empty title or description is
 * replaced by a default Spanish text. The preview passes empty strings so those defaults appear in
 * both light and dark mode.
 */
package es.lorravio.momo.core.base.view.composable

import android.content.res.Configuration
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
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * The icon defaults to the alerts drawable, and buttonText defaults to "Vale", so callers only
 * need to pass the texts and the two callbacks.
 */
@Composable
fun GenericInfoModalScreen(
    title: String,
    description: String,
    @DrawableRes icon: Int = R.drawable.ic_alertas_off,
    onCloseClick: () -> Unit,
    buttonText: String = "Vale",
    onButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row fills the width and arranges its content at the end, which pins the close icon
        // to the right while the outer column centers everything else.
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
            painter = painterResource(id = icon),
            contentDescription = "Error Icon",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title.ifEmpty { "Oh, oh, espera" },
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typographyAccent.headlineSmall.copy(
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = description.ifEmpty { "Algo ha ido mal, inténtalo de nuevo o comunicate con soporte" },
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Arguments are passed by position, so their order must match the parameter order of
        // CustomTransparentButton.
        UIElements.CustomTransparentButton(
            onButtonClick,
            buttonText,
            Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
@Preview(name = "Light Mode")
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    name = "Dark Mode"
)
fun PreviewGenericInfoModalScreen() {
    AppTheme {
        // The trailing empty lambda fills onButtonClick because it is the last parameter.
        GenericInfoModalScreen("", "", onCloseClick = {}) {}
    }
}
