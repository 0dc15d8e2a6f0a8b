/*
 * Requests the OPC for a card from CardDetailRepository after deciding which device UUID to send
 * with it.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.GetOPCResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import javax.inject.Inject

class GetOPCUseCase @Inject constructor(
    private val cardDetailRepository: CardDetailRepository,
    private val deviceRepository: DeviceRepository
) {
    suspend fun execute(
        cardId: String,
        clientWalletAccountID: String,
        deviceUUID: String,
        sca: String
    ): Result<GetOPCResponseDTO> {
        // A non-empty deviceUUID from the caller is used as given, and only an empty string falls
        // back to DeviceRepository. This lookup runs outside the try, so an exception from it is
        // thrown to the caller.
        val uuid = deviceUUID.ifEmpty { deviceRepository.getDeviceUUID() }
        return try {
            val result = cardDetailRepository.getOPC(cardId, uuid, clientWalletAccountID, sca)
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
