/*
 * Runs the account jobs end to end under Robolectric. Each test shapes the data held by backend,
 * drives the screens through Compose semantics nodes, waits for texts to appear, then checks both
 * the screen and the backend's records. Every read or write of backend data is wrapped in
 * synchronized(backend), so it does not interleave with other code holding that lock. The helpers
 * clickIconAfter, enterScaCode and the toolbar lookup in a3 find controls by their position in the
 * semantics tree, so they depend on the order in which the screens lay them out.
 */
package es.lorravio.momo.app

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import es.lorravio.momo.features.createcard.view.CreateAccountActivity
import es.lorravio.momo.stubs.backend.post
import es.lorravio.momo.stubs.backend.s
import java.io.File
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Account jobs A1–A5 from Home, against the backend replacement. */
class AccountJobsTest : AppTest() {

    @Test
    fun a1CarouselMovementsMoreMovementsAndDetail() {
        val main = account("Cuenta principal")
        // 7 seeded + 8 new movements: a first page of 10, then the last 5 of totalRegistros 15.
        (1..8).forEach { backend.post(backend.customer(), main, -1.0 * it, "Compra $it", at = LocalDateTime.now().minusDays(1).withHour(it)) }
        openAccount("Cuenta principal")
        // The button appearing means the first page has loaded.
        waitFor("Ver más movimientos")
        // Compra 8 is on page one while the seeded Nómina is not, so the two pages split the 15
        // movements.
        assertTrue("Compra 8" in screenTexts())
        assertFalse("Nómina" in screenTexts())
        click("Ver más movimientos")
        waitFor("Nómina")
        // After the second page all 15 have arrived, so the button must be gone.
        assertFalse("paging stops at totalRegistros", "Ver más movimientos" in screenTexts())
        click("Nómina")
        // This label shows once the movement detail is open; the payer fields are checked next.
        waitFor("Saldo posterior en cuenta")
        assertTrue(screenTexts().containsAll(listOf("Ordenante", "Ejemplo Servicios SL")))
    }

    @Test
    fun a2DetailsCopyIbanAndEditAliasWithSca() {
        val main = account("Cuenta principal")
        openAccount("Cuenta principal")
        click("Detalles")
        waitFor("Información de la cuenta")
        // Tapping the IBAN row copies it; the !! calls fail the test if the clipboard holds
        // nothing.
        click("IBAN")
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The copied text must equal the account's ibanEde value held by backend.
        assertEquals(main.s("ibanEde"), clip.getItemAt(0).text.toString())

        // Harmless mistake: confirming the alias unchanged sends nothing and asks no code.
        clickIconAfter("Alias")
        clickIconAfter("Alias")
        assertNull(backend.lastScaCode)
        assertFalse("Clave sms" in screenTexts())

        clickIconAfter("Alias")
        // Replaces the whole alias text in the last editable node, which is the field the edit
        // icon just opened.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Gastos")
        clickIconAfter("Alias")
        // A real change asks for a code; the one entered is what backend stored as lastScaCode.
        waitFor("Clave sms")
        enterScaCode(backend.lastScaCode!!)
        // The backend must hold the new alias first; then the modal must close and the screen must
        // show it. Both waits poll until the condition holds.
        waitUntil { synchronized(backend) { main.s("alias") } == "Gastos" }
        waitUntil { "Clave sms" !in screenTexts() && "Gastos" in screenTexts() }
    }

    @Test
    fun a3OwnershipCertificateAndMovementProofSavedAndOpened() {
        val main = account("Cuenta principal")
        // The movement is found by its concepto so its numeroEvento can name the expected file.
        val streaming = backend.customer().movements.first { it.s("concepto") == "Suscripción streaming" }
        openAccount("Cuenta principal")
        click("Titularidad")
        click("Descargar")
        click("¡Llévame al documento!")
        // The certificate's file name is built from the account's ibanEde.
        assertPdfOpened("${main.s("ibanEde")}_justificante_titularidad.pdf")

        click("Suscripción streaming")
        waitFor("Saldo posterior en cuenta")
        // The movement detail's toolbar: download, then close (icon buttons without text).
        val iconButtons = compose.onAllNodes(hasClickAction() and SemanticsMatcher("no text") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        })
        // Index count - 2 is the download button only while download and close are the last two
        // text-less clickable nodes; any such node added after them moves the target.
        val count = iconButtons.fetchSemanticsNodes().size
        iconButtons[count - 2].performSemanticsAction(SemanticsActions.OnClick)
        click("Descargar")
        click("¡Llévame al documento!")
        assertPdfOpened("justificante_${streaming.s("numeroEvento")}.pdf")
    }

    @Test
    fun a4CloseRefusedWhileBalanceThenDone() {
        val c = backend.customer()
        val savings = account("Ahorro")
        openAccount("Ahorro")
        click("Detalles")
        click("Dar de baja")
        waitFor("Confirmo que deseo solicitar la baja definitiva de mi cuenta.")
        // Harmless mistake: with the switch off the button stays disabled.
        val closeButton = compose.onAllNodes(hasText("Dar de baja") and hasClickAction()).onLast()
        // Disabled in the node's config means the button ignores clicks.
        assertTrue(SemanticsProperties.Disabled in closeButton.fetchSemanticsNode().config)

        // Turns on the switch beside the confirmation text, which enables the button.
        clickIconAfter("Confirmo que deseo solicitar la baja definitiva de mi cuenta.")
        compose.onAllNodes(hasText("Dar de baja") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The server refuses while money is left: the error title and its message both show, and
        // backend still lists the account.
        waitFor("Error al cerrar la cuenta")
        assertTrue("the server's second aviso" , "Para dar de baja la cuenta su saldo debe ser 0€" in screenTexts())
        assertTrue(synchronized(backend) { savings in c.accounts })
        // Closes the error modal through its Cerrar button before the retry.
        compose.onAllNodes(hasContentDescription("Cerrar") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

        // The money leaves the account; now the close goes through.
        synchronized(backend) { backend.post(c, savings, -savings.get("saldoDisponible").asDouble, "Traspaso a principal") }
        // Same button again; the account now holds a zero available balance.
        compose.onAllNodes(hasText("Dar de baja") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Has dado de baja correctamente tu cuenta")
        assertFalse(synchronized(backend) { savings in c.accounts })
    }

    @Test
    fun a5CreateAccountAndSignItThenSignAPendingContractFromItsDetail() {
        val c = backend.customer()
        // Counted first, so the new account can be found as the only one added.
        val before = synchronized(backend) { c.accounts.size }
        val home = logInToHome()
        click("Nueva cuenta")
        // The creation flow runs in its own activity, followed here so the taps reach it.
        val create = followStartedActivity()
        click("Siguiente")
        // Passes the external page of the creation flow with its OK address.
        passOnThePage(create, "https://sefide.com/OK")
        waitFor("¡Felicidades por hacer realidad el sueño de tener tu propia casa!")
        // single() fails unless exactly one account was appended after the count taken above.
        val created = synchronized(backend) { c.accounts.drop(before).single() }
        assertEquals("AC", created.s("sitCuenta"))
        create.close()

        // The seeded "Viajes" account waits for its contract.
        val travel = account("Viajes")
        // Viajes starts as PR and must read AC after signing, the same state a new account gets.
        assertEquals("PR", travel.s("sitCuenta"))
        click("Viajes")
        // Tapping Viajes starts an activity; the wait lets it appear before it is followed.
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        followStartedActivity()
        home.close()
        click("Firmar contrato")
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        val sign = followStartedActivity()
        passOnThePage(sign, "https://sefide.com/OK")
        waitFor("¡Felicidades por hacer realidad el sueño de tener tu propia casa!")
        assertEquals("AC", synchronized(backend) { travel.s("sitCuenta") })
        sign.close()

        // The carousel's last page opens account creation too.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).onLast().performScrollToIndex(3)
        // After the last scrollable list is scrolled to index 3, the open-account tile can be
        // tapped.
        click("Abrir cuenta")
        // Only the started intent's target class is checked; the activity itself is not followed.
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
    }

    /** Rules: "Ver más" only while fewer than totalRegistros arrived; only refusal 04008 gets its own modal. */
    @Test
    fun rulesPagingStopsAtTotalRegistrosAndOnly04008ExplainsTheRefusal() {
        val c = backend.customer()
        val savings = account("Ahorro")
        // 1 seeded + 9 new: a full first page that is also the last one.
        (1..9).forEach { backend.post(c, savings, 1.0 * it, "Ingreso $it", at = LocalDateTime.now().minusDays(1).withHour(it)) }
        openAccount("Ahorro")
        waitFor("Ingreso 9")
        // The seeded Traspaso a ahorro is on the same page, so all 10 fit and no button is
        // offered.
        assertTrue("Traspaso a ahorro" in screenTexts())
        assertFalse("Ver más movimientos" in screenTexts())

        click("Detalles")
        click("Dar de baja")
        clickIconAfter("Confirmo que deseo solicitar la baja definitiva de mi cuenta.")
        // Meanwhile the account is gone on the server (e.g. closed from another device): another refusal code.
        synchronized(backend) { c.accounts.remove(savings) }
        // The close is refused this time because the account no longer exists on the server.
        compose.onAllNodes(hasText("Dar de baja") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The message names the missing account by its idWallet.
        waitFor("Cuenta ${savings.s("idWallet")} no encontrada")
        // This refusal must not open the generic error modal.
        assertFalse("Error al cerrar la cuenta" in screenTexts())
    }

    /**
     * Takes the first account with that alias; throws NoSuchElementException when none has it.
     */
    private fun account(alias: String): JsonObject = synchronized(backend) { backend.customer().accounts.first { it.s("alias") == alias } }

    /** From Home, as a user: taps the account and follows the AccountsActivity it starts. */
    private fun openAccount(alias: String): ActivityScenario<Activity> {
        // Logs in on every call, so each test that uses it starts from Home.
        val home = logInToHome()
        click(alias)
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        val accounts = followStartedActivity()
        // Home is closed only after the accounts screen has been followed; the returned scenario
        // is the caller's to close.
        home.close()
        return accounts
    }

    /** Taps the first clickable node after the text [title] among its siblings (the row's edit/confirm icon). */
    private fun clickIconAfter(title: String) {
        waitFor(title)
        // The unmerged tree keeps the text and its row's icons as separate nodes; onFirst takes
        // the first match if the title repeats.
        val node = compose.onAllNodes(hasText(title), useUnmergedTree = true).onFirst().fetchSemanticsNode()
        val siblings = node.parent!!.children
        // Only siblings after the text are searched. SetText is excluded, so a field open for
        // editing is skipped and the confirm icon after it is hit; first throws if none qualifies.
        val target = siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1).first {
            SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config
        }
        // Matching by semantics id hits that exact node even when others look the same.
        compose.onNode(SemanticsMatcher("node ${target.id}") { n: SemanticsNode -> n.id == target.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        // Waits so the next lookup sees the screen after the tap.
        compose.waitForIdle()
    }

    private fun enterScaCode(code: String) {
        // The modal's boxes are the last text fields (the login screen below keeps its own).
        val boxes = compose.onAllNodes(hasSetTextAction())
        // Boxes are counted from the end: with 8 text nodes and a 6-digit code, nodes 2 to 7 get
        // one digit each.
        val first = boxes.fetchSemanticsNodes().size - code.length
        code.forEachIndexed { i, ch -> boxes[first + i].performTextInput(ch.toString()) }
        // Aceptar submits the entered code.
        click("Aceptar")
    }

    /** The PDF is in Downloads under [name] and the app started a viewer on it through its FileProvider. */
    private fun assertPdfOpened(name: String) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        // copyOf(5) pads a shorter file with zero bytes, so only a file starting with the PDF
        // signature %PDF- passes.
        assertTrue("$file written", file.exists() && String(file.readBytes().copyOf(5)) == "%PDF-")
        // nextStartedActivity removes the intent that peek only looked at, so a later check sees
        // the one after it.
        val view = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The URI must use the app's FileProvider authority and point at /downloads/<name>, with
        // read permission granted to the viewer.
        assertEquals("es.lorravio.momo.fileprovider", view.data!!.authority)
        assertEquals("/downloads/$name", view.data!!.path)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
