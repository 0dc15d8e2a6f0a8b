/*
 * Implements DeviceRepository by handing each call to DeviceLocalDataSource. Only the device UUID
 * has logic of its own: it is created and stored on first request, so later calls return the same
 * value. Every other method passes its arguments and results through unchanged.
 */
package es.lorravio.momo.data.repository

import es.lorravio.momo.data.model.UserRemembered
import es.lorravio.momo.data.source.local.DeviceLocalDataSource
import java.util.UUID
import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(
    private val deviceLocalDataSource: DeviceLocalDataSource
) : DeviceRepository {

    override fun getDeviceUUID(): String {
        var deviceUUID = deviceLocalDataSource.getDeviceUUID()
        // A null from storage means no UUID exists yet, so a random version-4 UUID is made and
        // saved before it is returned.
        if (deviceUUID == null) {
            deviceUUID = UUID.randomUUID().toString()
            deviceLocalDataSource.saveDeviceUUID(deviceUUID)
        }
        return deviceUUID
    }

    override fun getUserRemembered(): UserRemembered {
        return deviceLocalDataSource.getRememberedUser()
    }

    /**
     * The default values come from the interface, because an override cannot redeclare them.
     * Callers therefore still get false and null when they omit those arguments.
     */
    override fun saveUserRemembered(name: String, userName: String, password: String, isBiometricEnabled: Boolean, acceptedTermsAndPolicy: Boolean?) {
        deviceLocalDataSource.saveUser(name, userName, password, isBiometricEnabled, acceptedTermsAndPolicy)
    }

    override fun updateUserRememberedPassword(password: String) {
        deviceLocalDataSource.updatePassword(password)
    }

    override fun updateAcceptedTermsAndPolicy() {
        deviceLocalDataSource.updateAcceptedTermsAndPolicy()
    }

    override fun saveBiometricState(isBiometricEnabled: Boolean) {
        deviceLocalDataSource.saveBiometricUserRememberedState(isBiometricEnabled)
    }

    override fun clearUserData() {
        deviceLocalDataSource.clearUserData()
    }

    override fun getHasSeenNotificationPrompt(): Boolean {
        return deviceLocalDataSource.getHasSeenNotificationsPrompt()
    }

    override fun setHasSeenNotificationPrompt() {
        deviceLocalDataSource.setHasSeenNotificationsPrompt()
    }
}
