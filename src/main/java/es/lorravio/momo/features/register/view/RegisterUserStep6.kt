/*
 * Shows the email-verification step of registration. It reads the email, a loading flag and
 * generic-error state from an IRegisterViewModel and sends the user's actions back to it. While
 * loading, only a full-screen loader is drawn; otherwise it shows a scaffold with a back toolbar,
 * the explanatory text, two buttons and a bottom modal for generic errors. Navigation to
 * "emailVerified" happens only inside the callback that checkEmailValidation receives. A preview
 * runs the screen with MockRegisterViewModel.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * Each value collected below recomposes the screen when its source emits, so what is drawn follows
 * the view model's current state rather than a snapshot taken on entry.
 */
@Composable
fun RegisterUserStep6(
    navController: NavHostController,
    registerViewModel: IRegisterViewModel
) {

    val email by registerViewModel.email.collectAsState()
    val isLoading by registerViewModel.isLoading.collectAsState()
    // This is observed from LiveData, unlike the other values, which are collected from flows, and
    // it is null until the LiveData holds a value; that is why the modal test further down
    // compares with == true instead of using the value directly.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()

    // The loading branch replaces both the scaffold and the error modal, so an error flagged while
    // loading stays hidden until isLoading turns false.
    if (isLoading) {
        FullScreenLoadingView()
    } else {
        // The toolbar's back action pops one entry off the navigation stack. Inside, the content
        // column's weight(1f) takes all the leftover height, which pushes the button column to the
        // bottom of the screen.
        Scaffold(
            topBar = {
                Toolbars.BackButtonToolbar(
                    title = "",
                    onBackClick = {
                        navController.popBackStack()
                    },
                    containerColor = Color.Transparent,
                    contentColor = Black
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(GrayLight)
                        .padding(innerPadding)
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Content
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The parent column aligns to the start, so the icon and both texts each
                        // center themselves with their own align modifier.
                        Icon(
                            painter = painterResource(R.drawable.ic_email_off),
                            contentDescription = "Activate card",
                            modifier = Modifier
                                .size(80.dp)
                                .align(Alignment.CenterHorizontally),
                            tint = PrimaryColor
                        )

                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            text = "Verificación email",
                            style = typography.titleLarge.copy(
                                fontWeight = FontWeight.Medium,
                            ),
                        )

                        // The collected email is inserted directly into the sentence, so the text
                        // updates whenever the view model's email emits a new value.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 60.dp),
                            text = "Hemos enviado a $email un enlace, es necesario que pulses en el enlace para poder completar la verificación.",
                            style = typography.bodyMedium.copy(
                                color = Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            ),
                        )
                    }

                    // Bottom buttons
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        UIElements.CustomTransparentButton(
                            {
                                // No result is read here; any loading or error that the resend
                                // causes reaches this screen through the state collected above.
                                registerViewModel.reSendEmail()
                            },
                            "Reenviar Email",
                            Modifier.fillMaxWidth()
                        )

                        // The screen only moves on if checkEmailValidation calls the lambda it is
                        // given; otherwise it stays on this screen and any error is shown through
                        // the shared error state.
                        UIElements.CustomPrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                registerViewModel.checkEmailValidation {
                                    navController.navigate("emailVerified") {
                                        // With inclusive = true, popping up to the graph's start
                                        // destination also removes that destination, so Back from
                                        // "emailVerified" cannot return to any registration step.
                                        popUpTo(navController.graph.startDestinationId) {
                                            inclusive = true
                                        }
                                        // This stops a second "emailVerified" entry from being
                                        // stacked if the callback runs again while that screen is
                                        // already on top.
                                        launchSingleTop = true
                                    }
                                }
                            },
                            text = "Ya lo he validado",
                        )
                    }
                }
            },
        )

        // MODALS
        BottomModal(
            showModal = showGenericErrorModal == true,
            onDismiss = { registerViewModel.onGenericErrorModalClose() }
        ) {
            // A null title or message is shown as empty text, while the icon is passed through
            // unchanged. Both the dismiss gesture and the close button call
            // onGenericErrorModalClose, so they have the same effect.
            GenericErrorModalScreen(
                title = genericErrorTitle.orEmpty(),
                message = genericErrorMessage.orEmpty(),
                iconRes = genericErrorIcon,
                onCloseClick = { registerViewModel.onGenericErrorModalClose() }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RegisterUserStep6Preview() {
    val navController = rememberNavController() // Create a NavController for preview
    // Whether the preview shows the loader or the form depends on the isLoading value that
    // MockRegisterViewModel exposes.
    val viewModel: IRegisterViewModel = MockRegisterViewModel()

    AppTheme {
        RegisterUserStep6(navController, viewModel) // Preview the screen
    }
}
