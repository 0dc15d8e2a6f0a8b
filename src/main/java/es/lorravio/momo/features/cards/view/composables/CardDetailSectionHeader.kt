/*
 * Draws a full-width header row for a card detail section. The title fills the remaining width.
 * Only when an action callback is given, a tinted 24dp icon is added that runs the callback on
 * tap, with no ripple. The two previews show the header with and without the action.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun CardDetailSectionHeader(
    title: String,
    onAction: (() -> Unit)? = null,
    @DrawableRes icon: Int = R.drawable.ic_info_off
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight(1f) lets the title take only the space the icon leaves, so a long title wraps
        // instead of pushing the icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = Black,
            style = typography.headlineSmall.copy(fontWeight = FontWeight.Medium),
        )
        // With a null onAction, neither the spacer nor the icon is composed, so the icon argument
        // has no effect.
        if (onAction != null) {
            Spacer(modifier = Modifier.size(4.dp))
            // The icon is aligned to the row's bottom rather than its centre, so beside a
            // multi-line title it sits level with the last line. Its contentDescription is null,
            // so screen readers skip it.
            Icon(
                painter = painterResource(icon),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Bottom)
                    .noRippleClickable { onAction() },
                contentDescription = null,
                tint = PrimaryColor
            )
        }
    }
}

@Preview
@Composable
fun CardDetailSectionHeaderPreview() {
    CardDetailSectionHeader(
        title = "Límites de compras en comercios físicos",
        onAction = {}
    )
}

@Preview
@Composable
fun CardDetailSectionHeaderWithoutActionPreview() {
    CardDetailSectionHeader(
        title = "Section Title Without Action"
    )
}
