package es.lorravio.momo.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import es.lorravio.momo.stubs.backend.Backend
import es.lorravio.momo.stubs.backend.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The rules the login and session jobs rest on, on the login screens. */
@Config(instrumentedPackages = ["es.lorravio.momo.app.sandbox.rules"])
class SessionRulesTest : LoginAppTest() {

    /** A refused login shows the server's message; a later, different refusal shows its own message. */
    @Test
    fun wrongPasswordShowsTheServerMessageAndEachErrorItsOwn() {
        grantNotifications()
        device().saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        open(launchApp())
        type("Contraseña", "Equivocada1")
        click("Entrar")
        waitFor("Usuario o contraseña incorrectos")
        assertTrue("Error de autenticación" in screenTexts())
        clickDescription("Cerrar")
        waitUntil { "Usuario o contraseña incorrectos" !in screenTexts() }

        synchronized(backend) { backend.customer().data.addProperty("situacion", "BA") }
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(Backend.SEED_PASSWORD)
        click("Entrar")
        waitFor("El cliente está dado de baja")
        assertTrue("Usuario o contraseña incorrectos" !in screenTexts())
    }

    /** Changing the phone needs SCA: the OTP modal opens, a wrong code is refused, the right one replays the change. */
    @Test
    fun scaRequiredOpensTheOtpModalWrongCodeRefusedRightCodeReplays() {
        setCustomer("telefonoMovilVerificado", "N")
        logInRemembered()
        waitFor("+34612345678")
        clickUnlabeled() // the edit icon beside the number
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("+34699111222")
        clickUnlabeled() // the confirm icon
        waitFor("Clave sms")
        val code = backend.lastScaCode!!
        typeBoxes(if (code == "0000") "1111" else "0000")
        click("Aceptar")
        waitFor("Código de SCA inválido")
        assertEquals("+34612345678", synchronized(backend) { backend.customer().data.s("telefonoMovil") })
        clickDescription("Cerrar")
        waitUntil { "Código de SCA inválido" !in screenTexts() }

        repeat(4) { compose.onAllNodes(hasSetTextAction())[it].performTextClearance() }
        typeBoxes(code)
        click("Aceptar")
        waitUntil { synchronized(backend) { backend.customer().data.s("telefonoMovil") } == "+34699111222" }
        waitUntil { "Clave sms" !in screenTexts() }
        waitFor("+34699111222")
    }
}
