/*
 * Shows the splash background cropped to fill the screen with the logo centred on top of it, then
 * calls the completion callback after a fixed wait. The wait runs in an effect tied to the
 * composition, so if the screen leaves the composition before the wait ends, the effect is
 * cancelled and the callback is not called.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import kotlinx.coroutines.delay

/**
 * How long the splash art stays on screen before onSplashComplete is called.
 */
private const val SPLASH_DURATION_MS = 1500L

/**
 * Splash art shown after the system splash. Calls onSplashComplete once, after
 * SPLASH_DURATION_MS.
 */
@Composable
fun SplashScreen(onSplashComplete: () -> Unit) {
    // rememberUpdatedState lets the running effect call whichever callback was passed most
    // recently, so a new lambda from a recomposition does not restart the timer.
    val currentOnSplashComplete by rememberUpdatedState(onSplashComplete)

    // Keyed on Unit, the effect starts on first composition only, and recompositions do not
    // restart the 1500 ms wait.
    LaunchedEffect(Unit) {
        delay(SPLASH_DURATION_MS)
        currentOnSplashComplete()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.splash_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the background, so the 160 dp logo sits on top of it in the centre of the
        // Box.
        Image(
            painter = painterResource(id = R.drawable.splash_logo),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
    }
}
