/*
 * Renders one collapsible FAQ section as a header row with the section icon, its title and an up
 * or down arrow, and lists the section's questions under it when expanded. Two remembered states
 * drive it. expanded toggles the question list on a click on the outer column. selectedFaqIndex
 * picks at most one question whose answer shows beneath it. Answers are read from
 * expandedFaqDetails at the same position as the question in faqs, so the two lists pair by index.
 */
package es.lorravio.momo.features.faqs.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.faqs.model.FaqSection
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun FaqSectionItem(section: FaqSection) {
    // Starts collapsed; remember keeps the value across recompositions, and animateContentSize on
    // this column animates the height change when it flips.
    var expanded by remember { mutableStateOf(false) }
    // Null means no answer is open. Collapsing the section does not clear it, so reopening shows
    // the same answer again.
    var selectedFaqIndex by remember { mutableStateOf<Int?>(null) }

    Column(
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = 70.dp)
            .animateContentSize().noRippleClickable {
                expanded = !expanded
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(section.faqSectionIcon),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = PrimaryColor
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = section.title,
                style = typography.bodyMedium.copy(
                    color = Black,
                    fontSize = 16.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
                )
            )
            // The weighted spacer takes all leftover width, pushing the arrow to the far right
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            val arrowIcon = if (expanded) R.drawable.ic_flecha_off_up else R.drawable.ic_flecha_off_down

            Icon(
                painter = painterResource(arrowIcon),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = PrimaryColor
            )
        }

        // Questions only fade in and out, while the parent's animateContentSize handles the
        // growing and shrinking height.
        AnimatedVisibility(expanded, enter = fadeIn(), exit = fadeOut()) {
            Column(
                modifier = Modifier.padding(bottom=10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                section.faqs.forEachIndexed { index, faq ->
                    // FAQ question
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = faq,
                        modifier = Modifier.fillMaxWidth().noRippleClickable {
                            // Tapping the open question closes it, and tapping another moves the
                            // selection. For example, with index 2 open, a tap on 2 gives null and
                            // a tap on 0 gives 0.
                            selectedFaqIndex = if (selectedFaqIndex == index) null else index
                        },
                        style = typography.bodyMedium.copy(
                            color = PrimaryColor,
                            fontSize = 16.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
                        )
                    )

                    // Show details for the selected FAQ
                    if (selectedFaqIndex == index && section.expandedFaqDetails.isNotEmpty()) {
                        // If expandedFaqDetails is shorter than faqs, getOrNull yields null and an
                        // empty answer is shown instead of throwing.
                        Text(
                            text = section.expandedFaqDetails.getOrNull(index) ?: "",
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = typography.bodySmall.copy(
                                color = Black,
                                fontSize = 14.sp,
                                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
                            )
                        )
                    }
                }
            }
        }
    }
}
