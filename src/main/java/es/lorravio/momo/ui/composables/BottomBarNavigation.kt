/*
 * Draws a rounded, shadowed white bottom bar with three navigation items and reports taps through
 * a callback, keeping no state of its own. The caller owns the selected HomeTab and must pass the
 * new value back in for the highlight to move. Each item works out its selected flag, its on or
 * off drawable and its tint by comparing its own tab with selectedTab. The preview wraps the bar
 * in AppTheme with a fixed tab and a no-op callback.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.NoRippleInteractionSource
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.White

/**
 * Tapping an item only calls onTabSelected with that item's HomeTab, so nothing changes on screen
 * until the caller recomposes with a new selectedTab. When selectedTab is ALERTAS, none of the
 * three items counts as selected, so all of them show their off drawables tinted Black. The
 * modifier parameter is applied only to the outer Box.
 */
@Composable
fun BottomNavigationBar(
    selectedTab: HomeTab,
    onTabSelected: (HomeTab) -> Unit,
    modifier: Modifier = Modifier,
    ) {


    // The shadow and the white background use the same 40 dp rounded shape, so the shadow follows
    // the fill's corners rather than a plain rectangle.
    Box(
        modifier = modifier
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(40.dp),
            )
            .fillMaxWidth()
            .background(
                color = White,
                shape = RoundedCornerShape(40.dp)),
        contentAlignment = Alignment.TopStart,
        ) {
        // The bar is transparent with zero tonal elevation, so the Box's white rounded fill and
        // shadow show through. The 60 dp height includes the padding, which leaves 60 - 8 - 7 = 45
        // dp of vertical space for the items.
        NavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(start = 29.dp, top = 8.dp, end = 25.dp, bottom = 7.dp),
            containerColor = Color.Transparent,
            contentColor = Black,

            tonalElevation = 0.dp


        ) {
            // The icon is given an explicit tint and a different drawable for each state. Because
            // of that explicit tint, the selected and unselected icon colors in
            // NavigationBarItemDefaults are not the colors the icon draws with, so only the text
            // colors there affect the label. The indicator is transparent, so selection shows only
            // through the icon and label colors.
            NavigationBarItem(
                selected = selectedTab == HomeTab.INICIO,
                onClick = { onTabSelected(HomeTab.INICIO) },
                icon = {
                    Icon(
                        painter = painterResource(
                            if (selectedTab == HomeTab.INICIO) R.drawable.ic_inicio_on else R.drawable.ic_inicio_off
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = if(selectedTab == HomeTab.INICIO) PrimaryColor else Black
                    )
                },
                label = { Text(stringResource(R.string.inicio)) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = PrimaryColor,
                    selectedTextColor = PrimaryColor,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = Black,
                    unselectedTextColor = Black
                    ),
                interactionSource = NoRippleInteractionSource
                )


            // This item follows the same structure as the INICIO item but is keyed on OPERAR. Any
            // change to sizes or colors has to be repeated in all three items.
            NavigationBarItem(
                selected = selectedTab == HomeTab.OPERAR,
                onClick = { onTabSelected(HomeTab.OPERAR) },
                icon = {
                    Icon(
                        painter = painterResource(
                            if (selectedTab == HomeTab.OPERAR) R.drawable.ic_operar_on else R.drawable.ic_op_operar_off
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = if(selectedTab == HomeTab.OPERAR) PrimaryColor else Black
                    )
                },
                label = { Text(stringResource(R.string.operar)) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = PrimaryColor,
                    selectedTextColor = PrimaryColor,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = Black,
                    unselectedTextColor = Black
                    ),
                interactionSource = NoRippleInteractionSource
                )



            // This is the last item, keyed on PERFIL. No item here passes ALERTAS to
            // onTabSelected.
            NavigationBarItem(
                selected = selectedTab == HomeTab.PERFIL,
                onClick = { onTabSelected(HomeTab.PERFIL) },
                icon = {
                    Icon(
                        painter = painterResource(
                            if (selectedTab == HomeTab.PERFIL) R.drawable.ic_perfil_on else R.drawable.ic_perfil_off
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = if(selectedTab == HomeTab.PERFIL) PrimaryColor else Black
                    )
                },
                label = { Text(stringResource(R.string.perfil)) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = PrimaryColor,
                    selectedTextColor = PrimaryColor,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = Black,
                    unselectedTextColor = Black
                    ),
                interactionSource = NoRippleInteractionSource
                )


            }
        }




    }

/**
 * Renders the bar with INICIO selected and a callback that ignores taps.
 */
@Preview(showBackground = true)
@Composable
fun BottomNavigationBarPreview() {
   AppTheme {
       BottomNavigationBar(
           selectedTab = HomeTab.INICIO,
           onTabSelected = {},
       )
   }
}
