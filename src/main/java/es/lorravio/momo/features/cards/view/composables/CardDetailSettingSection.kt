/*
 * Renders a group of setting rows inside one white card with rounded corners. When the title is
 * not empty, a header that carries the optional onClick action comes first, followed by a spacer.
 * Each CardDetailSettingItemInfo is then passed field by field to a CardDetailSettingItem row
 * inside a column, with optional dividers between rows.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.features.cards.model.CardDetailSettingItemInfo
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.White

@Composable
fun CardDetailSettingSection(
    title: String,
    settingsItems: List<CardDetailSettingItemInfo>,
    onClick: (() -> Unit)? = null
) {

    // An empty title skips both the header and its spacer, and onClick is then never used.
    if (title.isNotEmpty()) {
        CardDetailSectionHeader(title = title, onAction = onClick)
        // The spacer has no size of its own, so its 10dp padding above and below gives it 20dp of
        // height.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = White),
    ) {

        Column(Modifier
            .padding(horizontal = 20.dp)
            .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            settingsItems.forEachIndexed { index, settingItem ->

                CardDetailSettingItem(
                    title = settingItem.title,
                    description = settingItem.titleMoreInfo,
                    titleColor = settingItem.titleTextColor,
                    titleStyle = settingItem.titleTextStyle,
                    subtitle = settingItem.subtitle,
                    icon = settingItem.endIcon,
                    iconColor = settingItem.endIconColor,
                    itemType = settingItem.settingItemType,
                    onClick = settingItem.onClick,
                    onValueChange = settingItem.onEditField,
                )

                // Dividers go only between rows. For example, three items get at most two
                // dividers, after index 0 and index 1. The last item never gets one, even if its
                // flag is true.
                if (index < settingsItems.size - 1 && settingItem.showNextDividerDecoration) {
                    HorizontalDivider(color = GrayMedium)
                }

            }

        }

    }

}

@Preview
@Composable
fun CardDetailSettingSectionPreview() {
    AppTheme {
        // With an empty list the loop never runs, so this preview shows the header above an empty
        // padded card.
        CardDetailSettingSection(
            title = "Settings",
            settingsItems = emptyList()
        )
    }
}
