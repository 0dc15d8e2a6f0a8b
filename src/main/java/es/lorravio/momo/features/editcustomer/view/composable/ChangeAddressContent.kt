/*
 * Shows an edit screen for one of three address slots kept in an IProfileViewModel: residence uses
 * slot 1, postal slot 2 and fiscal slot 3, named by the keys "Country1", "Country2" and
 * "Country3". ChangeAddressContent copies the loaded profile's addresses into the slots once per
 * new profile. It also applies a country picked on the selector screen, read from the back stack
 * entry's saved state, and enables the update button only when its own slot is complete.
 * AddressSection renders the text fields for the slot its key names, sends each edit back through
 * updateAddressField, and opens the country selector.
 */
package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.features.editcustomer.viewmodel.mock.MockProfileViewModel
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.features.register.view.CustomSelectTextField
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ChangeAddressContent(
    addressType: AddressType,
    navController: NavHostController,
    viewModel: IProfileViewModel
) {

    val profileInfo = viewModel.profileInfo.collectAsState()
    val showSecondAddress = viewModel.showSecondAddress.collectAsState()
    val showThirdAddress = viewModel.showThirdAddress.collectAsState()
    // The selector's result is read on every recomposition from the current entry's saved state:
    // "selectorKey" names the slot and "selectorValue" holds the chosen country pair. A missing
    // key becomes an empty string, which matches no branch below.
    val countrySelected =
        navController.currentBackStackEntry?.savedStateHandle?.get<String>("selectorKey")
            ?: ""
    val selectorValue =
        navController.currentBackStackEntry?.savedStateHandle?.get<Pair<String, String>>("selectorValue")

    // Maps the returned key to a slot number. Nothing here removes the two entries, so while both
    // remain in the handle, every recomposition repeats the same update.
    when (countrySelected) {
        "Country1" -> {
            if (selectorValue != null) {
                viewModel.updateAddressField(1, selectorValue)
            }
        }

        "Country2" -> {
            if (selectorValue != null) {
                viewModel.updateAddressField(2, selectorValue)
            }
        }

        "Country3" -> {
            if (selectorValue != null) {
                viewModel.updateAddressField(3, selectorValue)
            }
        }
    }

    // Fiscal maps to "Country3" and postal to "Country2", matching the slot numbers used above and
    // in AddressSection. The remember has no key, so the mapping stays tied to the addressType of
    // the first composition.
    val key = remember {
        derivedStateOf {
            when (addressType) {
                AddressType.RESIDENCE -> "Country1"
                AddressType.FISCAL -> "Country3"
                AddressType.POSTAL -> "Country2"
            }
        }
    }

    val selectedFirstCountry = viewModel.selectedFirstAddressCountry.collectAsState()
    val selectedSecondCountry = viewModel.selectedSecondAddressCountry.collectAsState()
    val selectedThirdCountry = viewModel.selectedThirdAddressCountry.collectAsState()
    val firstAddress = viewModel.firstAddress.collectAsState()
    val secondAddress = viewModel.secondAddress.collectAsState()
    val thirdAddress = viewModel.thirdAddress.collectAsState()

    // A slot counts as complete when street, number and postal code are non-empty and the country
    // pair's first element is set; extra info and locality are not required. Example: via "Mayor",
    // numero "3", codigoPostal "" gives false until a postal code is typed. Slot 1 is read without
    // a null check, while a null slot 2 or 3 counts as incomplete.
    val firstEnabled = remember{derivedStateOf {
        !firstAddress.value.via.isNullOrEmpty() &&
                !firstAddress.value.numero.isNullOrEmpty() &&
                !firstAddress.value.codigoPostal.isNullOrEmpty() &&
                selectedFirstCountry.value.first.isNotEmpty()
    } }

    val secondEnabled = remember{ derivedStateOf {
        !secondAddress.value?.via.isNullOrEmpty() &&
                !secondAddress.value?.numero.isNullOrEmpty() &&
                !secondAddress.value?.codigoPostal.isNullOrEmpty() &&
                selectedSecondCountry.value.first.isNotEmpty()
    } }

    val thirdEnabled = remember{ derivedStateOf {
        !thirdAddress.value?.via.isNullOrEmpty() &&
                !thirdAddress.value?.numero.isNullOrEmpty() &&
                !thirdAddress.value?.codigoPostal.isNullOrEmpty() &&
                selectedThirdCountry.value.first.isNotEmpty()
    } }

    // The button follows only the slot this screen edits, so an incomplete other slot does not
    // disable it.
    val buttonEnabled = remember { derivedStateOf {
        when (addressType) {
            AddressType.RESIDENCE -> firstEnabled.value
            AddressType.FISCAL -> thirdEnabled.value
            AddressType.POSTAL -> secondEnabled.value
        }
    } }

    // Only residence returns false, which hides the checkbox row entirely.
    val showCheckbox = remember { derivedStateOf {
        when (addressType) {
            AddressType.RESIDENCE -> false
            AddressType.FISCAL -> true
            AddressType.POSTAL -> true
        }
    } }

    // The profile last copied into the slots. Saved with this screen's back stack entry, so coming
    // back from the country selector keeps what was typed instead of copying the profile again.
    var loadedProfile by rememberSaveable { mutableStateOf<ProfileInfo?>(null) }

    // Runs whenever the collected profile changes. The comparison with loadedProfile skips the
    // copy when the same profile arrives again, so edits typed before visiting the selector are
    // not overwritten.
    LaunchedEffect(profileInfo.value) {
        if (profileInfo.value == loadedProfile) return@LaunchedEffect
        loadedProfile = profileInfo.value
        // Slot 1 takes the first address with residencia true. Slots 2 and 3 take the first postal
        // or fiscal address whose residencia is explicitly false, so a residence that is also
        // postal fills only slot 1, and a null residencia fails the check too. When nothing
        // matches, that slot and its visibility flag are left as they were.
        profileInfo.value?.addresses?.firstOrNull { it.residencia == true }?.let {
            viewModel.updateAddress(it, AddressType.RESIDENCE)
        }
        profileInfo.value?.addresses?.firstOrNull { it.postal == true && it.residencia == false }
            ?.let {
                viewModel.updateAddress(it, AddressType.POSTAL)
                viewModel.updateShowSecondAddress(true)
            }
        profileInfo.value?.addresses?.firstOrNull { it.fiscal == true && it.residencia == false }
            ?.let {
                viewModel.updateAddress(it, AddressType.FISCAL)
                viewModel.updateShowThirdAddress(true)
            }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            addressType.title,
            color = Black,
            style = typography.titleLarge.copy(
                fontWeight = FontWeight.Medium
            ), textAlign = TextAlign.Start
        )

        if (showCheckbox.value) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    addressType.description,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 20.dp),
                    color = Black, style = typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp
                    )
                )
                // The checked state reads the third-slot flag for fiscal and the second-slot flag
                // for every other type.
                UIElements.CustomCheckbox(
                    if (addressType == AddressType.FISCAL) showThirdAddress.value else showSecondAddress.value,
                    onCheckedChange = { checked ->
                        when (addressType) {
                            // Never reached while showCheckbox is false for residence, but the
                            // when must still cover every AddressType.
                            AddressType.RESIDENCE -> Unit
                            AddressType.FISCAL -> {
                                viewModel.updateShowThirdAddress(checked)
                            }

                            AddressType.POSTAL -> {
                                viewModel.updateShowSecondAddress(checked)
                            }
                        }
                    },
                    modifier = Modifier
                        .size(22.dp)
                )
            }
        }
        // Residence fields always show; postal and fiscal fields show only while their flag is on.
        // buttonEnabled still checks the slot while its fields are hidden.
        if (
            (addressType == AddressType.FISCAL && showThirdAddress.value) ||
            (addressType == AddressType.POSTAL && showSecondAddress.value) ||
            addressType == AddressType.RESIDENCE
        ) {
            AddressSection(
                navController = navController,
                title = "Editar dirección",
                spacing = 20.dp,
                textAlign = TextAlign.Start,
                key = key.value,
                profileViewModel = viewModel
            )
        }
        // The weighted spacer takes the remaining height, pushing the button to the bottom above a
        // 20 dp margin.
        Spacer(Modifier.weight(1f))
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Actualizar",
            enabled = buttonEnabled.value,
            onClick = {
                viewModel.editAddress(null)
            }
        )
        Spacer(Modifier.height(20.dp))
    }

}

@Composable
@Preview
fun ChangeAddressContentPreview() {
    // Previews the residence variant with MockProfileViewModel and a fresh nav controller, so no
    // selector result is present and the country branch does nothing.
    AppTheme {
        ChangeAddressContent(
            AddressType.RESIDENCE,
            rememberNavController(),
            viewModel = MockProfileViewModel()
        )
    }
}

@Composable
fun AddressSection(
    navController: NavHostController,
    title: String,
    modifier: Modifier = Modifier,
    spacing: Dp = 50.dp,
    textAlign: TextAlign = TextAlign.Center,
    enabled: Boolean = true,
    key: String,
    profileViewModel: IProfileViewModel
) {

    val firstAddress = profileViewModel.firstAddress.collectAsState()
    val secondAddress = profileViewModel.secondAddress.collectAsState()
    val thirdAddress = profileViewModel.thirdAddress.collectAsState()
    val selectedFirstCountry = profileViewModel.selectedFirstAddressCountry.collectAsState()
    val selectedSecondCountry = profileViewModel.selectedSecondAddressCountry.collectAsState()
    val selectedThirdCountry = profileViewModel.selectedThirdAddressCountry.collectAsState()
    // An unknown key yields field 0, a null dto and an empty country pair, so the fields render
    // empty and any edit is sent for slot 0.
    val field = if (key == "Country1") 1 else if (key == "Country2") 2 else if (key == "Country3")3 else 0

    val dto = if (key == "Country1") {
        firstAddress.value
    } else if (key == "Country2") {
        secondAddress.value
    } else if (key == "Country3") {
        thirdAddress.value
    } else {
        null
    }

    val pair = if (key == "Country1") {
        selectedFirstCountry.value
    } else if (key == "Country2") {
        selectedSecondCountry.value
    } else if (key == "Country3") {
        selectedThirdCountry.value
    } else {
        kotlin.Pair("", "")
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // Each edit is sent as slot number, field name and new text. "street", "addressInfo",
            // "number", "postalCode" and "locality" pair with the dto's via, datosAdicionales,
            // numero, codigoPostal and localidad. The displayed text always comes back from the
            // flow, so a keystroke appears only once the view model emits the updated dto.
            UIElements.CustomTextField(
                value = dto?.via ?: "",
                onValueChange = {
                    profileViewModel.updateAddressField(field, "street", it)
                },
                label = "Vía"
            )
            UIElements.CustomTextField(
                value = dto?.datosAdicionales ?: "",
                onValueChange = {
                    profileViewModel.updateAddressField(field, "addressInfo", it)
                },
                label = "Más información sobre tu dirección"
            )
            // Number and postal code share one row, with the postal code field twice as wide
            // through the 1:2 weights.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                UIElements.CustomTextField(
                    value = dto?.numero ?: "",
                    onValueChange = {
                        profileViewModel.updateAddressField(field, "number", it)
                    },
                    label = "Número",
                    modifier = Modifier.weight(1f)
                )
                UIElements.CustomTextField(
                    value = dto?.codigoPostal ?: "",
                    onValueChange = {
                        profileViewModel.updateAddressField(field, "postalCode", it)
                    },
                    label = "Código postal",
                    modifier = Modifier.weight(2f)
                )
            }
            UIElements.CustomTextField(
                value = dto?.localidad ?: "",
                onValueChange = {
                    profileViewModel.updateAddressField(field, "locality", it)
                },
                label = "Localidad"
            )
            // Displays the pair's second element, while the first element is what the enable
            // checks test and what the route carries. The route puts the slot key and the current
            // first element into the path; ChangeAddressContent reads the result back under
            // "selectorKey" using these same key strings.
            CustomSelectTextField(
                value = pair.second,
                placeholder = "País",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    // "x" stands in for an empty country code in the route
                    navController.navigate("select/lk_paises/${key}/${pair.first.ifEmpty { "x" }}")
                }
            )
        }
    }
}
