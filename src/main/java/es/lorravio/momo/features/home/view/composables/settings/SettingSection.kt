/*
 * Groups settings rows under a header: SettingSection emits a SectionHeader followed by a white,
 * shadowed Card whose column holds the caller's content. It emits these as two sibling nodes with
 * no wrapper of its own, so the caller's layout decides how they stack, which is why the preview
 * places the sections in a Column.
 */
package es.lorravio.momo.features.home.view.composables.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.AppTheme

@Composable
fun SettingSection(title: String, content: @Composable () -> Unit) {
    SectionHeader(title)
    // Padding is applied before shadow, so the 4dp vertical gap sits outside the shadow; with a
    // positive elevation, shadow also clips the card to 15dp rounded corners by default.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .shadow(
                elevation = 1.dp, shape = RoundedCornerShape(15.dp)
            ),
        colors = CardDefaults.cardColors().copy(containerColor = White),
    ) {
        // This 16dp horizontal padding supplies the side insets that SettingItem rows leave at
        // zero.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // content runs inside this Column, so the items stack vertically in call order.
            content()
        }
    }
}

/**
 * Preview with two sections: Security, which has one switch row, and Preferences, which has only
 * arrow rows.
 */
@Preview(showBackground = true)
@Composable
fun SettingSectionPreview() {
    AppTheme {
        Column {
            SettingSection(title = "Security") {
                SettingItem(
                    iconRes = R.drawable.ic_timer,
                    title = "Auto Lock",
                    hasSwitch = true,
                    checked = true,
                    onClick = {}
                )
                SettingItem(
                    iconRes = R.drawable.ic_pin,
                    title = "Change Pin",
                    hasSwitch = false,
                    onClick = {}
                )
                SettingItem(
                    iconRes = R.drawable.ic_phone_password,
                    title = "Change Pattern",
                    hasSwitch = false,
                    onClick = {}
                )
            }

            SettingSection(title = "Preferences") {
                SettingItem(
                    iconRes = R.drawable.ic_profile,
                    title = "My Info",
                    hasSwitch = false,
                    onClick = {}
                )
                SettingItem(
                    iconRes = R.drawable.ic_lock,
                    title = "Accesibility",
                    hasSwitch = false,
                    onClick = {}
                )
                SettingItem(
                    iconRes = R.drawable.ic_person,
                    title = "Assistant",
                    hasSwitch = false,
                    onClick = {}
                )
            }
        }
    }
}
