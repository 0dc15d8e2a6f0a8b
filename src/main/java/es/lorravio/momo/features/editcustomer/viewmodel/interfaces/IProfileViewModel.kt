/*
 * Declares the state and actions that a profile-editing screen reads and calls. Read-only
 * StateFlows carry the profile, a country list, up to three addresses each paired with a selected
 * country, flags for showing the second and third address, the current address type, and nullable
 * Boolean outcomes of email and address edits. The screen observes these flows and changes them
 * only through the update and edit functions.
 */
package es.lorravio.momo.features.editcustomer.viewmodel.interfaces

import es.lorravio.momo.core.base.viewmodel.interfaces.IBaseViewModel
import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.home.model.ProfileInfo
import kotlinx.coroutines.flow.StateFlow

interface IProfileViewModel : IBaseViewModel {
    val cancelEmailUpdateSuccess: StateFlow<Boolean?>
    val profileInfo: StateFlow<ProfileInfo?>
    /**
     * Nullable, so an implementation can expose no list at all, unlike the selected-country flows,
     * which always hold a pair.
     */
    val listOfCountries: StateFlow<List<Pair<String, String>>?>
    val selectedCountry: StateFlow<Pair<String, String>>
    val firstAddress: StateFlow<DirectionDTO>
    val selectedFirstAddressCountry: StateFlow<Pair<String, String>>
    val secondAddress: StateFlow<DirectionDTO?>
    val selectedSecondAddressCountry: StateFlow<Pair<String, String>>
    val thirdAddress: StateFlow<DirectionDTO?>
    val selectedThirdAddressCountry: StateFlow<Pair<String, String>>
    val showSecondAddress: StateFlow<Boolean>
    val showThirdAddress: StateFlow<Boolean>
    val addressType: StateFlow<AddressType>
    val emailUpdateSuccess: StateFlow<Boolean?>
    val addressUpdateSuccess: StateFlow<Boolean?>
    fun updateSelectedCountry(country: Pair<String, String>)
    fun updateShowSecondAddress(value: Boolean)
    fun updateShowThirdAddress(value: Boolean)
    fun updateAddressType(value: AddressType)
    fun updateAddressField(addressIndex: Int, field: String, value: String)
    fun updateAddressField(addressIndex: Int, value: Pair<String, String>)
    fun editAddress(codSca: String?)
    fun editEmail(newEmail: String, emailConfirmation: String, codSca: String?)
    fun cancelEditEmail()
    fun updateAddress(address: DirectionDTO, addressType: AddressType)
}
