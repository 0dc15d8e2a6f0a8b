package es.lorravio.momo.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import es.lorravio.momo.stubs.backend.Backend
import es.lorravio.momo.stubs.backend.Customer
import es.lorravio.momo.stubs.backend.obj
import es.lorravio.momo.stubs.backend.s
import es.lorravio.momo.stubs.backend.sha256
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Registration from Welcome "Crear cuenta" (R1-R3) and the rules its steps rest on; a phone-sized screen (the SMS boxes fit). */
@Config(qualifiers = "w411dp-h891dp")
class RegisterJobsTest : AppTest() {
    private val email = "carmen.vidal@momo.test"
    private val password = "Luna2025"
    private val pin = "1357"
    private val phone = "699111222"
    private val dni = "11223344B"
    private lateinit var app: ActivityScenario<Activity>

    @After
    fun closeApp() {
        if (::app.isInitialized) app.close()
    }

    /** R1: step 1's club branch: a non-member DNI (the code's own answer), a member DNI back to step 1, the non-member form. */
    @Test
    fun r1ClubMemberCheckAndNonMemberContactForm() {
        start()
        click("Tarjeta Lucentum")
        click("Soy socio")
        type("DNI", "00000000T")
        click("Enviar")
        waitFor("Ocurrió un error inesperado.")
        closeModal()
        replace("DNI", "87654321X")
        click("Enviar")
        waitFor("Empezar")
        click("Tarjeta Lucentum")
        click("No soy socio")
        type("Nombre y apellido", "Marta Ruiz")
        type("Email", "marta@momo.test")
        click("Enviar")
        waitFor("Te informaremos cuando la compañia constructora acepte tu inversión.")
        assertEquals(listOf(mapOf("nombreApellidos" to "Marta Ruiz", "email" to "marta@momo.test")), backend.contactRequests)
    }

    /** R2: steps 2-5 as a self-employed customer with a fiscal address and the RETA receipt; the customer is created and the email sent. */
    @Test
    fun r2StepsTwoToFiveCreateTheCustomerUploadTheRetaAndSendTheEmail() {
        registerToStep6(selfEmployed = true, fiscalAddress = true)
        val c = backend.customer(email)
        assertEquals("+34$phone", c.data.s("telefonoMovil"))
        assertEquals(sha256(password), c.passwordHash)
        assertEquals(sha256(pin), c.pinHash)
        assertEquals(listOf("Carmen", "ES", "NIF", dni, "751", "2", "N"),
            listOf("nombre", "nacionalidad", "tipoIdentificador", "idenOficial", "iae", "nivelIngresos", "pep").map { c.data.s(it) })
        val address = c.data.getAsJsonArray("direcciones")[0].asJsonObject
        assertEquals(listOf("Calle Luna", "7", "2º A", "46001", "ES"),
            listOf("via", "numero", "datosAdicionales", "codigoPostal", "codigoPais").map { address.s(it) })
        // The fiscal address, shown without a postal one, is sent with its own country.
        val fiscal = c.data.getAsJsonArray("direcciones")[1].asJsonObject
        assertEquals(listOf("Rua Augusta", "PT"), listOf(fiscal.s("via"), fiscal.s("codigoPais")))
        waitUntil { c.documents.any { it.s("tipoDocumento") == "RET" && it.getAsJsonArray("ficheros").size() == 1 } }
        assertTrue(backend.lastEmailLink!!.contains("/sefide/app/volver"))
        // The link followed, "Ya lo he validado" moves on to the phone validation.
        backend.visit(backend.lastEmailLink!!)
        click("Ya lo he validado")
        waitFor("¡Vamos!")
        assertEquals("S", c.data.s("emailVerificado"))
    }

    /** R3: step 6 before the email is verified, resend, the link back into the app; phone, identity, success; then log in. */
    @Test
    fun r3EmailLinkPhoneAndIdentityValidationThenTheNewCustomerLogsIn() {
        registerToStep6(selfEmployed = false)
        click("Ya lo he validado")
        waitFor("El email aún no ha sido validado")
        closeModal()
        val first = backend.lastEmailLink
        click("Reenviar Email")
        waitUntil { backend.lastEmailLink != first }
        backend.visit(backend.lastEmailLink!!)
        // Android hands the link to the running (singleTask) LoginActivity.
        app.onActivity {
            InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(backend.lastEmailLink)))
        }
        click("¡Vamos!")
        waitFor("+34$phone")
        click("Envíame ese sms")
        waitFor("Introduce la clave que te acabamos de enviar por sms")
        val code = backend.lastSmsCode!!
        code.forEachIndexed { i, ch ->
            compose.onAllNodes(hasSetTextAction())[i].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("$ch")) }
            compose.waitForIdle()
        }
        click("Verificar")
        waitFor("Verificación identidad")
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        click("Siguiente")
        // The video-ID page, passed, redirects to the app's success URL; the WebView reports it to its client.
        passOnThePage(app)
        waitFor("Comprobar estado")
        val c = backend.customer(email)
        assertEquals(listOf("S", "S", "VE"), listOf("emailVerificado", "telefonoMovilVerificado", "situacionDocumentoOficial").map { c.data.s(it) })
        // Closing the success screen leads to the login, where the new customer logs in.
        compose.onAllNodes(hasClickAction() and !hasText("Comprobar estado")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        type("Correo electrónico", email)
        type("Contraseña", password)
        click("Entrar")
        waitFor("He leído y acepto los términos y condiciones de uso")
    }

    /** Step 2: mismatched repeated password and PIN (the code's own answer), then the email and the phone already in use. */
    @Test
    fun stepTwoRejectsMismatchedRepeatsAndAnEmailOrPhoneInUse() {
        start()
        click("Empezar")
        type("Email", Backend.SEED_EMAIL)
        type("Contraseña", password)
        type("Repetir contraseña", "Luna2052")
        type("Clave PIN", pin)
        type("Repetir clave PIN", "1375")
        type("Móvil", "612345678")
        waitFor("La contraseña no coincide")
        waitFor("El pin no coincide")
        compose.onAllNodes(hasText("Siguiente") and hasClickAction()).onFirst().assertIsNotEnabled()
        replace("Repetir contraseña", password)
        replace("Repetir clave PIN", pin)
        waitUntil { !shows("La contraseña no coincide") && !shows("El pin no coincide") }
        click("Siguiente")
        waitFor("Email en uso")
        closeModal()
        replace("Email", email)
        click("Siguiente")
        // The seed customer's phone, +34612345678: the prefix of the country shown (es) goes in front.
        waitFor("Teléfono en uso")
    }

    /** Step 3: the document already in use; step 5: the customer creation refused (the email registered meanwhile elsewhere). */
    @Test
    fun documentInUseAndTheCustomerCreationErrorModal() {
        start()
        click("Empezar")
        fillUserData()
        click("Siguiente")
        fillPersonalData(Backend.SEED_DNI)
        click("Siguiente")
        waitFor("DNI en uso")
        closeModal()
        replace("Numero de documento oficial", dni)
        click("Siguiente")
        fillAddress()
        click("Siguiente")
        fillActivity(selfEmployed = false)
        synchronized(backend) { backend.customers += Customer(obj("idClienteSefide" to "C999999", "email" to email), sha256("x"), sha256("0000")) }
        click("Siguiente")
        waitFor("Error creando la cuenta")
        waitFor("Ese email ya está registrado")
        assertTrue(shows("Introduce tus datos de actividad"))
        assertEquals(0, backend.customers.count { it.data.s("idenOficial") == dni })
    }

    private fun start() {
        app = launchApp()
        click("Crear cuenta")
    }

    private fun registerToStep6(selfEmployed: Boolean, fiscalAddress: Boolean = false) {
        start()
        click("Empezar")
        fillUserData()
        click("Siguiente")
        fillPersonalData(dni)
        click("Siguiente")
        fillAddress(fiscalAddress)
        click("Siguiente")
        fillActivity(selfEmployed)
        click("Siguiente")
        waitFor("Verificación email")
        waitFor("Hemos enviado a $email un enlace, es necesario que pulses en el enlace para poder completar la verificación.")
    }

    private fun fillUserData() {
        type("Email", email)
        type("Contraseña", password)
        type("Repetir contraseña", password)
        type("Clave PIN", pin)
        type("Repetir clave PIN", pin)
        type("Móvil", phone)
        // The phone field draws the flag of the country chosen (España unless changed) beside its prefix.
        assertTrue(compose.onAllNodesWithContentDescription("Imagen desde assets").fetchSemanticsNodes().isNotEmpty())
    }

    private fun fillPersonalData(document: String) {
        waitFor("Introduce tus datos personales")
        type("Nombre", "Carmen")
        type("Apellidos", "Vidal Soler")
        click("Fecha de nacimiento")
        click("Confirmar")
        pick("Nacionalidad", "España")
        pick("Pais de residencia", "España")
        pick("Tipo de documento oficial", "DNI / NIF")
        pick("País de expedición", "España")
        type("Numero de documento oficial", document)
    }

    private fun fillAddress(fiscalAddress: Boolean = false) {
        waitFor("Introduce tu dirección de residencia")
        type("Vía", "Calle Luna")
        type("Más información sobre tu dirección", "2º A")
        type("Número", "7")
        type("Código postal", "46001")
        type("Localidad", "Valencia")
        pick("País", "España")
        if (fiscalAddress) {
            // The second box: "Introducir una dirección fiscal distinta a la de residencia".
            compose.onAllNodes(isToggleable())[1].performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Introduce tu dirección fiscal")
            listOf("Vía" to "Rua Augusta", "Número" to "12", "Código postal" to "11000", "Localidad" to "Lisboa").forEach { (label, value) ->
                compose.onAllNodes(hasSetTextAction() and hasText(label)).onLast().performTextInput(value)
            }
            pick("País", "Portugal") // the residence's field now reads "España"
        }
    }

    private fun fillActivity(selfEmployed: Boolean) {
        waitFor("Introduce tus datos de actividad")
        if (selfEmployed) {
            click("Soy autónomo")
            pick("Código de actividad (IAE)", "Profesionales de la informática")
        } else {
            pick("Actividad profesional", "Analistas de sistemas")
        }
        pick("Nivel de ingresos", "De 12.000 € a 30.000 €")
        if (selfEmployed) {
            click("Subir") // the action beside "Adjuntar último recibo RETA"
            // The host's part: the document picker returns the chosen PDF to the activity.
            Robolectric.setupContentProvider(HostDocuments::class.java, RETA.authority)
            shadowOf(context.contentResolver).registerInputStream(RETA, ByteArrayInputStream(backend.buildPdf("RETA", listOf("Recibo"))))
            app.onActivity {
                val request = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
                shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(RETA))
            }
            waitFor("recibo_reta.pdf")
        }
    }

    /** Opens a picker field, ticks the option in the selector's list and goes back with it. */
    private fun pick(field: String, option: String) {
        click(field)
        waitUntil { shows("Todos") && !shows(field) && compose.onAllNodes(hasText(option) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(option) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Ticked: the "Seleccionado" row shows it.
        waitUntil { compose.onAllNodes(hasText(option) and !hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        app.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        waitUntil { !shows("Todos") && shows(option) }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun replace(label: String, value: String) {
        waitFor(label)
        compose.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextReplacement(value)
    }

    private fun closeModal() {
        compose.onAllNodes(hasContentDescription("Cerrar") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    companion object {
        val RETA: Uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Frecibo_reta.pdf")
    }

    /** Stands in for the host's documents provider: the picked document's display name. */
    class HostDocuments : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("recibo_reta.pdf")) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
