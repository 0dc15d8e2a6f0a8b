/*
 * Draws a white, shadowed, 180dp wide pill that holds a navigation bar with a single
 * LoginTab.HUELLA item, and previews it under AppTheme. Both the item and the icon button inside
 * it call onTabSelected with LoginTab.HUELLA, so the caller decides what happens. The item is
 * always passed selected = false, and its colors use black for both states with a transparent
 * indicator.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.NoRippleInteractionSource
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

/**
 * NavigationBar with a single item
 */
@Composable
fun BottomLoginBar(
    onTabSelected: (LoginTab) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, followed by shadow, width and background. Shadow and
    // background share the same 40dp rounded shape, so the outline and the fill line up.
    Box(
        modifier = modifier
            .shadow(elevation = 5.dp, shape = RoundedCornerShape(40.dp))
            .width( 180.dp)
            .background(color = White, shape = RoundedCornerShape(40.dp)),
        contentAlignment = Alignment.TopStart
    )
    {
        // A transparent container lets the Box's white rounded background show through. The
        // padding is applied after the 60dp height, so 8dp at the top and 7dp at the bottom leave
        // 45dp for the item.
        NavigationBar(
            modifier = Modifier
                .wrapContentWidth()
                .height( 60.dp)
                .padding(start = 25.dp, top = 8.dp, end = 25.dp, bottom = 7.dp),
            containerColor = Color.Transparent,
            contentColor = Black,
            tonalElevation = 1.dp
        ){NavigationBarItem(
            selected = false,
            onClick = {onTabSelected(LoginTab.HUELLA)},
            icon = {
                IconButton(
                    onClick = { onTabSelected(LoginTab.HUELLA) },
                    modifier = Modifier
                        .height(height =48.dp)
                        .width(width =48.dp)

                ) {
                    // The icon fills the 48dp IconButton. The same text serves as its content
                    // description and as the 4sp label below.
                    Icon(
                        painter = painterResource(R.drawable.huella_inicio),
                        modifier = Modifier.fillMaxSize(),
                        contentDescription = "Inicio sesión con huella",
                    )
                }
            },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Black,
                selectedTextColor = Black,
                indicatorColor = Color.Transparent,
                unselectedIconColor = Black,
                unselectedTextColor = Black
            ),
            label = { Text(text = "Inicio sesión con huella", fontSize = 4.sp )},
            interactionSource = NoRippleInteractionSource
        )
    }
    }
}

/**
 * The preview passes an empty lambda, so a tap has no effect. AppTheme supplies the theme the
 * bar's components are drawn with.
 */
@Preview
@Composable
fun BottomLoginBarPreview() {
    AppTheme {
        BottomLoginBar({})
    }
}
