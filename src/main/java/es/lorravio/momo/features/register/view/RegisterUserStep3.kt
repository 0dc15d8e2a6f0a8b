/*
 * Third registration step: collects name, surnames, birth date, nationality, country of residence,
 * document type, issuing country and document number, all held in the register view model. Text
 * fields write straight to the view model. List fields navigate to the picker with a route that
 * names the list, the field key and the current code. The picked pair comes back through this
 * entry's savedStateHandle, where the field key selects the update call. The birth date comes from
 * a dialog whose millis are formatted in UTC. The next button stays disabled until every field is
 * filled. It then asks the view model to check the document and, on success, moves to step4.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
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
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * OK label typed as a RowScope lambda so it fits a button's content slot.
 */
internal val okButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "OK")
}
/**
 * Cancel label with the same RowScope shape, for a dismiss button slot.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}

/**
 * Colour scheme applied only around the date picker dialog. PrimaryColor is used for accents,
 * GrayLight for surfaces and for content on primary, and GrayDark for content on surfaces.
 */
val customLightColorScheme = lightColorScheme(
    primary = PrimaryColor,
    onPrimary = GrayLight,
    surface = GrayLight,
    onSurface = GrayDark
)

/**
 * The error modal is composed after the loading branch, so it can appear whether the form or the
 * spinner is showing.
 */
@Composable
fun RegisterUserStep3(
    navController: NavHostController,
    registerViewModel: IRegisterViewModel
) {
    // The error flag is LiveData observed as a nullable value, hence the == true check on the
    // modal below; the title, message and icon are StateFlows.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()

    val name by registerViewModel.name.collectAsState()
    val surname by registerViewModel.surname.collectAsState()

    val birthDate by registerViewModel.birthDate.collectAsState()

    val nationality by registerViewModel.nationality.collectAsState()

    val residenceCountry by registerViewModel.residenceCountry.collectAsState()

    val officialDocument by registerViewModel.officialDocument.collectAsState()

    val expeditionCountry by registerViewModel.expeditionCountry.collectAsState()

    val documentNumber by registerViewModel.documentNumber.collectAsState()

    // PARA LEER UN VALOR CUANDO ES DEVUELTO
    val selectorKey = navController.currentBackStackEntry?.savedStateHandle?.get<String>("selectorKey")

    // Both entries are written by the picker just before it pops back to this entry; until a
    // picker has returned, both are null.
    val selectorValue = navController.currentBackStackEntry?.savedStateHandle?.get<Pair<String,String>>("selectorValue")

    if (selectorKey != null){

        // The key is the elementKey sent in the navigation route, so each returned pair goes to
        // its own field. Any other key, or a null pair, changes nothing.
        when(selectorKey){
            "nationality" -> {
                if (selectorValue != null) registerViewModel.updateNationality(selectorValue)
            }
            "residenceCountry" -> {
                if (selectorValue != null) registerViewModel.updateResidenceCountry(selectorValue)
            }
            "officialDocument" -> {
                if (selectorValue != null) registerViewModel.updateOfficialDocument(selectorValue)
            }
            "expeditionCountry" -> {
                if (selectorValue != null) registerViewModel.updateExpeditionCountry(selectorValue)
            }
        }

    }

    // Built once, with no remember keys. It still updates because each field is a State delegate
    // read inside derivedStateOf. A pair field counts as filled when its code (first) is
    // non-empty, whatever its label holds.
    val isButtonEnabled by remember {
        derivedStateOf {
            documentNumber.isNotEmpty() &&
            name.isNotEmpty() && surname.isNotEmpty() && birthDate.isNotEmpty() &&
                    residenceCountry.first.isNotEmpty() && officialDocument.first.isNotEmpty() &&
                    expeditionCountry.first.isNotEmpty() && documentNumber.isNotEmpty() && nationality.first.isNotEmpty()
        }
    }

    // Controls the birth date dialog. Tapping the date field sets it, and both confirming and
    // dismissing clear it.
    var isVisible by remember { mutableStateOf(false)}

    val isLoading by registerViewModel.isLoading.collectAsState()

    // Only a value of true hides the form behind the full-screen spinner.
    if(isLoading == true){

        FullScreenLoadingView()

    } else {

        Scaffold(
            topBar = {

                Toolbars.BackButtonToolbar(
                    title = "",
                    onBackClick = { navController.popBackStack() },
                    containerColor = Color.Transparent,
                    contentColor = Black
                )

            }
        ) { innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(innerPadding)
                    .padding(horizontal = 20.dp)
            ) {

                // Scrolls the title and the fields. imePadding keeps the focused field above the
                // keyboard, while the button column stays outside the scroll.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(top = 50.dp)
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(50.dp)
                ){

                    Text(
                        text = "Introduce tus datos personales",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = Black,
                        textAlign = TextAlign.Center,
                        style = typography.titleLarge.copy(
                            fontWeight = FontWeight.Medium
                        )
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(50.dp)
                    ){

                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                            UIElements.CustomTextField(
                                value = name,
                                label = "Nombre",
                                onValueChange = { registerViewModel.updateName(it) }
                            )

                            UIElements.CustomTextField(
                                value = surname,
                                label = "Apellidos",
                                onValueChange = { registerViewModel.updateSurname(it) }
                            )

                            // Shows the formatted date string held in the view model; tapping it
                            // only opens the dialog by setting isVisible.
                            CustomSelectTextField(
                                value = birthDate,
                                placeholder = "Fecha de nacimiento",
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = { isVisible = true },
                                showCalendarIcon = true
                            )

                            if (isVisible){
                                // selectedDate is null when the user confirms without picking a
                                // day. The fallback is the current instant 18 years back, shifted
                                // by the zone offset so that UTC formatting yields the local
                                // calendar date. Example: at 01:00 local time in a UTC+2 zone, the
                                // instant is 23:00 UTC on the previous day; adding two hours gives
                                // 01:00 UTC on the same day, so the string shows the local date.
                                DatePickerModalInput(
                                    onDateSelected = { selectedDate ->
                                        registerViewModel.updateBirthDate(formatLongToDateString(selectedDate ?: getDate18YearsAgo().let { it + TimeZone.getDefault().getOffset(it) }))
                                        isVisible = false
                                    },
                                    onDismiss = {
                                        isVisible = false
                                    }
                                )
                            }

                            // The current code goes in the route's last segment, or "x" when it is
                            // empty, so that segment is never blank. The segment before it is the
                            // key matched in the when above when the pick comes back.
                            CustomSelectTextField(
                                value = nationality.second,
                                placeholder = "Nacionalidad",
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = {
                                    navController.navigate("select/lk_paises/nationality/${nationality.first.ifEmpty { "x" }}")
                                }
                            )

                            CustomSelectTextField(
                                value = residenceCountry.second,
                                placeholder = "Pais de residencia",
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = {
                                    navController.navigate("select/lk_paises/residenceCountry/${residenceCountry.first.ifEmpty { "x" }}")
                                }
                            )

                            // Same pattern with the list key TIPO_IDENTIFICACION. The three
                            // country fields share the "lk_paises" list and differ only in their
                            // field key.
                            CustomSelectTextField(
                                value = officialDocument.second,
                                placeholder = "Tipo de documento oficial",
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = {
                                    navController.navigate("select/TIPO_IDENTIFICACION/officialDocument/${officialDocument.first.ifEmpty { "x" }}")
                                }
                            )

                            CustomSelectTextField(
                                value = expeditionCountry.second,
                                placeholder = "País de expedición",
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = {
                                    navController.navigate("select/lk_paises/expeditionCountry/${expeditionCountry.first.ifEmpty { "x" }}")
                                }
                            )

                            // Last field of the form; its text is sent to checkData as the
                            // document number.
                            UIElements.CustomTextField(
                                value = documentNumber,
                                label = "Numero de documento oficial",
                                onValueChange = { registerViewModel.updateDocumentNumber(it) },
                                isLast = true,
                                isPassword = false
                            )

                        }

                    }

                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Sends the document number together with the codes, not the labels, of the
                    // issuing country and the document type. onSuccess clears the loading flag and
                    // then navigates to step4.
                    UIElements.CustomPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = {

                            registerViewModel.checkData(
                                idenOficial = documentNumber,
                                paisDocumentoOficial = expeditionCountry.first,
                                tipoIdentificador = officialDocument.first,
                                onSuccess = {
                                    registerViewModel.updateIsLoading(false)
                                    navController.navigate("step4")
                                }
                            )

                        },
                        text = "Siguiente",
                        enabled = isButtonEnabled
                    )

                }

            }

        }

    }

    //MODALS

    BottomModal(
        showModal = showGenericErrorModal == true,
        onDismiss = { registerViewModel.onGenericErrorModalClose() }
    ) {

        // Null title and message become empty strings. Closing from the button and dismissing the
        // sheet both call onGenericErrorModalClose.
        GenericErrorModalScreen(
            title = genericErrorTitle.orEmpty(),
            message = genericErrorMessage.orEmpty(),
            iconRes = genericErrorIcon,
            onCloseClick = { registerViewModel.onGenericErrorModalClose() }
        )

    }

}

/**
 * Previews the step with MockRegisterViewModel and a local nav controller instead of the real view
 * model.
 */
@Preview
@Composable
fun RegisterUserStep3Preview() {

    val navController = rememberNavController()
    val registerViewModel = MockRegisterViewModel()

    AppTheme {

        RegisterUserStep3(
            navController = navController,
            registerViewModel = registerViewModel
        )

    }

}

/**
 * Confirm reports the picker's selected millis, which are null if no day was chosen, and then
 * calls onDismiss. Cancel and tapping outside only call onDismiss. The picker state is remembered
 * inside this composable, which leaves composition when the dialog is hidden, so each opening
 * starts with no date selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModalInput(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit
) {
    val datePickerState = rememberDatePickerState()

    // The custom scheme wraps only the dialog, so the rest of the screen keeps the AppTheme
    // colours.
    MaterialTheme(
        colorScheme = customLightColorScheme
    ) {

        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        onDateSelected(datePickerState.selectedDateMillis)
                        onDismiss()
                    }
                ) {
                    Text("Confirmar")
                }
            }, dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text("Cancelar")
                }
            },
        ) {
            DatePicker(state = datePickerState)
        }

    }
}

/**
 * The output is a two-digit day and month and a four-digit year, joined by dashes. It is formatted
 * in UTC, matching the date picker's millis, and in the default locale.
 */
fun formatLongToDateString(dateLong: Long): String {
    val date = Date(dateLong) // Convierte el Long a Date
    val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()) // Elige el formato deseado
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date) // Retorna la fecha en formato String
}

/**
 * Uses the default time zone and the current time of day, so only the calendar year moves back. On
 * 29 February the result lands on 28 February, because Calendar.add pins the day to the last valid
 * one in the target month.
 */
fun getDate18YearsAgo(): Long {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, -18)
    return calendar.timeInMillis
}
