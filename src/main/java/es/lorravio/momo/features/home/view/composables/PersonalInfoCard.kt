/*
 * Shows a profile's personal data as a settings-style list and provides a row whose value can be
 * edited in place. PersonalInfoCard turns the addresses, email and mobile of a ProfileInfo into
 * rows for CardDetailSettingSection, and each row's callbacks call into IHomeViewModel. An address
 * row first sets the address type on the view model and then opens the address editor, in that
 * order. PersonalInfoItem keeps its edit state to itself, and its trailing icon switches between
 * showing the value and editing it.
 */
package es.lorravio.momo.features.home.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.data.model.response.getDireccion
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.features.cards.model.CardDetailSettingItemInfo
import es.lorravio.momo.features.cards.view.composables.CardDetailSettingItemType
import es.lorravio.momo.features.cards.view.composables.CardDetailSettingSection
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography

/**
 * The subtitle of each address row comes from a separate lookup in profileInfo.addresses, and a
 * lookup with no match gives a null subtitle. The residence row takes the element at index 0
 * whatever its flags are, and an empty list gives null.
 */
@Composable
fun PersonalInfoCard(
    profileInfo: ProfileInfo,
    viewModel: IHomeViewModel
) {
    // Mostrar información general en un formato de tipo setting
    CardDetailSettingSection(
        title = "",
        settingsItems = listOf(
            CardDetailSettingItemInfo(
                title = "Dirección de residencia",
                subtitle = profileInfo.addresses.getOrNull(index = 0)?.getDireccion(),
                endIcon = R.drawable.ic_flecha_off,
                settingItemType = CardDetailSettingItemType.Action,
                onClick = {
                    viewModel.updateAddressType(value = AddressType.RESIDENCE)
                    viewModel.onEditAddress()
                },
            ),
            CardDetailSettingItemInfo(
                title = "Dirección postal",
                subtitle = profileInfo.addresses.firstOrNull {
                    // Because of the `== true` and `== false` checks, a null flag never matches.
                    // Example: if the only address has residencia=true and postal=true, the
                    // residence row shows it and this row's subtitle is null.
                    it.postal == true && it.residencia == false
                }?.getDireccion(),
                endIcon = R.drawable.ic_flecha_off,
                settingItemType = CardDetailSettingItemType.Action,
                onClick = {
                    viewModel.updateAddressType(value = AddressType.POSTAL)
                    viewModel.onEditAddress()
                },
            ),
            CardDetailSettingItemInfo(
                title = "Dirección fiscal",
                subtitle = profileInfo.addresses.firstOrNull {
                    // Uses the same rule as the postal row. An address must be marked fiscal and
                    // must not be marked as residence, and a null flag counts as no match.
                    it.fiscal == true && it.residencia == false
                }?.getDireccion(),
                endIcon = R.drawable.ic_flecha_off,
                settingItemType = CardDetailSettingItemType.Action,
                onClick = {
                    viewModel.updateAddressType(value = AddressType.FISCAL)
                    viewModel.onEditAddress()
                },
            ),
            CardDetailSettingItemInfo(
                title = "Email",
                subtitle = profileInfo.email,
                endIcon = R.drawable.ic_flecha_off,
                settingItemType = CardDetailSettingItemType.Action,
                onClick = {
                    viewModel.onEditEmail()
                },
            ),
            if (profileInfo.telefonoMovilVerificado == "S") {
                // This branch is taken only when the flag is exactly "S", so null or any other
                // value falls through to the unverified row. A verified number is edited inline:
                // the new text goes to onEditProfile with UPDATE_PHONE and null as the third
                // argument.
                CardDetailSettingItemInfo(
                    title = "Móvil",
                    subtitle = profileInfo.movil,
                    endIcon = null,
                    settingItemType = CardDetailSettingItemType.Editable,
                    onClick = { },
                    onEditField = {
                        viewModel.onEditProfile(it, ProfileOperationType.UPDATE_PHONE, null)
                    },
                )
            } else {
                // An unverified number shows a red phone icon, and tapping the row starts phone
                // verification. Inline editing does nothing here.
                CardDetailSettingItemInfo(
                    title = "Móvil",
                    subtitle = profileInfo.movil,
                    endIcon = R.drawable.ic_phone_iphone,
                    endIconColor = RedError,
                    settingItemType = CardDetailSettingItemType.Action,
                    onClick = {
                        viewModel.onStartPhoneVerification()
                    },
                    onEditField = { },
                )
            }
        )
    )
}

/**
 * Shows a grey label above either a static value or a single-line TextField. A 24dp icon on the
 * right switches between the two modes and saves when it confirms an edit.
 */
@Composable
fun PersonalInfoItem(
    label: String,
    value: String,
    error: Boolean = false,
    onSave: ((String) -> Unit)? = null
) {
    // This state is held with remember, so it only lasts while the item stays in composition.
    var isInEditMode by remember { mutableStateOf(false) }
    // Starts empty and is filled from value each time edit mode opens, so the field shows the
    // current value.
    var editedText by remember { mutableStateOf("") }
    // remember has no key here, so hasError takes error only on the first composition. If error
    // changes later, the icon tint does not change.
    var hasError by remember { mutableStateOf(error) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 70.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the fixed 24dp icon leaves free.
        Column(modifier = Modifier.weight(1f)) {
            // Etiqueta en gris
            Text(
                text = label,
                color = GrayDark,
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal
                )
            )

            // Campo de texto editable o texto estático
            Spacer(modifier = Modifier.height(5.dp))
            // Both branches add a second 5dp spacer, so the value sits 10dp below the label
            // whether or not the item is being edited.
            if (isInEditMode) {
                // Campo de texto editable
                Spacer(modifier = Modifier.height(5.dp))
                TextField(
                    value = editedText,
                    onValueChange = { editedText = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = typography.bodyMedium.copy(
                        fontSize = 16.sp
                    ),
                    singleLine = true
                )
            } else {
                // Texto estático
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = value,
                    color = Black,
                    style = typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }

        // Icono dinámico
        Icon(
            painter = painterResource(
                id = if (isInEditMode) {
                    R.drawable.ic_ok_off
                } else {
                    R.drawable.ic_editar_off
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable {
                    // Al confirmar la edición se guarda el texto sin el símbolo de euro final
                    if (isInEditMode) {
                        // Example: "12,50€" is saved as "12,50", and only one trailing "€" is
                        // removed. If onSave is null, the edited text is dropped and the item
                        // shows value again.
                        onSave?.invoke(editedText.removeSuffix("€"))
                    } else {
                        // The field is loaded from value just before edit mode opens, so it never
                        // shows text left over from an earlier edit.
                        editedText = value
                    }
                    // The toggle comes after the branch above, so that branch sees the mode that
                    // was active before the tap.
                    isInEditMode = !isInEditMode
                }
                .align(Alignment.Bottom),
            tint = if (hasError) RedError else PrimaryColor
        )
    }
}

/**
 * Shows one item with the default error=false and no onSave. The icon is tinted with PrimaryColor,
 * and a confirmed edit is not kept.
 */
@Preview(showBackground = true)
@Composable
fun PersonalInfoCardPreview() {
    AppTheme {
        PersonalInfoItem(
            label = "Email",
            value = "usuario@example.com"
        )
    }
}
