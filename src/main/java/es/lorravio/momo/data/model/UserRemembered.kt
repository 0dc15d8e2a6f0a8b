/*
 * Holds remembered login details; isValid requires non-empty name and userName, ignoring password
 * and flags.
 */
package es.lorravio.momo.data.model

data class UserRemembered(
    val name: String?,
    val userName: String?,
    val password: String?,
    val isBiometricEnabled: Boolean = false,
    val hasAcceptedTerms: Boolean = false
)

fun UserRemembered.isValid() =
    !this.name.isNullOrEmpty() && !this.userName.isNullOrEmpty()
