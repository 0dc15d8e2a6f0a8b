/*
 * Draws one settings row with a leading tinted icon, then a title that fills the remaining width,
 * then either a CustomSwitch or an arrow icon at the end. hasSwitch picks the trailing element.
 * Taps on the row go out through onClick, and switch changes go out through onCheckedChange. The
 * preview stacks six rows to show both variants.
 */
package es.lorravio.momo.features.home.view.composables.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.AppTheme
import unnamed.CustomSwitch

/**
 * checked and onCheckedChange matter only when hasSwitch is true; enabled is passed only to the
 * switch, so it does not gate the row's onClick.
 */
@Composable
fun SettingItem(
    iconRes: Int,
    title: String,
    hasSwitch: Boolean,
    checked: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Zero horizontal padding leaves the side insets to the parent, such as the 16dp column
    // padding in SettingSection.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 23.dp, horizontal = 0.dp)
            .noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the title.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the title all the width left after the icon, the spacer and the
        // trailing element, which pushes the trailing element to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = typography.bodyMedium.copy(fontSize = 16.sp),
            color = Black
        )
        // Exactly one trailing element is drawn: the switch with the caller's state, or a fixed
        // arrow drawable.
        if (hasSwitch) {
            CustomSwitch(checked, enabled, onCheckedChange)
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_flecha_off),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PrimaryColor
            )
        }
    }
}

/**
 * Preview inside AppTheme; only the Auto Lock row uses the switch, and it is shown checked.
 */
@Preview(showBackground = true)
@Composable
fun SettingItemPreview() {
    AppTheme {
        Column(Modifier.padding(vertical = 8.dp)) {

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
                iconRes = R.drawable.ic_timer,
                title = "Auto Lock",
                hasSwitch = true,
                checked = true,
                onClick = {},
                onCheckedChange = {}
            )

            SettingItem(
                iconRes = R.drawable.ic_person,
                title = "Assistant",
                hasSwitch = false,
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
    }
}
