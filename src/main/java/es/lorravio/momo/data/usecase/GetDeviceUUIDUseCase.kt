/*
 * Returns the device UUID straight from DeviceRepository, synchronously and without wrapping
 * errors in a Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.repository.DeviceRepository
import javax.inject.Inject

class GetDeviceUUIDUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository
) {
    operator fun invoke(): String {
        return deviceRepository.getDeviceUUID()
    }
}
