/*
 * Holds the identity check screen and two screens shown at the end of registration. The check
 * screen asks for camera and microphone access once on entry. It then loads the view model's
 * identity url in a web view and passes each url from the web view's third callback to
 * checkIdentityStatus, along with onComplete. Back declines the process, the close icon logs out
 * and then closes, and any error from the view model shows in the bottom modal. The two closing
 * screens are static text under a close toolbar that calls onComplete.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.core.base.view.composable.WebViewWithScrollEndListener
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.GenericButton
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.moderateRegular15Center
import es.lorravio.momo.ui.theme.poppinsRegular18
import es.lorravio.momo.ui.theme.poppinsRegular20
import es.lorravio.momo.ui.theme.White

/**
 * Black close icon with a content description, held as a composable lambda; the toolbar below
 * draws its own close icon inline.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Cerrar", tint = Color.Black)
}

/**
 * The three callbacks leave navigation to the caller. Back calls onDecline, and the close icon
 * calls onClose after logging out. onComplete is never called here directly but is handed to
 * checkIdentityStatus.
 */
@Composable
fun VerifyIdentityProcess(
    onComplete: () -> Unit,
    onDecline: () -> Unit,
    onClose: () -> Unit,
    registerViewModel: IRegisterViewModel
) {

    val context = LocalContext.current

    // Collected as state, so a new url from the view model reaches the web view on the next
    // recomposition.
    val identityUrl by registerViewModel.identityUrl.collectAsState()

    // LiveData observed as a nullable value, hence the == true check when showing the modal.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()

    // The launcher is created during composition and remembered so it survives recompositions. It
    // is only launched from the LaunchedEffect, after composition.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    // Runs once when the screen enters composition, so the request is not repeated on each
    // recomposition. It is launched only if at least one of the two permissions is not granted.
    LaunchedEffect(Unit) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        // any stops at the first permission not granted. When both are already granted, no dialog
        // is shown.
        val anyPermissionMissing = permissions.any {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }

        if (anyPermissionMissing) {
            // Solicitar todos de una vez
            launcher.launch(permissions)
        }
    }

    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // Back goes through onDecline, so the caller decides where a declined check leads.
                Toolbars.BackButtonToolbar(
                    "", { onDecline() },
                    Color.Transparent,
                    Black
                )

                // doLogout runs before onClose, so the view model is told to log out before the
                // caller reacts to the close. Aligned to the end of the same Box, the icon sits
                // over the right side of the back toolbar.
                IconButton(
                    onClick = {
                        registerViewModel.doLogout()
                        onClose()
                    },
                    modifier = Modifier.align(Alignment.CenterEnd),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Cerrar",
                            tint = Black
                        )
                    }
                )

            }

        },
        content = { padding ->
            // Mostramos la pantalla de proceso de identidad
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The first two callbacks are empty. Only a url reported through the third reaches
                // checkIdentityStatus, which also receives onComplete.
                WebViewWithScrollEndListener(
                    identityUrl,
                    { },
                    { },
                    { url -> registerViewModel.checkIdentityStatus(url, onComplete) }
                )

            }
        }
    )


    // Generic error modal
    BottomModal(
        showModal = showGenericErrorModal == true,
        onDismiss = { registerViewModel.onGenericErrorModalClose() }
    ) {

        // Null title and message become empty strings; the close button and dismissing the sheet
        // both call onGenericErrorModalClose.
        GenericErrorModalScreen(
            title = genericErrorTitle.orEmpty(),
            message = genericErrorMessage.orEmpty(),
            iconRes = genericErrorIcon,
            onCloseClick = { registerViewModel.onGenericErrorModalClose() }
        )
    }

}

/**
 * Previews the check screen with the mock view model, empty callbacks and the light theme.
 */
@Preview
@Composable
fun VerifyIdentityProcessPreview() {
    val viewModel = MockRegisterViewModel()
    AppTheme(darkTheme = false) {
        VerifyIdentityProcess(
            onComplete = {},
            onDecline = {},
            onClose = {},
            registerViewModel = viewModel
        )
    }
}

/**
 * Success register screen
 */
@Composable
fun SuccessScreen(
    onComplete: () -> Unit
) {

    // The content ignores the Scaffold padding and applies its own 32 dp on a White background.
    // SpaceBetween pushes the title block to the top and the button to the bottom.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onComplete
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(White)
                    .padding(32.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // TITLE
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The bottom padding is applied inside the 150 dp size, so the picture is
                    // drawn in a shorter area than 150 dp.
                    Image(
                        painter = painterResource(id = R.drawable.ic_large_circle_profile),
                        contentDescription = "",
                        modifier = Modifier
                            .size(150.dp)
                            .padding(bottom = 32.dp),
                        contentScale = ContentScale.Crop
                    )

                    Text(
                        text = "¡Felicidades por hacer realidad el sueño de tener tu propia casa!",
                        style = poppinsRegular20.copy(textAlign = TextAlign.Center)
                    )
                    Text(
                        text = "No olvides descargar Brixa el 5 de mayo para obtener tu tarjeta débito moderna y novedosa.",
                        style = moderateRegular15Center
                    )
                }

                // CHECK STATUS BUTTON
                GenericButton(
                    onClick = { },
                    backgroundColor = Color.Transparent,
                    borderColor = Black,
                    textColor = Black
                ) {
                    Text(
                        text = "Comprobar estado",
                        style = poppinsRegular18
                    )
                }

            }

        }
    )
}

/**
 * Success register screen
 */
@Composable
fun NoMemberSuccessScreen(
    onComplete: () -> Unit
) {

    // Centres its text block vertically, unlike SuccessScreen. Its only action is the close
    // toolbar, which calls onComplete.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onComplete
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // TITLE
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Acepta la invitación por parte de tu posible constructor hipotecario.",
                        style = poppinsRegular20.copy(textAlign = TextAlign.Center)
                    )

                    Text(
                        text = "Este será quien construya tu propiedad, y quien eventualmente estará a cargo de tu cuota mensual.",
                        style = moderateRegular15Center
                    )

                    // An extra 20 dp above and below sets this sentence apart from the ones around
                    // it.
                    Text(
                        modifier = Modifier.padding(vertical = 20.dp),
                        text = "Te informaremos cuando la compañia constructora acepte tu inversión.",
                        style = moderateRegular15Center
                    )
                    Text(
                        text = "Mientras tanto, puedes descargar la app Vantor para hacer tus primeras inversiones en desarrollos inmobiliarios sin necesidad de invertir desde la plusvalia que generan.",
                        style = moderateRegular15Center
                    )
                }

            }

        }
    )

}

/**
 * Previews SuccessScreen under the plain MaterialTheme rather than AppTheme.
 */
@Preview
@Composable
fun SuccessScreenPreview() {
    MaterialTheme {
        SuccessScreen(onComplete = {})
    }

}
