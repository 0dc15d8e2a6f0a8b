/*
 * Cancels a card through BlockCardRepository, sending the chosen DeregisterCardOptions reason by
 * its id and folding the result or any thrown Exception into a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository
import es.lorravio.momo.features.blockcard.view.composable.DeregisterCardOptions
import javax.inject.Inject

/**
 * Use Case para la funcionalidad de baja/anulación de tarjeta.
 */
class CancelCardUseCase @Inject constructor(
    private val blockCardRepository: BlockCardRepository,
    private val deviceRepository: DeviceRepository
) {

    /**
     * Only the id of motivoAnulacion reaches the repository, while cardId and sca pass through
     * unchanged.
     */
    suspend fun execute(cardId: String, motivoAnulacion: DeregisterCardOptions,sca: String): Result<CardDetailResponseDTO> {

        return try{

            Result.success(blockCardRepository.cancelCard(cardId, motivoAnulacion.id,sca))

        }catch (e: Exception){

            Result.failure(e)

        }
    }
}
