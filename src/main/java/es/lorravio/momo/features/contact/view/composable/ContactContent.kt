/*
 * Customer-support screen of the profile: a Scaffold with a back toolbar titled "Perfil", whose
 * back action calls onClose, and a white body that holds only the heading. A preview renders it
 * inside AppTheme.
 */
package es.lorravio.momo.features.contact.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * The customer support screen of the profile: the "Perfil" back bar and its heading.
 */
@Composable
fun ContactContent(onClose: () -> Unit) {
    // contentColor White becomes the default colour for content in the Scaffold; the toolbar and
    // the heading set their own colours, Black for the heading.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Perfil",
                onBackClick = onClose,
                containerColor = White,
                contentColor = Black
            )
        },
        contentColor = White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(White)
                .padding(20.dp)
        ) {
            // Together with the column's 20 dp padding, this places the heading 40 dp below the
            // toolbar.
            Spacer(modifier = Modifier.height(20.dp))

            // The heading keeps the accent headline style, with its colour and weight replaced
            // through copy.
            Text(
                text = "Atención al cliente",
                style = typographyAccent.headlineSmall.copy(
                    color = Black,
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )
        }
    }
}

/**
 * Renders the screen inside AppTheme with an empty onClose, for the IDE preview only.
 */
@Preview
@Composable
fun ContactContentPreview() {
    AppTheme {
        ContactContent(onClose = {})
    }
}
