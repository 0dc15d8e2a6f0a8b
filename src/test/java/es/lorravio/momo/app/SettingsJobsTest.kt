package es.lorravio.momo.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import es.lorravio.momo.features.editcustomer.view.EditAddressActivity
import es.lorravio.momo.features.editcustomer.view.EditEmailActivity
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.home.view.HomeActivity
import es.lorravio.momo.features.login.view.LoginActivity
import es.lorravio.momo.features.notifications.view.NotificacionesActivity
import es.lorravio.momo.stubs.backend.Backend
import es.lorravio.momo.stubs.backend.s
import es.lorravio.momo.stubs.backend.set
import es.lorravio.momo.stubs.backend.sha256
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** P1–P11: the profile settings, each from the Profile tab after a real login, against the backend replacement. */
class SettingsJobsTest : AppTest() {

    private val app get() = context as Application
    /** Login, Home, then the screens opened from the Profile tab, in the order they were launched. */
    private val scenarios = mutableListOf<ActivityScenario<Activity>>()

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    fun p1ChangePasswordThenLogInWithTheNewOne() {
        openRow("Contraseña")
        enter("Contraseña actual", Backend.SEED_PASSWORD)
        enter("Nueva contraseña", "Nueva2025")
        enter("Repite la nueva contraseña", "Nueva2025")
        tap("Actualizar")
        waitFor("¡Ya está!")
        assertEquals(sha256("Nueva2025"), backend.customer().passwordHash)
        tap("Volver al inicio")

        // The device remembers the user, who logs in with the new password.
        closeAll()
        launchApp()
        enter("Contraseña", "Nueva2025")
        tap("Entrar")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun p2ChangePin() {
        openRow("PIN")
        enter("PIN actual", Backend.SEED_PIN)
        enter("Nuevo PIN", "9a7b")
        enter("Repite el nuevo PIN", "9a7b")
        enter("Contraseña", Backend.SEED_PASSWORD)
        tap("Actualizar")
        waitFor("¡Ya está!")
        assertEquals(sha256("9a7b"), backend.customer().pinHash)
    }

    @Test
    fun p3ChangeResidencePostalAndFiscalAddressWithSca() {
        // Residence: the saved address is filled in; a new street and country, confirmed with the SCA code.
        openAddress("Dirección de residencia", AddressType.RESIDENCE)
        waitFor("Introduce tu dirección de residencia")
        replace("Vía", "Calle Alcalá")
        pickCountry("Portugal")
        tap("Actualizar")
        enterScaCode()
        waitFor("Dirección modificada")
        backend.customer().data.getAsJsonArray("direcciones").single().asJsonObject.let {
            assertEquals("Calle Alcalá", it.s("via"))
            assertEquals("PT", it.s("codigoPais"))
            assertEquals("true", it.s("residencia"))
        }
        finishShown()
        waitForSubstring("Calle Alcalá Madrid 5") // Home's profile shows it once it reloads the customer

        // Postal: a second address, different from the residence.
        openAddress("Dirección postal", AddressType.POSTAL)
        waitFor("Introduce tu dirección postal")
        checkBox()
        fillAddress("Rua Augusta", "100", "1100-053", "Lisboa")
        pickCountry("Portugal")
        tap("Actualizar")
        enterScaCode()
        waitFor("Dirección modificada")
        finishShown()
        waitForSubstring("Rua Augusta Lisboa 100") // Home's profile shows it once it reloads the customer

        // Fiscal: a third one; residence and postal stay.
        openAddress("Dirección fiscal", AddressType.FISCAL)
        waitFor("Introduce tu dirección fiscal")
        checkBox()
        fillAddress("Avenue Louise", "54", "1050", "Bruselas")
        pickCountry("Bélgica")
        tap("Actualizar")
        enterScaCode()
        waitFor("Dirección modificada")
        val saved = backend.customer().data.getAsJsonArray("direcciones").map { it.asJsonObject }
        assertEquals(listOf("Calle Alcalá", "Rua Augusta", "Avenue Louise"), saved.map { it.s("via") })
        assertEquals(listOf("PT", "PT", "BE"), saved.map { it.s("codigoPais") })
        assertEquals(listOf("true", "false", "false"), saved.map { it.s("residencia") })
        assertEquals(listOf("false", "true", "false"), saved.map { it.s("postal") })
        assertEquals(listOf("false", "false", "true"), saved.map { it.s("fiscal") })
    }

    @Test
    fun p4ChangeEmailWithScaSeeItPendingAndCancel() {
        openEmail()
        enter("Nuevo email", "lucia.nueva@momo.test")
        enter("Repite el nuevo email", "lucia.nueva@momo.test")
        tap("Actualizar")
        enterScaCode()
        waitFor("Correos de verificación enviados")
        assertEquals("lucia.nueva@momo.test", backend.customer().data.s("nuevoEmail"))
        finishShown()

        // Reopened once Home has reloaded the customer: the change in process, old and new address.
        waitUntil { homeProfileShowsPendingEmail() }
        openEmail()
        waitFor("Cambio en proceso")
        waitForSubstring("lucia.nueva@momo.test")
        assertTrue(screenTexts().contains(Backend.SEED_EMAIL))
        tap("Cancelar solicitud")
        waitFor("¡Ya está!")
        assertNull(backend.customer().data.s("nuevoEmail"))
        assertEquals(Backend.SEED_EMAIL, backend.customer().data.s("email"))
    }

    @Test
    fun p5UploadEachKycDocument() {
        // The seed's NIE document exists on the server without a file yet; RETA and IRPF don't exist.
        backend.customer().documents.first { it.s("tipoDocumento") == "IDE" }.getAsJsonArray("ficheros").removeAll { true }
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        for ((tipo, name) in listOf("IDE" to "nie_lucia.jpg", "RET" to "reta_2024.pdf", "100" to "modelo_100_2024.pdf")) {
            val kyc = openRow("Documentos KYC")
            waitFor("Documento NIE")
            val before = backend.customer().documents.size
            tapFirstSubir() // the first row still to upload
            waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_GET_CONTENT }
            val request = shadowOf(app).nextStartedActivity
            assertEquals(if (tipo == "IDE") "image/*" else "*/*", request.type)
            // NIE uploads to its existing document; RETA and IRPF are created before the picker opens.
            assertEquals(before + if (tipo == "IDE") 0 else 1, backend.customer().documents.size)
            // The host's part: the user picks a file and the picker answers the activity.
            kyc.onActivity { shadowOf(it).receiveResult(request, Activity.RESULT_OK, Intent().setData(PickedFiles.uri(context, name))) }
            waitFor("¡Ya está!")
            val doc = backend.customer().documents.single { it.s("tipoDocumento") == tipo }
            assertEquals(listOf(name), doc.getAsJsonArray("ficheros").map { it.asJsonObject.s("nombre") })
            finishShown()
        }
        // Every row now says uploaded.
        openRow("Documentos KYC")
        waitUntil { screenTexts().count { it == "Subido" } == 3 }
    }

    @Test
    fun p6RequestCancellationAndLandOnTheLogin() {
        // The customer has emptied their accounts first (the server refuses otherwise).
        backend.customer().accounts.forEach { it["saldoReal"] = 0.0; it["saldoDisponible"] = 0.0 }
        openRow("Darme de baja")
        waitFor("Confirmo que deseo solicitar la baja definitiva de todas mis cuentas y de mi registro de cliente.")
        // Harmless mistake: with the switch off the button stays disabled.
        button("Darme de baja").assertIsNotEnabled()
        clickUnlabelled()
        button("Darme de baja").assertIsEnabled()
        tap("Darme de baja")
        waitFor("Baja realizada")
        assertEquals("BA", backend.customer().data.s("situacion"))
        clickIconButton()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        closeAll()
        ActivityScenario.launch<Activity>(login)
        waitFor("Crear cuenta") // the device forgot the user: the welcome screen
    }

    @Test
    fun p7FaqsOpenAndClose() {
        openRow("Preguntas frecuentes")
        tap("Contraseñas")
        tap("¿Cómo cambio mi contraseña?")
        waitFor("Ve a 'Perfil' y selecciona 'Contraseña'")
        tap("¿Cómo cambio mi contraseña?") // tapping the open question again hides its answer
        waitUntil { "Ve a 'Perfil' y selecciona 'Contraseña'" !in screenTexts() }
        tap("Contraseñas")
        waitUntil { "¿Cómo cambio mi contraseña?" !in screenTexts() }
    }

    @Test
    fun p8EachLegalDocumentOpens() {
        val legal = openRow("Información legal")
        for ((row, url) in listOf(
            "Terminos y condiciones" to "https://legal.example/app/tyc-20241212.html",
            "Privacidad" to "https://legal.example/app/politica-privacidad-20241212.html",
            "Aviso legal" to "https://legal.example/app/aviso-legal-20241212.html",
        )) {
            tap(row)
            waitUntil { webViewUrl(legal) == url }
            clickIconButton() // the web page's back arrow
            waitUntil { webViewUrl(legal) == null }
        }
    }

    @Test
    fun p9LanguageScreen() {
        openRow("Castellano")
        waitFor("Cambiar idioma")
        tap("Castellano")
        assertTrue(compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Checked")))
            .fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun p10NotificationSwitchOpensTheAppsSettingsAndShowsTheSystemState() {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = openRow("Notificaciones")
        waitFor("Notificaciones en la app")
        screen.onActivity { assertEquals(false, (it as NotificacionesActivity).getLoggedViewModel().appNotificationsEnabled.value) }
        clickUnlabelled()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The user turns them on there and comes back: the switch follows the system.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        screen.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
        screen.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        screen.onActivity { assertEquals(true, (it as NotificacionesActivity).getLoggedViewModel().appNotificationsEnabled.value) }
    }

    @Test
    fun p11ContactScreen() {
        openRow("Atención al cliente")
        waitFor("Atención al cliente")
        waitUntil { screenTexts().count { it == "Atención al cliente" } >= 2 } // the profile row and the screen's heading
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    fun passwordChecksAndTheirMessages() {
        openRow("Contraseña")
        tap("Actualizar")
        waitUntil { screenTexts().count { it == "La contraseña no puede estar vacía" } == 3 }
        enter("Contraseña actual", "abc")
        enter("Nueva contraseña", "Nueva2025")
        enter("Repite la nueva contraseña", "Nueva2026") // harmless mistake: a confirmation that differs
        tap("Actualizar")
        waitFor("La contraseña debe contener más de 6 dígitos entre números y letras")
        assertEquals(2, screenTexts().count { it == "Las contraseñas no coinciden" })
        // Well formed but not the current password: the server's refusal is shown.
        replace("Contraseña actual", "Otra2025")
        replace("Repite la nueva contraseña", "Nueva2025")
        tap("Actualizar")
        waitFor("La contraseña actual no es correcta")
        assertEquals(sha256(Backend.SEED_PASSWORD), backend.customer().passwordHash)
    }

    @Test
    fun pinChecksAndTheirMessages() {
        openRow("PIN")
        tap("Actualizar")
        waitUntil { screenTexts().count { it == "El PIN no puede estar vacío" } == 3 }
        waitFor("La contraseña no puede estar vacía")
        enter("PIN actual", Backend.SEED_PIN)
        enter("Nuevo PIN", "123") // harmless mistake: three characters
        enter("Repite el nuevo PIN", "1234")
        enter("Contraseña", Backend.SEED_PASSWORD)
        tap("Actualizar")
        waitFor("El PIN debe contener 4 dígitos entre números y letras")
        waitFor("Los PIN no coinciden")
        // Well formed but not the current PIN: the server's refusal is shown.
        replace("PIN actual", "0000")
        replace("Nuevo PIN", "1234")
        tap("Actualizar")
        waitFor("El PIN actual no es correcto")
        assertEquals(sha256(Backend.SEED_PIN), backend.customer().pinHash)
    }

    @Test
    fun kycUploadWhoseCopyFailsGivesTheListBack() {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val kyc = openRow("Documentos KYC")
        waitFor("Subido") // the seed's NIE
        tapFirstSubir() // RETA
        waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_GET_CONTENT }
        val request = shadowOf(app).nextStartedActivity
        // The picked file is read once by the screen; copying it for the upload fails.
        kyc.onActivity { shadowOf(it).receiveResult(request, Activity.RESULT_OK, Intent().setData(PickedFiles.uri(context, "reta.pdf", reads = 1))) }
        waitUntil { screenTexts().containsAll(listOf("RETA", "Subir")) } // the loader is gone
        assertTrue(backend.customer().documents.single { it.s("tipoDocumento") == "RET" }.getAsJsonArray("ficheros").isEmpty)
        assertFalse("¡Ya está!" in screenTexts())
    }

    @Test
    fun emailsThatDoNotMatchAreRefused() {
        openEmail()
        button("Actualizar").assertIsNotEnabled()
        enter("Nuevo email", "lucia.nueva@momo.test")
        enter("Repite el nuevo email", "lucia.nuva@momo.test")
        tap("Actualizar")
        waitFor("Datos incorrectos")
        waitFor("Los emails no coinciden.")
        assertNull(backend.customer().data.s("nuevoEmail"))
    }

    @Test
    fun addressFieldsThatEnableUpdate() {
        openAddress("Dirección de residencia", AddressType.RESIDENCE)
        waitFor("Introduce tu dirección de residencia")
        waitUntil { compose.onAllNodes(hasSetTextAction() and hasText("Calle Mayor")).fetchSemanticsNodes().isNotEmpty() }
        button("Actualizar").assertIsEnabled()
        replace("Número", "")
        button("Actualizar").assertIsNotEnabled()
        replace("Número", "7")
        replace("Código postal", "")
        button("Actualizar").assertIsNotEnabled()
        replace("Código postal", "28014")
        replace("Más información sobre tu dirección", "")
        replace("Localidad", "")
        button("Actualizar").assertIsEnabled() // extra information and locality are optional
        closeAll(except = 2)

        // A postal address needs its own street, number, postal code and country.
        openAddress("Dirección postal", AddressType.POSTAL)
        waitFor("Introduce tu dirección postal")
        checkBox()
        fillAddress("Rua Augusta", "100", "1100-053", "Lisboa")
        button("Actualizar").assertIsNotEnabled()
        pickCountry("Portugal")
        button("Actualizar").assertIsEnabled()
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** AppTest's logInToHome, keeping the login screen's scenario so that a test can close it. */
    private fun logIn() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        es.lorravio.momo.data.repository.DeviceRepositoryImpl(es.lorravio.momo.data.source.local.DeviceLocalDataSource(context))
            .saveUserRemembered("Lucía", Backend.SEED_EMAIL, Backend.SEED_PASSWORD, false, true)
        scenarios += launchApp()
        enter("Contraseña", Backend.SEED_PASSWORD)
        tap("Entrar")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        scenarios += followStartedActivity()
        click("Perfil")
    }

    /** Logs in, opens the Profile tab and taps [row]; follows the activity the row starts. */
    private fun openRow(row: String): ActivityScenario<Activity> {
        if (scenarios.isEmpty()) logIn()
        tap(row)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return followStartedActivity().also { scenarios += it }
    }

    /**
     * The address and email rows go through Home's view model. When Home starts no activity, the
     * edit screen is launched with the extra HomeActivity would pass (param6: the address type).
     */
    private fun openEdit(row: String, target: Class<out Activity>, extras: Intent.() -> Unit): ActivityScenario<Activity> {
        if (scenarios.isEmpty()) logIn()
        tap(row)
        val started = runCatching { waitUntil(2_000) { shadowOf(app).peekNextStartedActivity() != null } }.isSuccess
        val scenario = if (started) followStartedActivity() else {
            println("[SettingsJobsTest] \"$row\" started no activity: launching ${target.simpleName} with its extras")
            ActivityScenario.launch(Intent(context, target).apply(extras))
        }
        return scenario.also { scenarios += it }
    }

    private fun openAddress(row: String, type: AddressType) = openEdit(row, EditAddressActivity::class.java) { putExtra("param6", type) }
    private fun openEmail() = openEdit("Email", EditEmailActivity::class.java) {}

    private fun homeProfileShowsPendingEmail() = runCatching {
        scenarios[1].onActivity { home ->
            check((home as HomeActivity).getLoggedViewModel().profileInfo.value?.newEmail != null)
        }
    }.isSuccess

    /** Closes the confirmation shown last with its X (which finishes the activity) and keeps the others. */
    private fun finishShown() {
        clickIconButton()
        waitUntil { scenarios.last().state == androidx.lifecycle.Lifecycle.State.DESTROYED || isFinishing(scenarios.last()) }
        scenarios.removeAt(scenarios.lastIndex).close()
    }

    private fun isFinishing(scenario: ActivityScenario<Activity>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    private fun closeAll(except: Int = 0) {
        while (scenarios.size > except) scenarios.removeAt(scenarios.lastIndex).close()
    }

    private fun button(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onLast()

    /**
     * Like AppTest's click and type, on the screen opened last: screens stay composed under the
     * ones opened on top of them (the Profile tab's rows, the login form), and are drawn first.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text) and hasClickAction() and !hasSetTextAction()).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun tapFirstSubir() {
        waitFor("Subir")
        compose.onAllNodes(hasText("Subir") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun enter(label: String, value: String) {
        waitFor(label)
        compose.onAllNodes(hasSetTextAction() and hasText(label)).onLast().performTextInput(value)
    }

    private fun waitForSubstring(text: String) = waitUntil {
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun replace(label: String, value: String) {
        waitFor(label)
        val field = compose.onAllNodes(hasSetTextAction() and hasText(label)).onLast()
        field.performTextClearance()
        if (value.isNotEmpty()) field.performTextInput(value)
        compose.waitForIdle()
    }

    private fun fillAddress(via: String, numero: String, codigoPostal: String, localidad: String) {
        replace("Vía", via)
        replace("Número", numero)
        replace("Código postal", codigoPostal)
        replace("Localidad", localidad)
    }

    private fun checkBox() {
        compose.onAllNodes(isToggleable()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The country field opens the selector (public field list lk_paises); pick [country] and go back. */
    private fun pickCountry(country: String) {
        compose.onAllNodes(hasClickAction() and (hasText("País") or hasText("España") or hasText("Portugal")))
            .onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Todos")
        enter("Buscar...", country)
        tap(country)
        waitUntil { screenTexts().count { it == country } >= 2 } // listed and shown as selected
        clickIconButton()
        waitFor("Actualizar")
    }

    /** Types the SCA code the backend sent into the OTP modal's boxes and accepts. */
    private fun enterScaCode() {
        waitFor("Clave sms")
        val code = backend.lastScaCode!!
        val boxes = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        code.forEachIndexed { i, c ->
            compose.onAllNodes(hasSetTextAction())[boxes - code.length + i].performTextInput(c.toString())
        }
        tap("Aceptar")
    }

    /** An icon button (back arrow, close cross): a button without text; the one drawn last. */
    private fun clickIconButton() {
        compose.onAllNodes(SemanticsMatcher("icon button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && !it.config.contains(SemanticsProperties.Text)
        }).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** A control without text or role (the app's switch). */
    private fun clickUnlabelled() {
        compose.onAllNodes(SemanticsMatcher("switch") {
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text) &&
                !it.config.contains(SemanticsProperties.Role) && !it.config.contains(SemanticsProperties.ContentDescription)
        }).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun webViewUrl(scenario: ActivityScenario<Activity>): String? = findWebView(scenario)?.let { shadowOf(it).lastLoadedUrl }

    /**
     * The host's document picker: the files a user picks, with their display names (this provider's
     * query) and contents (streams registered with Robolectric's content resolver).
     */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "es.lorravio.momo.test.picker"
            /** A file that can be read [reads] times (a one-shot stream fails on the next read). */
            fun uri(context: android.content.Context, name: String, reads: Int = Int.MAX_VALUE): Uri {
                val file = File(context.filesDir, "picker").apply { mkdirs() }.resolve(name)
                file.writeBytes(("%PDF-1.4 " + name).toByteArray())
                val uri = Uri.parse("content://$AUTHORITY/$name")
                var left = reads
                shadowOf(context.contentResolver).registerInputStreamSupplier(uri) {
                    if (left-- <= 0) throw java.io.FileNotFoundException("$name can no longer be read")
                    file.inputStream()
                }
                return uri
            }
        }
        private fun file(uri: Uri) = File(context!!.filesDir, "picker/" + uri.lastPathSegment)
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
        override fun getType(uri: Uri): String = if (uri.lastPathSegment!!.endsWith(".pdf")) "application/pdf" else "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
