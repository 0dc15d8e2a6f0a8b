/*
 * Renders a settings section title as one black headline-small Text with 8dp vertical padding;
 * SettingSection places it above each card.
 */
package es.lorravio.momo.features.home.view.composables.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
fun SectionHeader(title: String) {
    // The font weight comes from BrandOverrides instead of the accent style's own weight.
    Text(
        text = title,
        style = typographyAccent.headlineSmall.copy(
            fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
        ),
        modifier = Modifier.padding(vertical = 8.dp),
        color = Black
    )
}
