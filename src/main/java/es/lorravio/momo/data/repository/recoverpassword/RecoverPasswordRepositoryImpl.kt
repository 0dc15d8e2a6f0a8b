/*
 * Forwards the password recovery call to ApiService and returns its Result unchanged, adding no
 * timestamp or digest.
 */
package es.lorravio.momo.data.repository.recoverpassword

import es.lorravio.momo.data.source.remote.ApiService

import javax.inject.Inject

class RecoverPasswordRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : RecoverPasswordRepository {

    override suspend fun sendRecoverPasswordEmail(): Result<Unit> {
        return apiService.sendRecoverPasswordEmail()
    }
}
