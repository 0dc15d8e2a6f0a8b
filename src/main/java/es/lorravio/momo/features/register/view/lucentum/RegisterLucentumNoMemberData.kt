/*
 * Renders a sign-up screen for people who are not members: a fixed notice, name and email fields,
 * and a send button. The view model holds the field values and the error-modal state, and the
 * screen only reads them back as Compose state. Typing goes through updateName or updateEmail, and
 * each change comes back through the view model's flows to redraw the fields. Pressing send shows
 * a blocking loading overlay and calls registerNoMember. The completion callback navigates to the
 * success route, and the error callback only hides the overlay. A preview renders the screen with
 * MockRegisterViewModel.
 */
package es.lorravio.momo.features.register.view.lucentum

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.input.pointer.pointerInput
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

/**
 * Builds the screen in three layers drawn in order: the Scaffold with the form, then the optional
 * loading overlay, then the error bottom modal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterLucentumNoMemberData(
    navController: NavHostController,
    registerViewModel: IRegisterViewModel,
    onDismiss: () -> Unit
) {

    // showGenericErrorModal is LiveData, so its observed value is nullable until something is
    // posted. The other five values use collectAsState with no initial value, which Compose only
    // offers for StateFlow, so each has a current value from the start.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()
    // The fields show these flow values and not local text, so typed input appears only once the
    // view model has stored it.
    val name by registerViewModel.name.collectAsState()
    val email by registerViewModel.email.collectAsState()

    // The loading flag lives only in this composable. The view model never sees it; only the
    // button's click and its two callbacks change it.
    var loadingState by remember { mutableStateOf(false) }

    // The toolbar has an empty title and a transparent container so the dark background shows
    // through. Back pops the navigation back stack instead of calling onDismiss.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "",
                onBackClick = {
                    navController.popBackStack()
                },
                containerColor = Color.Transparent,
                contentColor = White
            )
        }
    ) { innerPadding ->

        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(DarkBlueBackground)
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
                .padding(top = 10.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Holds the explanatory notice, with its text colour set to White against the dark
            // blue background.
            Column (
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy( 30.dp),
                horizontalAlignment = Alignment.Start
            ){

                Text(
                    text = "En estos momentos no es posible inscribirse sin ser socio, pero déjanos tus datos y sé el primero en recibir la tarjeta para simpatizantes en cuanto esté disponible.",
                    color = White,
                    textAlign = TextAlign.Start,
                    style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
                )
            }

            // Groups the two input fields with 10dp between them.
            Column (
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy( 10.dp),
                horizontalAlignment = Alignment.Start
            ){

                // The new text is handed straight to the view model with no trimming or validation
                // here.
                UIElements.CustomTextField(
                    value = name,
                    onValueChange = { new -> registerViewModel.updateName(new)},
                    label = "Nombre y apellido",
                    textColor = White,
                )

                UIElements.CustomTextField(
                    value = email,
                    onValueChange = { new -> registerViewModel.updateEmail(new) },
                    label = "Email",
                    textColor = White,
                )
            }

            Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy( 20.dp),
                    horizontalAlignment = Alignment.Start
                ){
                // The button is enabled only when both fields are non-empty. For example, name "a"
                // with email "" gives false, so the button is drawn at 60% opacity and cannot be
                // pressed. On click, loadingState is set before the request so the overlay appears
                // at once. Both callbacks reset it, and only onComplete navigates to
                // "LucentumNoMemberSuccess".
                UIElements.CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        loadingState = true
                        registerViewModel.registerNoMember(
                            name = name,
                            email = email,
                            onComplete = {
                                loadingState = false
                                navController.navigate("LucentumNoMemberSuccess")
                            },
                            onError = {
                                loadingState = false

                            }
                        )
                    },
                    text = "Enviar",
                    enabled = name.isNotEmpty() && email.isNotEmpty(),
                    containerColor = White,
                    disableContainerColor = White.copy(alpha = 0.6f),
                    fontColor = DarkBlueBackground,
                )
            }
        }
    }

    // The overlay is declared after the Scaffold, so it is drawn on top of it. The empty
    // detectTapGestures handler takes taps that would otherwise reach the form underneath.
    if (loadingState){
        Box (modifier = Modifier
            .background(White.copy(alpha = 0.8f))
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { } }
                .padding(16.dp)
            ,
            contentAlignment = Alignment.Center,
        ) {
            ShimmerLoading()
        }
    }

    // The modal opens only when the LiveData value is exactly true, so null counts as hidden.
    // Dismissing the sheet and the screen's own close action both call onGenericErrorModalClose.
    BottomModal(
        showModal = showGenericErrorModal == true,
        onDismiss = {
            registerViewModel.onGenericErrorModalClose()
        }
    ){
        // The title and message fall back to empty strings when null. The icon is passed on
        // unchanged. The last three arguments are positional, so their order must match
        // GenericErrorModalScreen's parameters.
        GenericErrorModalScreen(
            title = genericErrorTitle.orEmpty(),
            genericErrorMessage.orEmpty(),
            genericErrorIcon,
            {
                registerViewModel.onGenericErrorModalClose()
            }
        )
    }
}

/**
 * Preview with a fresh NavController, a mock view model and an empty onDismiss, so it can render
 * without a real navigation graph or backend.
 */
@Preview(showBackground = true)
@Composable
fun RegisterLucentumNoMemberDataPreview() {
    // Crear un nuevo NavHostController para la vista previa
    val navController = rememberNavController()

    // Crear un IRegisterViewModel de prueba para la vista previa
    val viewModel: IRegisterViewModel = MockRegisterViewModel()

    // AppTheme wraps the screen so the preview uses the app's theme around it.
    AppTheme {
        RegisterLucentumNoMemberData(
            navController = navController,
            registerViewModel = viewModel,
            onDismiss = {},
        )
    }

}
