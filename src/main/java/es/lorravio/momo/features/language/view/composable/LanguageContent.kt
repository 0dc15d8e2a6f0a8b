/*
 * Draws a language-choice screen: a white scaffold with a back toolbar, a heading and one
 * selectable row per language. LanguageContent keeps the chosen language as remembered local state
 * and passes each row a selected flag plus a callback that writes it back. LanguageOption only
 * renders that flag as a check icon and reports taps. The selection is never handed to anything
 * outside this composable.
 */
package es.lorravio.momo.features.language.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

@Composable
fun LanguageContent(onBackPressed: () -> Unit) {
    // remember keeps the choice across recompositions, but it starts again at "Castellano"
    // whenever this composable re-enters composition. With that start value, the only row shows
    // ic_check_on.
    var selectedLanguage by remember { mutableStateOf("Castellano") }

    // innerPadding keeps the column below the toolbar. Because background follows that padding and
    // precedes padding(20.dp), the white fill covers the area under the toolbar and the 20dp inset
    // lies inside it.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Perfil",
                containerColor = White,
                onBackClick = onBackPressed,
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
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "Cambiar idioma",
                style = typographyAccent.headlineSmall.copy(
                    color = Black,
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Selection is matched by string, so a new language needs the same literal in title,
            // the comparison and onSelect.
            LanguageOption(
                title = "Castellano",
                selected = selectedLanguage == "Castellano",
                onSelect = { selectedLanguage = "Castellano" }
            )
        }
    }
}

@Composable
fun LanguageOption(
    title: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    // selectable makes the whole 60dp-high row the tap target and reports its selected state to
    // accessibility services.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .selectable(
                selected = selected,
                onClick = { onSelect() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all leftover width, which pushes the icon to the right edge.
        androidx.compose.material3.Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = typography.bodyMedium.copy(
                color = Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )

        // Color.Unspecified leaves the drawable's own colours untinted.
        Icon(
            painter = painterResource(
                id = if (selected) R.drawable.ic_check_on else R.drawable.ic_check_off
            ),
            contentDescription = if (selected) "Checked" else "Unchecked",
            modifier = Modifier.size(22.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * The preview wraps the screen in AppTheme and uses a back action that does nothing.
 */
@Preview
@Composable
fun LanguageContentPreview() {
    AppTheme {
        LanguageContent(onBackPressed = {})
    }
}
