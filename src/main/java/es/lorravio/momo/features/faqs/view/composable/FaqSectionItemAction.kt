/*
 * Draws a tappable FAQ section row: the section icon, its title and a trailing arrow icon,
 * vertically centred in a full-width column at least 70 dp tall. A tap goes straight to the
 * section's onClick. The row reads only the title, icon and callback, so faqs, expandedFaqDetails
 * and selectedFaqIndex do not change what it shows.
 */
package es.lorravio.momo.features.faqs.view.composable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.faqs.model.FaqSection
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun FaqSectionItemAction(
    section: FaqSection,
) {
    // noRippleClickable forwards taps without a ripple, and a null onClick makes the tap do
    // nothing; animateContentSize animates any height change above the 70 dp minimum.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 70.dp)
            .animateContentSize()
            .noRippleClickable { section.onClick?.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(section.faqSectionIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PrimaryColor,
            )

            Spacer(Modifier.width(10.dp))

            Text(
                text = section.title,
                style = typography.bodyMedium.copy(
                    color = Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            )

            // Weight 1f takes all leftover width, pushing the trailing icon to the row's end
            // however short the title is.
            Spacer(Modifier.weight(1f))

            // The same fixed drawable appears for every section, and both icons have null content
            // descriptions.
            Icon(
                painter = painterResource(R.drawable.ic_flecha_off),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PrimaryColor,
            )
        }
    }
}
