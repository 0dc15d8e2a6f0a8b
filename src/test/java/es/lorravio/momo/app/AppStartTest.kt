/*
 * Launches the app as the launcher does and checks its first screen. With no saved user, it prints
 * every text shown; after a remembered user is saved, it expects the greeting with that user's
 * name.
 */
package es.lorravio.momo.app

import es.lorravio.momo.core.util.getGreeting
import es.lorravio.momo.data.repository.DeviceRepositoryImpl
import es.lorravio.momo.data.source.local.DeviceLocalDataSource
import org.junit.Assert.assertTrue
import org.junit.Test

/** S1, and the README's start command: launches the app and prints what the first screen shows. */
class AppStartTest : AppTest() {

    @Test
    fun launcherShowsTheWelcomeScreen() {
        launchApp()
        waitFor("Acceder")
        val texts = screenTexts()
        println("First screen: " + texts.joinToString(" | ") { it.replace("\n", " ") })
        assertTrue(texts.containsAll(listOf("Acceder", "Crear cuenta")))
    }

    @Test
    fun launcherGreetsTheRememberedUser() {
        // The user is saved before launchApp, so the first screen can already read it.
        DeviceRepositoryImpl(DeviceLocalDataSource(context)).saveUserRemembered("Lucía", "lucia@momo.test", "secreta", false, true)
        launchApp()
        waitFor("${getGreeting()} Lucía")
    }
}
