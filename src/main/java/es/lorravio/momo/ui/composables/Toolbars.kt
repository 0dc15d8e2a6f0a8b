/*
 * Draws the app's top bars as stateless Compose wrappers around Material3 TopAppBar, grouped in
 * one object. Each variant differs only in which slots it fills: the title text or logo, the start
 * navigation icon, and the end action buttons. Callers pass click lambdas that the icon buttons
 * invoke directly, so all navigation or dismissal logic stays with the caller. Every variant feeds
 * containerColor and contentColor both into topAppBarColors and into each Text, Icon and Image
 * tint, so one pair of colors restyles the whole bar.
 */
package es.lorravio.momo.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.White

/**
 * The opt-in sits on the object so every member can call the experimental TopAppBar API without
 * repeating the annotation.
 */
@OptIn(ExperimentalMaterial3Api::class)
object Toolbars {

    @Composable
    fun TitleToolbar(title: String, containerColor: Color = PrimaryColor, contentColor: Color = White) {
        TopAppBar(
            title = { Text(text = title, color = contentColor) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }

    @Composable
    fun BackButtonToolbar(title: String = "", onBackClick: () -> Unit,
                          containerColor: Color = PrimaryColor, contentColor: Color = White) {
        TopAppBar(
            title = { Text(text = title, color = contentColor) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // The AutoMirrored arrow flips in right-to-left layouts, so it keeps pointing
                    // toward the start edge. The icons have no content description.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = contentColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }


    @Composable
    fun SideNavToolbar(onNavClick: () -> Unit, logo: Painter,
                       containerColor: Color = PrimaryColor, contentColor: Color = White) {
        TopAppBar(
            title = { Image(painter = logo, contentDescription = null, colorFilter = ColorFilter.tint(contentColor)) },
            actions = {
                IconButton(onClick = onNavClick) {
                    // The menu button sits in the actions slot, so it appears at the end of the
                    // bar rather than the start.
                    Icon(Icons.Filled.Menu, contentDescription = null, tint = contentColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }

    @Composable
    fun CloseTitleButtonToolbar(title: String = "", textAlign: TextAlign = TextAlign.Center,
                                onCloseClick: () -> Unit, containerColor: Color = PrimaryColor,
                                contentColor: Color = White) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = contentColor,
                    textAlign = textAlign,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            actions = {
                IconButton(onClick = onCloseClick) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = contentColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }

    @Composable
    fun CloseToolbar(onCloseClick: () -> Unit, containerColor: Color = Color.Transparent,
                     contentColor: Color = White) {
        TopAppBar(
            title = {},
            actions = {
                IconButton(onClick = onCloseClick) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = contentColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }


    @Composable
    fun DownloadAndCloseToolbar(onDownloadClick: () -> Unit, onCloseClick: () -> Unit,
                                containerColor: Color = Color.Transparent, contentColor: Color = White) {
        TopAppBar(
            title = {},
            actions = {
                IconButton(onClick = onDownloadClick) {
                    // The downward arrow stands in as the download glyph. Because it comes first
                    // in actions, it sits left of the close button, which stays at the far end.
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = contentColor)
                }
                IconButton(onClick = onCloseClick) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = contentColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }

    @Composable
    fun BackAndCloseButtonToolbar(title: String = "", textAlign: TextAlign = TextAlign.Center,
                                  onBackClick: () -> Unit, onCloseClick: () -> Unit,
                  containerColor: Color = Color.Transparent, contentColor: Color = Black ) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = contentColor,
                    textAlign = textAlign,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // Back and close share the same tint, so both icons follow contentColor
                    // together.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = contentColor)
                }
            },
            actions = {
                IconButton(onClick = onCloseClick) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = contentColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor
            )
        )
    }
}
