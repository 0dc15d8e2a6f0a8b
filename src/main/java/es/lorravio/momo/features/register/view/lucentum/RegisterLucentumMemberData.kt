/*
 * A Compose screen that collects a Lucentum member's DNI and submits it for registration. The DNI
 * lives in the view model's documentNumber flow: each keystroke goes through updateDocumentNumber,
 * and the field redraws from the collected value. Submitting sets a local loading flag that shows
 * a shimmer overlay until registerMember calls back; success navigates to "step1", while an error
 * only clears the flag. A bottom modal shows the view model's generic error state and is closed
 * through onGenericErrorModalClose. A preview renders the screen with a mock view model.
 */
package es.lorravio.momo.features.register.view.lucentum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.changepassword.view.composable.DarkBlueBackground
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun RegisterLucentumMemberData(
    navController: NavHostController,
    registerViewModel: IRegisterViewModel
) {
    // This is LiveData, so observeAsState yields null until the first value arrives, which is why
    // the modal's showModal falls back to false.
    val showGenericErrorModal = registerViewModel.showGenericErrorModal.observeAsState()
    // Title, message and icon stay as State holders and are read through .value only where the
    // error modal is built.
    val genericErrorTitle = registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage = registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon = registerViewModel.genericErrorIcon.collectAsState()

    // This delegated read recomposes the screen on every change, so the text field and the
    // button's enabled flag both follow the view model's value.
    val documentNumber by registerViewModel.documentNumber.collectAsState()
    // The loading flag is held only in this composition with remember, not in the view model, so
    // it starts false again whenever the screen is recreated.
    var loadingState by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "",
                onBackClick = { navController.popBackStack() },
                containerColor = Color.Transparent,
                contentColor = White
            )
        }
    ) { innerPadding ->
        val modifier = Modifier
            .fillMaxSize()
            .background(DarkBlueBackground)
            .padding(innerPadding)
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp)
            .verticalScroll(rememberScrollState())
        // The background is applied before the paddings, so the dark colour also fills the area
        // under the transparent toolbar, while the content is inset by the scaffold padding, 20dp
        // at the sides and 10dp at the top.
        Column(modifier = modifier) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                // Title
                Text(
                    text = "¿Cuáles son tus datos de socio Lucentum?",
                    color = White,
                    textAlign = TextAlign.Start,
                    style = typography.titleLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The field is controlled: what it shows comes only from documentNumber, so
                    // typed text appears only after updateDocumentNumber pushes it back into that
                    // flow.
                    UIElements.CustomTextField(
                        value = documentNumber,
                        onValueChange = {
                            registerViewModel.updateDocumentNumber(it)
                        },
                        label = "DNI",
                        textColor = White
                    )
                }
            }

            // The submit button is enabled only while the DNI is non-empty and no request is in
            // flight. It sends the value held
            // at the moment of the click.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {

                // Enviar datos
                UIElements.CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        loadingState = true
                        registerViewModel.registerMember(
                            dni = documentNumber,
                            onComplete = {
                                loadingState = false
                                navController.navigate("step1")
                            },
                            onError = {
                                loadingState = false
                            })
                    },
                    text = "Enviar",
                    enabled = documentNumber.isNotEmpty() && !loadingState,
                    fontColor = White,
                    disableContentColor = White.copy(alpha = 0.6f),
                    disableContainerColor = DarkBlueBackground
                )

            }
        }

        // The overlay is declared after the form column, so it is drawn over it. It is 80% opaque
        // white and covers the whole content area while a request runs.
        if (loadingState) {
            Box(
                modifier = Modifier
                    .background(White.copy(alpha = 0.8f))
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                ShimmerLoading()
            }
        }
        // The modal is declared last, so it sits above both the form and the loading overlay.
        // Dismissing it and pressing its close button both call the same view model method.
        BottomModal(
            showModal = showGenericErrorModal.value ?: false,
            onDismiss = {
                registerViewModel.onGenericErrorModalClose()
            }
        ) {
            // A null title or message becomes an empty string, while the icon is passed through
            // unchanged and may be null.
            GenericErrorModalScreen(
                title = genericErrorTitle.value.orEmpty(),
                message = genericErrorMessage.value.orEmpty(),
                iconRes = genericErrorIcon.value,
                onCloseClick = { registerViewModel.onGenericErrorModalClose() },
            )
        }
    }
}

/**
 * Renders the screen in the light theme with MockRegisterViewModel and a fresh nav controller, so
 * the back and navigate calls have no real destinations.
 */
@Preview(showBackground = true)
@Composable
fun RegisterLucentumMemberDataPreview() {
    val navController = rememberNavController()
    val viewModel: IRegisterViewModel = MockRegisterViewModel()
    AppTheme(darkTheme = false) {
        RegisterLucentumMemberData(navController, viewModel)
    }
}
