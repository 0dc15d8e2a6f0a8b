/*
 * Declares the single suspending call that requests a password recovery email.
 */
package es.lorravio.momo.data.repository.recoverpassword

interface RecoverPasswordRepository {
    suspend fun sendRecoverPasswordEmail(): Result<Unit>
}
