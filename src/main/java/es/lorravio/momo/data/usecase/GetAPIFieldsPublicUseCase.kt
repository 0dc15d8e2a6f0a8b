/*
 * Fetches an API field on the public path by reading the device UUID first, then passing it with
 * the field name and reCAPTCHA token to the repository; any Exception becomes a failure Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.ApiFieldResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository
import javax.inject.Inject

class GetAPIFieldsPublicUseCase @Inject constructor(
    private val apiFieldsRepository: ApiFieldsRepository,
    private val deviceRepository: DeviceRepository
) {

    suspend fun execute(campo: String, gReCaptcha:String):Result<ApiFieldResponseDTO>{
        return try {
            // If the UUID lookup throws, the field request is never made.
            val deviceUUID = deviceRepository.getDeviceUUID()
            val result =apiFieldsRepository.getPublicApiField(campo, deviceUUID, gReCaptcha)
            Result.success(result)
        }catch (ex:Exception){
            Result.failure(ex)
        }

    }

}
