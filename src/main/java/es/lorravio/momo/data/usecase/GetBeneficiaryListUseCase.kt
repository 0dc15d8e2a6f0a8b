package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.FinancialInstrumentsResponseDTO
import es.lorravio.momo.data.repository.transfer.TransferRepository
import javax.inject.Inject

/**
 * Caso de uso para obtener la lista de beneficiarios.
 * Invoca al repositorio y maneja el resultado (éxito o fallo).
 */
class GetBeneficiaryListUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * accountId is not checked here, so an empty id reaches the repository as is.
     */
    suspend fun execute(accountId: String): Result<FinancialInstrumentsResponseDTO> {
        // The repository result is returned whole, and any Exception is wrapped as Result.failure.
        return try {
            // Capturamos la respuesta del repositorio
            val response: FinancialInstrumentsResponseDTO = transferRepository.getBeneficiaryList(accountId)
            // Devolvemos el éxito con la respuesta
            Result.success(response)
        } catch (e: Exception) {
            // Capturamos el error y devolvemos el fallo
            Result.failure(e)
        }
    }
}
