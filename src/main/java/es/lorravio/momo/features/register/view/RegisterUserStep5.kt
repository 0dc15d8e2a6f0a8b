/*
 * Fifth registration step: activity data. A two-button toggle sets whether the user is
 * self-employed. That choice swaps the activity field between an IAE code and a CNO activity, and
 * adds a RETA receipt upload when self-employed. A checkbox for public responsibility adds a PEP
 * country and position. List fields open the shared picker and read the returned pair from this
 * entry's savedStateHandle. The PDF comes from the system document picker with a persisted read
 * grant. Once the fields required by the current toggles are filled, the next button hands the
 * navigation controller, the context and the login view model to registerAccount.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.login.viewmodel.mock.MockLoginViewModel
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayIntermediate
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor

// Texto del botón "Trabajo por cuenta ajena"
internal val employeeButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Trabajo por cuenta ajena", color = White, textAlign = TextAlign.Center,
        style = typography.bodyLarge.copy(fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    )
}

// Texto del botón "Soy autónomo/a"
internal val selfEmployedButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Soy autónomo/a", color = White, style = typography.bodyLarge.copy(fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    )
}

/**
 * Every field is read from the register view model; loginViewModel is only passed through to
 * registerAccount. The loading flag replaces the whole screen, error modal included, with the
 * spinner.
 */
@SuppressLint("ContextCastToActivity", "StateFlowValueCalledInComposition")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterUserStep5(
    navController: NavHostController,
    registerViewModel: IRegisterViewModel,
    loginViewModel: ILoginViewModel
) {

    // Holds the uri last returned by the document picker, or null after a cancel; the uri that the
    // form and the button check rely on is the one stored in the view model.
    val pdfUri = remember { mutableStateOf<Uri?>(null) }
    // The context is used to reach the content resolver, to derive the file name in the view model
    // and to start the PDF viewer.
    val context = LocalContext.current

    val publicResponsibility by registerViewModel.publicResponsibility.collectAsState()
    val selfEmployed by registerViewModel.selfEmployed.collectAsState()
    val activityCodeIAE by registerViewModel.activityCodeIAE.collectAsState()
    val activityCodeCNO by registerViewModel.activityCodeCNO.collectAsState()
    val incomeLevel by registerViewModel.incomeLevel.collectAsState()
    val documentRETAUri by registerViewModel.documentRETAUri.collectAsState()
    val documentRETAName by registerViewModel.documentRETAName.collectAsState()
    // LiveData observed as a nullable value, hence the == true check when showing the modal.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()
    val countryPEPPosition by registerViewModel.countryPEPPosition.collectAsState()
    val positionPEP by registerViewModel.positionPEP.collectAsState()
    val isLoading by registerViewModel.isLoading.collectAsState()

    // Observar cambios en selectorKey y selectorValue
    val selectorKey = navController.currentBackStackEntry?.savedStateHandle?.get<String>("selectorKey")
    // Both entries stay null until a picker has written them and popped back to this screen.
    val selectorValue = navController.currentBackStackEntry?.savedStateHandle?.get<Pair<String, String>?>("selectorValue")

    // Each returned key selects the field to update. Only these four keys are handled; any other
    // key, or a null pair, leaves the form unchanged.
    if (selectorKey == "incomeLevel") {
        if (selectorValue != null) {
            registerViewModel.updateIncomeLevel(selectorValue)
        }
    } else if (selectorKey == "countryPEPPosition") {
        if (selectorValue != null) {
            registerViewModel.updateCountryPEPPosition(selectorValue)
        }
    } else if (selectorKey == "activityCodeCNO") {
        if (selectorValue != null) {
            registerViewModel.updateActivityCodeCNO(selectorValue)
        }
    } else if (selectorKey == "activityCodeIAE") {
        if (selectorValue != null) {
            registerViewModel.updateActivityCodeIAE(selectorValue)
        }
    }

    // Verificar si el botón debe estar activado
    val isButtonEnabled by remember {
        // Income level is always required, and the rest depends on the toggles. Example: not
        // self-employed and not PEP needs only the income level and CNO codes. Self-employed and
        // PEP needs the income level, the IAE code, a RETA file name, a PEP country code and a
        // non-empty position. With no remember keys it still updates, because each value is a
        // State delegate read inside derivedStateOf.
        derivedStateOf {
            incomeLevel.first.isNotEmpty() &&
                    (if (publicResponsibility) countryPEPPosition.first.isNotEmpty() && positionPEP.isNotEmpty() else true) && // Código PEP solo si es requerido
                    (if (selfEmployed) activityCodeIAE.first.isNotEmpty() && documentRETAName.isNotEmpty() else true) &&  // Código RETA solo si es requerido
                    (if (!selfEmployed) activityCodeCNO.first.isNotEmpty() else true)
        }
    }

    // Launcher para seleccionar el PDF
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        pdfUri.value = uri

        // Obtener permisos persistentes si el URI es válido
        uri?.let {
            // Keeps read access to the document after the picker's temporary grant ends, so the
            // stored uri can be opened later; a cancel returns null and skips this block entirely.
            context.contentResolver.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // Stores the uri first and then asks the view model to refresh the file name using the
            // context; the delete action below follows the same order, with null.
            registerViewModel.updateDocumentRETAUri(uri)
            registerViewModel.updateDocumentRETAName(context)
        }
    }

    // The form and the error modal are composed only when not loading; otherwise the spinner is
    // all that shows.
    if (!isLoading) {

        Scaffold(
            topBar = {
                Toolbars.BackButtonToolbar(
                    title = "",
                    onBackClick = { navController.popBackStack() },
                    containerColor = Color.Transparent,
                    contentColor = Black
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(GrayLight)
                        .padding(paddingValues)
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                ) {
                    // Scrolling part of the form. imePadding keeps focused fields above the
                    // keyboard.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(top = 50.dp)
                            .imePadding(),
                        verticalArrangement = Arrangement.spacedBy(50.dp),
                    ) {

                        Text(
                            "Introduce tus datos de actividad",
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            color = Black,
                            textAlign = TextAlign.Center,
                            style = typography.titleLarge.copy(
                                fontWeight = FontWeight.Medium
                            )
                        )

                        // Two equal-width buttons act as a single choice: the one matching
                        // selfEmployed uses PrimaryColor and the other GrayIntermediate. The
                        // fields of the mode not chosen are hidden and are left out of the button
                        // check.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Button(
                                onClick = {
                                    registerViewModel.updateSelfEmployed(false)
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .heightIn(min = 60.dp), // Aumenta la altura mínima si se necesita más espacio
                                shape = RoundedCornerShape(15.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (!selfEmployed) PrimaryColor else GrayIntermediate
                                ),
                                contentPadding = PaddingValues(
                                    horizontal = 12.dp,
                                    vertical = 10.dp
                                )
                            ) {
                                Text(
                                    text = "No soy autónomo",
                                    style = typography.labelSmall.copy(
                                        fontWeight = FontWeight.Bold
                                    ), // Reduce el tamaño del texto si es necesario
                                    maxLines = 2, // Permite que el texto ocupe dos líneas si es necesario
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Center
                                )
                            }

                            // Sets selfEmployed to true, which shows the IAE field and the RETA
                            // upload below.
                            Button(
                                onClick = {
                                    registerViewModel.updateSelfEmployed(true)
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .heightIn(min = 60.dp), // Aumenta la altura mínima si se necesita más espacio
                                shape = RoundedCornerShape(15.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (selfEmployed) PrimaryColor else GrayIntermediate
                                ),
                                contentPadding = PaddingValues(
                                    horizontal = 8.dp,
                                    vertical = 10.dp
                                )
                            ) {
                                Text(
                                    text = "Soy autónomo",
                                    style = typography.labelSmall.copy(
                                        fontWeight = FontWeight.Bold
                                    ), // Reduce el tamaño del texto si es necesario
                                    maxLines = 2, // Permite que el texto ocupe dos líneas si es necesario
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        Column(
                            verticalArrangement = Arrangement.spacedBy(40.dp),
                        ) {

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(20.dp)
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(10.dp)
                                ) {

                                    // Only one activity field shows at a time: IAE when
                                    // self-employed, CNO otherwise. Each uses its own list and
                                    // field key.
                                    if (selfEmployed) {
                                        CustomSelectTextField(
                                            activityCodeIAE.second,
                                            "Código de actividad (IAE)",
                                            modifier = Modifier.fillMaxWidth(),
                                            {
                                                // Passes the current code, or "x" when none is set,
                                                // as the route's last segment. The field key
                                                // activityCodeIAE is what the selector handling
                                                // above matches on return; the CNO branch mirrors
                                                // this with activityCodeCNO.
                                                val arg =
                                                    if (activityCodeIAE.first.isEmpty()) "x" else activityCodeIAE.first
                                                navController.navigate("select/LK_IAE/activityCodeIAE/$arg")
                                            }
                                        )
                                    }
                                    else {
                                        CustomSelectTextField(
                                            activityCodeCNO.second,
                                            "Actividad profesional",
                                            modifier = Modifier.fillMaxWidth(),
                                            {
                                                val arg =
                                                    if (activityCodeCNO.first.isEmpty()) "x" else activityCodeCNO.first
                                                navController.navigate("select/LK_CNO/activityCodeCNO/$arg")
                                            }
                                        )
                                    }

                                    // Income level shows in both modes and is the one list field
                                    // the button check always requires.
                                    CustomSelectTextField(
                                        incomeLevel.second,
                                        "Nivel de ingresos",
                                        modifier = Modifier.fillMaxWidth(),
                                        {
                                            val arg =
                                                if (incomeLevel.first.isEmpty()) "x" else incomeLevel.first
                                            navController.navigate("select/NIVEL_INGRESOS/incomeLevel/$arg")
                                        }
                                    )

                                    if (selfEmployed) {
                                        // Tapping opens the stored PDF when there is one, and
                                        // otherwise launches the picker limited to
                                        // application/pdf. onDelete clears the uri and refreshes
                                        // the name, and the button check reads that name.
                                        CustomSelectTextField(
                                            documentRETAName,
                                            "Adjuntar último recibo RETA",
                                            onClick = {
                                                if (documentRETAUri != null) {
                                                    // The !! is needed because documentRETAUri is a
                                                    // delegated property, which Kotlin cannot smart-cast
                                                    // after the null check.
                                                    openPdf(context, documentRETAUri!!)
                                                }
                                                else {
                                                    launcher.launch(arrayOf("application/pdf"))
                                                }
                                            },
                                            modifier = Modifier.fillMaxWidth(),
                                            showAction = true,
                                            onDelete = {
                                                registerViewModel.updateDocumentRETAUri(null)
                                                registerViewModel.updateDocumentRETAName(context)
                                            }
                                        )
                                    }
                                }
                            }

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(20.dp),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.Top
                                ) {

                                    Text(
                                        "Soy persona con responsabilidad pública (PEP)",
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(end = 20.dp),
                                        color = Black,
                                        style = typography.bodyMedium.copy(
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                    )
                                    // The checkbox writes straight to the view model through a
                                    // function reference; the PEP fields below appear only while
                                    // it is ticked.
                                    UIElements.CustomCheckbox(
                                        checked = publicResponsibility,
                                        onCheckedChange = registerViewModel::updatePublicResponsibility,
                                        modifier = Modifier
                                            .size(22.dp),
                                    )
                                }

                                if (publicResponsibility) {
                                    CustomSelectTextField(
                                        countryPEPPosition.second,
                                        "País con cargo PEP",
                                        modifier = Modifier.fillMaxWidth(),
                                        {
                                            // The PEP country comes from the same "lk_paises" list
                                            // as the country fields in step 3, under its own field
                                            // key.
                                            val arg = if (countryPEPPosition.first.isEmpty()) "x" else countryPEPPosition.first
                                            navController.navigate("select/lk_paises/countryPEPPosition/$arg")
                                        }
                                    )
                                    // Free-text position; any non-empty text satisfies the button
                                    // check.
                                    UIElements.CustomTextField(
                                        positionPEP,
                                        onValueChange = registerViewModel::updatePositionPEP,
                                        label = "Cargo PEP"
                                    )
                                }

                            }
                        }

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 20.dp)
                        ) {
                            // This screen does not navigate from here. The controller, the context
                            // and the login view model are handed to registerAccount.
                            UIElements.CustomPrimaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    registerViewModel.registerAccount(
                                        navController,
                                        context,
                                        loginViewModel
                                    )
                                },
                                text = "Siguiente",
                                isButtonEnabled
                            )
                        }
                    }
                }
            },
        )

        // Shown on top of the form while the error flag is true; closing and dismissing both call
        // onGenericErrorModalClose.
        BottomModal(
            showModal = showGenericErrorModal == true,
            onDismiss = { registerViewModel.onGenericErrorModalClose() },
            content = {
                GenericErrorModalScreen(
                    title = genericErrorTitle.orEmpty(),
                    message = genericErrorMessage.orEmpty(),
                    iconRes = genericErrorIcon,
                    onCloseClick = { registerViewModel.onGenericErrorModalClose() },
                )
            }
        )
    }
    else {
        FullScreenLoadingView()
    }
}

/**
 * Opens the PDF in an external app through a chooser titled "Abrir con", so the user picks the
 * viewer each time.
 */
fun openPdf(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/pdf")
        // Assigning flags replaces any already set. The read grant lets the chosen viewer open a
        // content uri that it could not read on its own.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
    context.startActivity(Intent.createChooser(intent, "Abrir con"))
}


/**
 * Previews the step with mock register and login view models; apiLevel 31 fixes the platform level
 * used by the preview renderer.
 */
@Preview(showBackground = true, apiLevel = 31)
@Composable
fun RegisterUserStep5Preview() {

    val navController = rememberNavController()
    val viewModel = MockRegisterViewModel()
    val loginViewModel = MockLoginViewModel()

    AppTheme {
        RegisterUserStep5(navController, viewModel, loginViewModel)
    }
}
