/*
 * Renders a logout confirmation prompt. The close icon and the Cancel button both call the
 * caller's onDismiss, while the Exit button calls doLogout on the supplied home view model. The
 * screen holds no state of its own, so everything it does goes through those two callbacks.
 */
package es.lorravio.momo.features.home.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.features.home.viewmodel.mock.MockHomeViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun DoLogoutPromptScreen(
    onDismiss: () -> Unit,
    viewModel: IHomeViewModel
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The full-width row is arranged to End, so the close icon sits alone at the right edge.
        // Its click goes through noRippleClickable, which gives it no ripple.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable { onDismiss() },
                tint = PrimaryColor
            )
        }

        Spacer(Modifier.height(10.dp))

        Icon(
            painter = painterResource(R.drawable.ic_logout_off),
            contentDescription = "Salir",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(Modifier.height(20.dp))

        // The font weight comes from BrandOverrides instead of the headline style, so it matches
        // the weight set for account balances. The line break splits the message into two centered
        // lines.
        Text(
            text = "Vas a cerrar sesión.\n¿Estás seguro?",
            style = typographyAccent.headlineSmall.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
            ),
            color = PrimaryColor,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(30.dp))

        // Both buttons take weight 1f, so they split the width left after the 10 dp spacer
        // equally. Because of that, the End arrangement has no visible effect.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            UIElements.CustomTransparentButton(
                modifier = Modifier.weight(1f),
                onClick = { onDismiss() },
                text = "Cancelar"
            )

            Spacer(Modifier.width(10.dp))

            // Only this button triggers logout, and it does not call onDismiss afterwards.
            UIElements.CustomPrimaryButton(
                text = "Salir",
                modifier = Modifier.weight(1f),
                onClick = { viewModel.doLogout() }
            )
        }

        Spacer(Modifier.height(30.dp))
    }
}

@Preview()
@Composable
fun DoLogoutPromptScreenPreview() {
    AppTheme {
        // For the preview, the dismiss lambda is empty and a mock view model stands in, so tapping
        // these buttons does not close the prompt.
        DoLogoutPromptScreen(
            {},
            MockHomeViewModel()
        )
    }
}
