/*
 * Drives the transfer screens end to end through Compose semantics on Robolectric, starting from
 * Home's "Operar" button and checking both what the screens show and what the backend stub
 * recorded. Lifecycle callbacks registered before each test keep a list of live activities, and
 * every lookup is combined with the onTop matcher so only nodes of the newest unfinished activity
 * count. The helpers wait for a text before acting, tap through the OnClick semantics action and
 * then wait for idle. The OTP helpers read the code the backend last issued and type it into the
 * modal's boxes. Balance checks read the stub's accounts directly, so each money assertion is the
 * starting balance minus the amount that should have moved.
 */
package es.lorravio.momo.app

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import es.lorravio.momo.features.beneficiaries.view.BeneficiaryActivity
import es.lorravio.momo.stubs.backend.REJECTED_CONCEPT
import es.lorravio.momo.stubs.backend.ibanOf
import es.lorravio.momo.stubs.backend.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Transfer jobs T1–T5 from Home's "Operar", against the backend replacement. */
class TransferJobsTest : AppTest() {

    // Robolectric keeps every launched activity's window, so lookups are limited to the top one.
    private val activities = mutableListOf<Activity>()
    /**
     * The newest created activity that is not finishing. This throws NoSuchElementException if the
     * list is empty, so it is only valid once the callbacks have seen an activity.
     */
    private val top: Activity get() = activities.last { !it.isFinishing }
    /**
     * Finds the activity behind a node by taking the context of its Compose root view. It then
     * compares that activity with top by identity, so an equal but different activity instance
     * never matches.
     */
    private val onTop = SemanticsMatcher("on the top activity") { node ->
        var c = (node.root as? ViewRootForTest)?.view?.context
        // The root's context may be a ContextWrapper, such as a themed wrapper, so the loop
        // unwraps baseContext until it reaches an Activity or a context that is not a wrapper. A
        // null or non-Activity result never equals top.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        c === top
    }

    /**
     * Registered before each test, so activities created later are added in creation order and
     * destroyed ones are removed. This keeps last() pointing at the newest activity.
     */
    @Before fun trackActivities() = (context as Application).registerActivityLifecycleCallbacks(
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { activities += a }
            override fun onActivityDestroyed(a: Activity) { activities -= a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })

    /**
     * Uses the unmerged tree, so text inside merged children such as button labels is still found.
     * With substring = true, "25,50" would also match a node reading "25,50€".
     */
    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring) and onTop, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Relies on waitUntil from AppTest to keep polling until the text shows.
     */
    private fun see(text: String) = waitUntil { shown(text) }

    private fun tap(text: String) {
        see(text)
        // Takes the first clickable match, so a text that appears on several buttons of the same
        // screen hits the earliest one in tree order.
        compose.onAllNodes(hasText(text) and hasClickAction() and onTop).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun enter(label: String, value: String) {
        see(label)
        // The field is found by its label text. performTextInput adds to what the field already
        // holds, so a second call with "c" after "ab" leaves "abc".
        compose.onAllNodes(hasSetTextAction() and hasText(label) and onTop).onFirst().performTextInput(value)
    }

    /**
     * Collects every Text value of the top activity, flattening the nodes that carry several
     * strings. containsAll then checks a summary screen regardless of order.
     */
    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and onTop, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * A clickable node counts as enabled when it lacks the Disabled property. This throws if no
     * such node exists.
     */
    private fun enabled(text: String) = compose.onAllNodes(hasText(text) and hasClickAction() and onTop).fetchSemanticsNodes()
        .first().config.contains(SemanticsProperties.Disabled).not()

    @Test
    fun t1TransferBetweenOwnAccountsShowsOnHomeAndInAccounts() {
        startTransferFromMainAccount()
        tap("A una de mis cuentas")
        tap("Ahorro")
        enter("Importe", "25,50")
        enter("Concepto", "Traspaso mensual")
        tap("Siguiente")
        see("Cuenta de destino")
        // Amounts show with a comma and a euro sign, so "25,50" typed becomes "25,50€" on the
        // summary.
        assertTrue(texts().containsAll(listOf("25,50€", "Traspaso mensual", "Cuenta principal", "Ahorro")))
        tap("Aceptar")
        enterScaCode()
        see("¡Ya está!")
        // 1403.21 − 25.50 = 1377.71 leaves the main account, and the savings account ends at 325.5
        // (300 + 25.50).
        assertEquals(listOf(1377.71, 325.5), balances("Cuenta principal", "Ahorro"))

        tapToolbar(close = true) // X: back to Home, which shows the new balances and the movement
        // Home must show both formatted balances and the concept together. Waiting for all three
        // avoids passing on a stale Home before its refresh.
        waitUntil { shown("1.377,71€") && shown("325,50€") && shown("Traspaso mensual") }
        tap("Cuenta principal")
        // The tap only queues an activity start in the shadow application, so the test waits for
        // it before handing it over to followStartedActivity.
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        followStartedActivity()
        // The class is checked by simple name, so this holds only once the started accounts screen
        // is on top and has loaded the new movement.
        waitUntil { top.javaClass.simpleName == "AccountsActivity" && shown("1.377,71€") && shown("Traspaso mensual") }
    }

    @Test
    fun t2TransferToASavedBeneficiary() {
        startTransferFromMainAccount()
        tap("A uno de mis beneficiarios")
        tap("Carlos Ruiz")
        enter("Importe", "40")
        enter("Concepto", "Entradas concierto")
        tap("Siguiente")
        see("Coste de la operación")
        // The summary must show the IBAN stored for the first seeded beneficiary, read from the
        // stub rather than written here.
        val iban = backend.customer().beneficiaries.first().s("iban")!!
        assertTrue(texts().containsAll(listOf("40,00€", "Entradas concierto", iban, "Carlos Ruiz")))
        tap("Aceptar")
        enterScaCode()
        see("¡Ya está!")
        assertEquals(listOf(1363.21), balances("Cuenta principal"))
        val sent = backend.customer().transfers.single().detail
        // A transfer without "mismo día" is recorded with priority NORMAL and situation E.
        assertEquals(listOf(iban, "E", "NORMAL"), listOf(sent.s("ibanBeneficiario"), sent.s("situacion"), sent.s("prioridad")))
    }

    @Test
    fun t3TransferToAnotherAccountSavingTheNewBeneficiaryAsTrusted() {
        // ibanOf builds a full IBAN from the domestic account digits. The same value is later
        // compared with what the stub saved.
        val iban = ibanOf("00491500051234567892")
        startTransferFromMainAccount()
        tap("A otra cuenta")
        enter("Número de cuenta", iban)
        enter("Nombre del destinatario", "Ana Lopez")
        enter("Importe", "15,75")
        enter("Concepto", "Regalo boda")
        tapCheckbox(0) // Guardar como beneficiario
        tapCheckbox(1) // favorito: the backend trusts it and asks no code for the transfer
        tap("Siguiente")
        see("Coste de la operación")
        assertTrue(texts().containsAll(listOf("15,75€", "Regalo boda", iban, "Ana Lopez")))
        tap("Aceptar")
        enterScaCode() // saving the beneficiary only
        see("¡Ya está!")
        // The loader is matched by its "Cargando" content description. Any such node still on top
        // after success fails the test.
        assertFalse("no loader over the confirmation", compose.onAllNodes(hasContentDescription("Cargando") and onTop).fetchSemanticsNodes().isNotEmpty())
        val saved = backend.customer().beneficiaries.last()
        assertEquals(listOf("Ana Lopez", iban, "A", "S"), listOf(saved.s("alias"), saved.s("iban"), saved.s("situacion"), saved.s("beneficiarioConfianza")))
        // 1403.21 − 15.75 = 1387.46.
        assertEquals(listOf(1387.46), balances("Cuenta principal"))
        assertEquals("E", backend.customer().transfers.single().detail.s("situacion"))
    }

    @Test
    fun t4SameDayTransferIsSentAsPriorityAndPolledUntilDone() {
        sameDayTransferToCarlos("Alquiler junio")
        see("¡Ya está!")
        val sent = backend.customer().transfers.single().detail
        assertEquals(listOf("HIGH", "E"), listOf(sent.s("prioridad"), sent.s("situacion")))
        assertEquals(listOf(1353.21), balances("Cuenta principal"))
    }

    @Test
    fun t4SameDayTransferPolledUntilItFails() {
        // A concept starting with REJECTED_CONCEPT makes the stub end the polled transfer in
        // situation Z. This drives the failure path.
        sameDayTransferToCarlos("$REJECTED_CONCEPT prueba")
        see("Error en la transferencia. No se ha podido realizar")
        assertFalse(shown("¡Ya está!"))
        val sent = backend.customer().transfers.single().detail
        assertEquals(listOf("HIGH", "Z"), listOf(sent.s("prioridad"), sent.s("situacion")))
        // The balance stays at 1403.21 because the failed transfer moved nothing.
        assertEquals(listOf(1403.21), balances("Cuenta principal"))
    }

    @Test
    fun t5NewBeneficiaryFromTheListWithTheScaCode() {
        val iban = ibanOf("21003456780123456789")
        startTransferFromMainAccount()
        tap("A uno de mis beneficiarios")
        tap("Nuevo Beneficiario")
        enter("Alias", "Marta Gil")
        enter("Número de cuenta", iban)
        tap("Siguiente")
        enterScaCode()
        see("¡Ya tenemos a Marta Gil!")
        val saved = backend.customer().beneficiaries.last()
        assertEquals(listOf("Marta Gil", iban, "A"), listOf(saved.s("alias"), saved.s("iban"), saved.s("situacion")))
        tapToolbar(close = true) // X: back to the refreshed list
        waitUntil { shown("Selecciona tu beneficiario de destino") && shown("Marta Gil") && shown("Carlos Ruiz") }
        // Each back arrow goes one step back. The two taps here land first on the type choice and
        // then on the account choice, never skipping a step.
        tapToolbar(close = false) // back arrow: the transfer type choice, once
        see("¿A dónde quieres enviar el dinero?")
        tapToolbar(close = false)
        see("¿Desde dónde quieres\nrealizar la transferencia?")
    }

    @Test
    fun t5BeneficiaryActivityStartedAsItsCodeStands() {
        logInToHome()
        see("Operar")
        // Launched directly with a bare Intent, without the extras that Home passes.
        ActivityScenario.launch<Activity>(Intent(context, BeneficiaryActivity::class.java))
        // No accounts passed: it fetches them and runs the transfer flow from its first step.
        see("¿Desde dónde quieres\nrealizar la transferencia?")
        tap("Cuenta principal")
        tap("A uno de mis beneficiarios")
        see("Carlos Ruiz")
        assertTrue(shown(backend.customer().beneficiaries.first().s("iban")!!))
    }

    @Test
    fun conceptAndIbanChecksEnableSiguiente() {
        startTransferFromMainAccount()
        tap("A una de mis cuentas")
        tap("Ahorro")
        enter("Importe", "10")
        enter("Concepto", "ab") // harmless mistake: a concept of two characters
        assertFalse(enabled("Siguiente"))
        enter("Concepto", "c")
        assertTrue(enabled("Siguiente"))
        assertFalse(fieldInError("Concepto"))
        tapToolbar(close = false)
        tapToolbar(close = false)
        tap("A otra cuenta")
        enter("Importe", "10")
        enter("Concepto", "Pago")
        enter("Número de cuenta", ibanOf("00491500051234567892").dropLast(1)) // harmless mistake: an IBAN of 23
        assertFalse(enabled("Siguiente"))
        assertTrue(fieldInError("Número de cuenta"))
        tapToolbar(close = false)
        tap("A uno de mis beneficiarios")
        tap("Nuevo Beneficiario")
        enter("Alias", "Marta Gil")
        enter("Número de cuenta", ibanOf("21003456780123456789").dropLast(1))
        assertFalse(enabled("Siguiente"))
        // Appending one digit to the 23-character value gives a valid IBAN again, which enables
        // Siguiente.
        enter("Número de cuenta", "9")
        assertTrue(enabled("Siguiente"))
        // None of the steps above reached confirmation, so the stub holds no transfers.
        assertTrue(backend.customer().transfers.isEmpty())
    }

    @Test
    fun aWrongScaCodeIsRefusedAndTheRightOneReplaysTheConfirmation() {
        startTransferFromMainAccount()
        tap("A una de mis cuentas")
        tap("Ahorro")
        enter("Importe", "5")
        enter("Concepto", "Prueba clave")
        tap("Siguiente")
        tap("Aceptar")
        waitUntil { shown("Clave sms") && backend.lastScaCode != null }
        val right = backend.lastScaCode!!
        // Picks a code that surely differs from the issued one, so the first attempt is always
        // wrong.
        typeScaCode(if (right == "0000") "1111" else "0000")
        // The generic error modal, with its own fallback texts (the confirm call shows no server message).
        waitUntil { shown("Algo ha ido mal, inténtalo de nuevo o comunicate con soporte") && shown("Oh, oh, espera") }
        // After the refused code, the single transfer stays in situation P and the balance is
        // untouched.
        assertEquals(listOf("P"), backend.customer().transfers.map { it.detail.s("situacion") })
        assertEquals(listOf(1403.21), balances("Cuenta principal"))
        // Closes only the error modal. The OTP modal beneath stays on screen for the retry.
        compose.onAllNodes(hasContentDescription("Cerrar") and onTop).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        typeScaCode(right) // the OTP modal stays open: the code is sent again with the same operation
        see("¡Ya está!")
        assertEquals(listOf("E"), backend.customer().transfers.map { it.detail.s("situacion") })
        // 1403.21 − 5 = 1398.21 once the right code confirms the same transfer.
        assertEquals(listOf(1398.21), balances("Cuenta principal"))
    }

    private fun startTransferFromMainAccount() {
        logInToHome()
        see("Operar")
        tap("Operar")
        // Operar starts another activity through an intent that Robolectric only records, so
        // followStartedActivity has to launch it before the account choice appears.
        waitUntil { shadowOf(context as Application).peekNextStartedActivity() != null }
        followStartedActivity()
        see("¿Desde dónde quieres\nrealizar la transferencia?")
        tap("Cuenta principal")
    }

    private fun sameDayTransferToCarlos(concept: String) {
        startTransferFromMainAccount()
        tap("A uno de mis beneficiarios")
        tap("Carlos Ruiz")
        enter("Importe", "50")
        enter("Concepto", concept)
        // "mismo día" switches the transfer to the priority path, which the stub then polls until
        // it reaches a final situation.
        tap("mismo día")
        tap("Siguiente")
        tap("Aceptar")
        enterScaCode()
    }

    /**
     * Reads saldoDisponible straight from the stub's account records, found by alias. This throws
     * if an alias is missing.
     */
    private fun balances(vararg aliases: String) =
        aliases.map { alias -> backend.customer().accounts.first { it.s("alias") == alias }.get("saldoDisponible").asDouble }

    /** The toolbar's back arrow (leftmost) or close (rightmost): the topmost clickable icons without text. */
    private fun tapToolbar(close: Boolean) {
        // Toolbar icons are taken to be clickable Button-role nodes without any text, which leaves
        // out labelled buttons.
        val icons = compose.onAllNodes(hasClickAction() and onTop and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        val bounds = icons.fetchSemanticsNodes().map { it.layoutInfo.coordinates.boundsInWindow() }
        // Nodes with zero height are ignored. The row is the smallest top among the rest, which is
        // the highest row on screen.
        val row = bounds.filter { it.height > 0f }.minOf { it.top }
        // Icons whose top is within 10 pixels of that row count as one row. For example, with tops
        // 12, 15 and 400, the row is 12 and only the first two are kept.
        val inRow = bounds.indices.filter { bounds[it].height > 0f && bounds[it].top - row < 10f }
        // close picks the icon with the largest left edge, and back picks the one with the
        // smallest.
        val index = if (close) inRow.maxBy { bounds[it].left } else inRow.minBy { bounds[it].left }
        icons[index].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun tapCheckbox(n: Int) {
        // Counts toggleable nodes in tree order, so n = 0 is the first checkbox on the top screen.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState) and onTop)[n]
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun fieldInError(label: String) = compose.onAllNodes(hasSetTextAction() and hasText(label) and onTop)
        .fetchSemanticsNodes().first().config.contains(SemanticsProperties.Error)

    /** Types the code the backend sent (a new one, not [spent]) into the OTP modal's boxes and accepts. */
    private fun enterScaCode(spent: String? = null): String {
        // spent defaults to null, so any issued code passes the wait. Passing the previous code
        // waits for a new one.
        waitUntil { shown("Clave sms") && backend.lastScaCode != spent }
        // Returns the typed code so a caller can pass it as spent later.
        return backend.lastScaCode!!.also { typeScaCode(it) }
    }

    private fun typeScaCode(code: String) {
        // The modal is drawn over the step, so its four boxes and its button come last.
        val boxes = compose.onAllNodes(hasSetTextAction() and onTop)
        // The modal's boxes are the last text fields. For example, with 6 editable nodes and a
        // 4-digit code, first = 2, so boxes 2 to 5 each get one digit.
        val first = boxes.fetchSemanticsNodes().size - code.length
        code.forEachIndexed { i, ch -> boxes[first + i].performTextReplacement(ch.toString()) }
        // onLast picks the modal's Aceptar, which sits after the step's own Aceptar in the tree.
        compose.onAllNodes(hasText("Aceptar") and hasClickAction() and onTop).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }
}
