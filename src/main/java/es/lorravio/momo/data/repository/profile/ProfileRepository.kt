package es.lorravio.momo.data.repository.profile

import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.data.model.request.IdentityURLRequestDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.IdentityURLResponseDTO
import es.lorravio.momo.data.model.response.LogoutResponseDTO
import es.lorravio.momo.data.model.response.NumberOfUsersWithThisDataResponseDTO

/**
 * Repository interface for profile information data.
 */
interface ProfileRepository {
    /**
     * Retrieves personal and contact information for the client.
     *
     * @return A [CustomerResponseDTO] containing customer information.
     */
    suspend fun getCustomerInfo(): CustomerResponseDTO

    /**
     * Performs a logout operation.
     *
     * @return A [LogoutResponseDTO] containing the logout response.
     */
    suspend fun doLogout(): LogoutResponseDTO

    suspend fun getIdentityURL(identityConfig: IdentityURLRequestDTO?): IdentityURLResponseDTO

    suspend fun customerCancellation(): EmptyResponseDTO

    /**
     * updatedField holds the new email or mobile number, as chosen by operationType; a non-null
     * codSca is added to the request URL as a codSca query parameter.
     */
    suspend fun modifyCustomer(updatedField: String?, operationType: ProfileOperationType?, codSca: String?): CustomerResponseDTO

    suspend fun cancelModifyCustomerEmail(): EmptyResponseDTO

    suspend fun modifyCustomerAddress(addresses: List<DirectionDTO>?, codSca: String?): CustomerResponseDTO

    /**
     * Returns how many customers match the given data. deviceUID goes into a public-client JWT
     * built for each call, and gReCaptcha is passed straight to the API.
     */
    suspend fun checkUserPublicData(email: String?, telefonoMovil: String?, idenOficial: String?, tipoIdentificador: String?, paisDocumentoOficial: String?, gReCaptcha: String?, deviceUID: String?): NumberOfUsersWithThisDataResponseDTO
}
