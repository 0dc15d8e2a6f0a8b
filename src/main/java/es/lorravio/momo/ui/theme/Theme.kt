/*
 * Picks a dark or light Material 3 color scheme, which follows the system setting unless darkTheme
 * is passed. It wraps the content in MaterialTheme with the app's typography and Shapes, then in a
 * Surface painted with the scheme's background. Only primary, secondary and background are set, so
 * every other color role keeps the defaults from darkColorScheme or lightColorScheme.
 */
package es.lorravio.momo.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val DarkColorScheme = darkColorScheme(
    primary = PrimaryColor,
    secondary = SecondaryColor,
    background = Black
)

private val LightColorScheme = lightColorScheme(
    primary = PrimaryColor,
    secondary = SecondaryColor,
    background = White
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        shapes = Shapes,
    ) {
        // fillMaxSize makes the background cover all the available space, not just the bounds of
        // the content.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme.background),
            content = { content() }
        )
    }
}
