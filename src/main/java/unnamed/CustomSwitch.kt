/*
 * Draws a stateless toggle switch: a rounded track, grey or primary-coloured, holding a 10.dp
 * white knob. Taps arrive through noRippleClickable and pass the inverted value to
 * onCheckedChange, so the caller must keep the state and feed it back as checked for the knob to
 * move.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.White

@Composable
fun CustomSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (checked: Boolean) -> Unit
) {
    // The track colour and the knob position both test checked && enabled, so a checked but
    // disabled switch draws grey with the knob at the start.
    Box(
        modifier = Modifier.size(
            width = 46.dp, height = 22.dp
        )
            .background(
                color = if (checked && enabled) PrimaryColor else Color(0xFFDDDDDD),
                shape = RoundedCornerShape(100.dp)
            )
            .padding(start = 6.dp, end = 6.dp)
            .noRippleClickable {
                // Taps on a disabled switch return early, so onCheckedChange is never called.
                if (!enabled) return@noRippleClickable
                onCheckedChange(!checked)
            },
        contentAlignment = if (checked && enabled) {
            Alignment.CenterEnd
        } else {
            Alignment.CenterStart
        }
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(color = White, shape = CircleShape)
        )
    }
}

@Preview
@Composable
fun CustomSwitchPreview() {
    AppTheme {
    }
}
