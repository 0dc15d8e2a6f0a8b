/*
 * Collects the fourth registration step: a residence address that is always shown, plus optional
 * postal and fiscal addresses that appear when their checkboxes are ticked. Every field reads from
 * and writes to the IRegisterViewModel state flows. A country is chosen by navigating to a
 * separate selection route. On recomposition, RegisterUserStep4 reads the result from the back
 * stack entry's saved state and passes it to the view model under address index 1, 2 or 3.
 * AddressSection renders one address form and maps its key ("Country1" to "Country3") to that same
 * index. The "Siguiente" button enables only once the residence address has street, number, postal
 * code and a country.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.typography

/**
 * Screen for step 4; navController is used both for back and forward navigation and to read the
 * country selection returned through savedStateHandle.
 */
@Composable
fun RegisterUserStep4(
    navController: NavHostController,
    registerViewModel: IRegisterViewModel
){
    // Both flags decide whether the postal (second) and fiscal (third) address sections are
    // composed; the checkboxes below write them back through the view model.
    val showSecondAddress = registerViewModel.showSecondAddress.collectAsState()
    val showThirdAddress = registerViewModel.showThirdAddress.collectAsState()
    // The key says which address the returned country belongs to, and the pair is the selected
    // country; both are read from the current entry's saved state during composition, so this runs
    // each time the function recomposes.
    val key = navController.currentBackStackEntry?.savedStateHandle?.get<String>("selectorKey")
    val pair = navController.currentBackStackEntry?.savedStateHandle?.get<Pair<String,String>>("selectorValue")
    // A key other than the three known ones, or a null key, updates nothing; a known key with a
    // null pair is also ignored. For example, key "Country2" with a non-null pair calls
    // updateAddressField(2, pair).
    when(key){
        "Country1" ->{
            if(pair!=null){
                // The two-argument overload takes the index and the whole country pair, unlike the
                // per-field string overload used inside AddressSection.
                registerViewModel.updateAddressField(1, pair)
            }
        }
        "Country2" -> {
            if(pair!=null){
                registerViewModel.updateAddressField(2, pair)
            }
        }
        "Country3" ->{
            if(pair!=null){
                registerViewModel.updateAddressField(3, pair)
            }
        }
    }
    // Only the residence address and its country feed the button rule; the postal and fiscal
    // addresses are never checked here.
    val selectedFirstAddressCountry = registerViewModel.selectedFirstAddressCountry.collectAsState()
    val firstAddress = registerViewModel.firstAddress.collectAsState()

    // derivedStateOf reads the State objects returned by collectAsState, so the result recomputes
    // whenever either flow emits; remember keeps the same derived state across recompositions.
    // Example: via "Mayor", numero "3", codigoPostal "" gives false because the postal code is
    // empty. A null field also gives false, since null == true is false.
    val isButtonEnabled = remember {
        derivedStateOf {
            firstAddress.value.via?.isNotEmpty() == true && firstAddress.value.numero?.isNotEmpty() == true &&
                    firstAddress.value.codigoPostal?.isNotEmpty() == true && selectedFirstAddressCountry.value.first.isNotEmpty()
        }
    }

    // The toolbar has an empty title, and its back action pops the back stack.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar("", { navController.popBackStack() }, Color.Transparent, Black)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GrayLight)
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
        ) {
            // The inner column scrolls vertically and adds padding for the on-screen keyboard, so
            // lower fields stay reachable while typing.
            Column(
                verticalArrangement = Arrangement.spacedBy(50.dp),
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(top = 50.dp)
                    .imePadding()
            ) {
                Text(
                    text = "Introduce tu dirección de residencia",
                    textAlign = TextAlign.Center,
                    color = Black,
                    style = typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                    modifier = Modifier.padding(horizontal = 20.dp)
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(50.dp)
                ) {
                    // showTitle is false because the Text just above already shows the same
                    // heading; the section still receives the title string, but does not draw it.
                    AddressSection(
                        navController = navController,
                        title = "Introduce tu dirección de residencia",
                        showTitle = false,
                        key = "Country1",
                        registerViewModel = registerViewModel
                    )

                    Column (
                        verticalArrangement = Arrangement.spacedBy(30.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(
                                text = "Introducir una dirección postal distinta a la de residencia",
                                style = typography.bodyMedium.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                ),
                                color = Black,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 20.dp)
                            )
                            // Ticking the box only calls updateShowSecondAddress; the section
                            // appears once the view model's flag emits true and the screen
                            // recomposes.
                            UIElements.CustomCheckbox(
                                checked = showSecondAddress.value,
                                onCheckedChange = {
                                    registerViewModel.updateShowSecondAddress(it)
                                },
                                modifier = Modifier.size(22.dp)
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(
                                text = "Introducir una dirección fiscal distinta a la de residencia",
                                style = typography.bodyMedium.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                ),
                                color = Black,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 20.dp)
                            )
                            UIElements.CustomCheckbox(
                                checked = showThirdAddress.value,
                                onCheckedChange = {
                                    registerViewModel.updateShowThirdAddress(it)
                                },
                                modifier = Modifier.size(22.dp)
                            )
                        }
                    }

                    // The postal section is composed only while the flag is true; its spacing and
                    // left alignment differ from the residence section's defaults of 50.dp and
                    // centred.
                    if(showSecondAddress.value){
                        AddressSection(
                            navController = navController,
                            title = "Introduce tu dirección postal",
                            spacing = 20.dp,
                            textAlign = TextAlign.Start,
                            key = "Country2",
                            registerViewModel = registerViewModel
                        )
                    }

                    if(showThirdAddress.value){
                        AddressSection(
                            navController = navController,
                            title = "Introduce tu dirección fiscal",
                            spacing = 20.dp,
                            textAlign = TextAlign.Start,
                            key = "Country3",
                            registerViewModel = registerViewModel
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp)
                ){
                    // Navigation to "step5" is possible only when isButtonEnabled is true, which
                    // depends solely on the residence address.
                    UIElements.CustomPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            navController.navigate("step5")
                        },
                        text = "Siguiente",
                        enabled = isButtonEnabled.value
                    )
                }

            }

        }
    }
}

/**
 * Preview renders the screen with a MockRegisterViewModel and a local nav controller in the light
 * theme.
 */
@Preview(showBackground = true)
@Composable
fun RegisterUserStep4Preview(){
    val navController = rememberNavController()
    val viewModel = MockRegisterViewModel()

    AppTheme(darkTheme = false) {
        RegisterUserStep4(navController, viewModel)
    }
}

/**
 * Renders one address form for the index derived from key. Every edit goes to
 * updateAddressField(index, fieldName, value), and the country field opens the selection route
 * tagged with the same key so the result can be routed back.
 */
@Composable
fun AddressSection(
    navController: NavHostController,
    title: String,
    modifier: Modifier = Modifier,
    spacing: Dp = 50.dp,
    textAlign: TextAlign = TextAlign.Center,
    showTitle: Boolean = true,
    key: String,
    registerViewModel: IRegisterViewModel
) {
    // All three addresses and countries are collected, even though only one pair is used for a
    // given key.
    val firstAddress = registerViewModel.firstAddress.collectAsState()
    val secondAddress = registerViewModel.secondAddress.collectAsState()
    val thirdAddress = registerViewModel.thirdAddress.collectAsState()
    val firstCountry = registerViewModel.selectedFirstAddressCountry.collectAsState()
    val secondCountry = registerViewModel.selectedSecondAddressCountry.collectAsState()
    val thirdCountry = registerViewModel.selectedThirdAddressCountry.collectAsState()

    // Any unrecognised key maps to 0. Index 0 gives a null address and an empty country pair, but
    // the text fields still send their edits with index 0.
    val index = when(key){
        "Country1" -> 1
        "Country2" -> 2
        "Country3" -> 3
        else -> 0
    }

    // Null makes every text field below fall back to an empty string through the elvis operator.
    val address = when(index){
        1 -> firstAddress.value
        2 -> secondAddress.value
        3 -> thirdAddress.value
        else -> null
    }

    // The pair's second element is shown as the country text, and its first element is sent in the
    // selection route.
    val currentCountry = when(index){
        1 -> firstCountry.value
        2 -> secondCountry.value
        3 -> thirdCountry.value
        else -> ("" to "")
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        modifier = modifier
    ) {
        // Only the heading is optional; the fields are always shown.
        if (showTitle) {
            Text(
                text = title,
                color = Black,
                textAlign = textAlign,
                style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each field passes a fixed field name ("street", "addressInfo", "number",
            // "postalCode", "locality") together with the new text, so the view model decides
            // which property of which address changes.
            UIElements.CustomTextField(
                value = address?.via ?: "",
                onValueChange = {
                    registerViewModel.updateAddressField(index, "street", it)
                },
                label = "Vía"
            )

            UIElements.CustomTextField(
                value = address?.datosAdicionales ?: "",
                onValueChange = {
                    registerViewModel.updateAddressField(index, "addressInfo", it)
                },
                label = "Más información sobre tu dirección"
            )

            Row (
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier.fillMaxWidth()
            ){
                // Weights 1f and 2f split the row after the 10.dp gap: number takes one third and
                // postal code two thirds.
                UIElements.CustomTextField(
                    value = address?.numero ?: "",
                    onValueChange = {
                        registerViewModel.updateAddressField(index, "number", it)
                    },
                    label = "Número",
                    modifier = Modifier.weight(
                        1f
                    )
                )

                UIElements.CustomTextField(
                    value = address?.codigoPostal ?: "",
                    onValueChange = {
                        registerViewModel.updateAddressField(index, "postalCode", it)
                    },
                    label = "Código postal",
                    modifier = Modifier.weight(
                        2f
                    )
                )
            }

            UIElements.CustomTextField(
                value = address?.localidad ?: "",
                onValueChange = {
                    registerViewModel.updateAddressField(index, "locality", it)
                },
                label = "Localidad"
            )

            // The route carries key and the current country's first element; an empty first
            // element becomes "x", so the segment is never empty. Example: key "Country2" with no
            // country yet navigates to "select/lk_paises/Country2/x".
            CustomSelectTextField(
                value = currentCountry.second,
                placeholder = "País",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    navController.navigate("select/lk_paises/${key}/${currentCountry.first.ifEmpty { "x" }}")
                }
            )
        }
    }
}
