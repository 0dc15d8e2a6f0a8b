package es.lorravio.momo.data.repository

import es.lorravio.momo.data.model.UserRemembered

/**
 * Default arguments declared here apply when calling through this interface, and overrides inherit
 * them. saveUserRemembered therefore passes biometrics off and a null terms flag unless the caller
 * gives other values.
 */
interface DeviceRepository {
    /**
     * Obtiene el UUID del dispositivo
     * @return UUID del dispositivo
     */
    fun getDeviceUUID(): String
    /**
     * Obtiene el usuario guardado en el dispositivo si lo hay
     * @return Usuario guardado en el dispositivo
     */
    fun getUserRemembered(): UserRemembered
    /**
     * Guarda el usuario en el dispositivo
     */
    fun saveUserRemembered(name: String, userName: String, password: String, isBiometricEnabled: Boolean = false, acceptedTermsAndPolicy: Boolean? = null)
    /**
     * Actualiza el password del usuario guardado en el dispositivo
     */
    fun updateUserRememberedPassword( password: String)
    /**
     * Actualiza el flag de si se ha aceptado los terminos y condiciones
     */
    fun updateAcceptedTermsAndPolicy()
    /**
     * Guarda el estado de la biometria
     * @param isBiometricEnabled Si está activada la biometria
     */
    fun saveBiometricState(isBiometricEnabled: Boolean)
    /**
     * Borra el usuario guardado en el dispositivo
     */
    fun clearUserData()
    /**
     * Obtiene si el usuario ha visto el aviso de notificaciones
     */
    fun getHasSeenNotificationPrompt(): Boolean
    /**
     * Guarda si el usuario ha visto el aviso de notificaciones
     */
    fun setHasSeenNotificationPrompt()
}
