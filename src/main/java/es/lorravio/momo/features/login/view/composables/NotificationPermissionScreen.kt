/*
 * Shows a post-login screen that offers to turn on notifications and reports the user's choice
 * through two callbacks. The screen marks the prompt as seen on the view model as soon as it is
 * composed, then waits for a tap. The primary button checks the Android version and the current
 * POST_NOTIFICATIONS grant. It either calls onAccept straight away or hands off to a permission
 * launcher whose result picks between onAccept and onDecline. The text link below calls onDecline
 * directly, and two previews render the screen with a mock view model in light and dark modes.
 */
package es.lorravio.momo.features.login.view.composables

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import es.lorravio.momo.R
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.login.viewmodel.mock.MockLoginViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

/**
 * Asks for notification permission once login is done. onAccept runs when notifications are
 * usable, whether already granted, newly granted or not needing a request. onDecline runs after
 * the system permission request comes back refused, or on "Me lo pienso, quizá más tarde.".
 */
@Composable
fun NotificationPermissionScreen(
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    viewModel: ILoginViewModel
) {

    val context = LocalContext.current
    // The launcher is remembered across recompositions, and its callback maps a true result to
    // onAccept and any false result to onDecline, so closing or refusing the system dialog both
    // end on the decline path.
    val requestNotificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                onAccept()
            } else {
                onDecline()
            }
        }
    )

    Scaffold (
        topBar = {},
        contentColor = White
    ) { innerPadding ->

        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, this effect runs once when the screen enters composition and not on
            // later recompositions, so the seen flag is set when the screen appears, whatever the
            // user then taps.
            viewModel.setSeenNotificationPrompt()
        }
       // Background comes before both paddings, so white fills the whole area, including the
       // scaffold insets, and SpaceBetween pushes the button column to the bottom edge.
       Column(
           modifier = Modifier
               .fillMaxSize()
               .background(White)
               .padding(innerPadding)
               .padding(16.dp),
           verticalArrangement = Arrangement.SpaceBetween,
           horizontalAlignment = Alignment.CenterHorizontally,
       ) {
           // weight(1f) gives this column whatever height the bottom button column leaves over, so
           // the heading, text and image stay centered in the space above the buttons.
           Column (
               modifier = Modifier
                   .fillMaxSize()
                   .weight(1f)
                   .padding(53.dp)
                   .align(Alignment.CenterHorizontally),
               verticalArrangement = Arrangement.Center,
               horizontalAlignment = Alignment.CenterHorizontally
           ) {
               Text(
                   text = "Activar Notificaciones",
                   style = typography.headlineSmall,
                   color = Black,
                   fontWeight = FontWeight.Medium,
                   textAlign = TextAlign.Center,
                   )
               Spacer(Modifier.height(15.dp))
               Text(
                   style = typography.bodyMedium,
                   text = "Para estar al d\u00eda de tus cuentas, nosotros nos encargamos de avisarte.",
                   modifier = Modifier.padding(horizontal = 10.dp),
                   color = Black,
                   fontSize = 16.sp,
                   textAlign = TextAlign.Center,
               )
               Spacer(Modifier.height(30.dp))
               // The image has a null content description, so accessibility services treat it as
               // decorative; the tint recolours the drawable with PrimaryColor.
               Image(
                   painter = painterResource(id = R.drawable.image_milestone),
                   contentDescription = null,
                   modifier = Modifier.size(200.dp),
                   colorFilter = ColorFilter.tint(PrimaryColor)
             )
           }
           Column(
               modifier = Modifier
                   .fillMaxWidth().padding(bottom = 20.dp),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start
               )
           {
               UIElements.CustomPrimaryButton(
                   onClick = {
                       // A runtime request is only needed from Android 13 on
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                           // On Android 13 and later, an existing grant skips the system dialog
                           // and goes straight to onAccept.
                           if (ContextCompat.checkSelfPermission(
                                   context,
                                   Manifest.permission.POST_NOTIFICATIONS
                               ) == PackageManager.PERMISSION_GRANTED
                           ) {
                               onAccept()
                           } else {
                               // The outcome of this request arrives asynchronously in the
                               // launcher callback above, not here.
                               requestNotificationPermissionLauncher.launch(
                                   Manifest.permission.POST_NOTIFICATIONS
                               )
                           }
                       } else {
                           // Older versions go straight to onAccept without checking any
                           // permission.
                           onAccept()
                       }
                   },
                   modifier = Modifier.fillMaxWidth(),
                   text = "Activar"
               )
               Spacer(Modifier.height(20.dp))
               // Tapping anywhere across the full width of this text calls onDecline without ever
               // launching the system permission request.
               Text(
                   style = typography.bodyMedium.copy(color = PrimaryColor),
                   modifier = Modifier
                       .fillMaxWidth()
                       .clickable(onClick = onDecline),
                   text = "Me lo pienso, quiz\u00e1 m\u00e1s tarde.",
                   textAlign = TextAlign.Center,

                   )
           }

        }
    }
}

/**
 * The preview passes no-op callbacks and a MockLoginViewModel, so the screen renders in the tool
 * without a real login flow.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
fun NotificationPermissionScreenPreviewLight() {
    NotificationPermissionScreen(
        onAccept = {},
        onDecline = {},
        viewModel = MockLoginViewModel()
    )
}

/**
 * The night uiMode changes little here, because the screen sets its own White background and Black
 * text instead of theme colours.
 */
@Composable
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun NotificationPermissionScreenPreviewDark() {
    NotificationPermissionScreen(
        onAccept = {},
        onDecline = {},
        viewModel = MockLoginViewModel()
    )
}
