package es.lorravio.momo.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import es.lorravio.momo.SefideApplication
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel
import es.lorravio.momo.stubs.backend.CardState
import es.lorravio.momo.stubs.backend.newCard
import es.lorravio.momo.stubs.backend.post
import es.lorravio.momo.stubs.backend.s
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Jobs C1–C9: the seed customer's cards, from Home (a real login) into the card screens,
 * against the backend replacement. Seed cards (last digits as Home shows them): T0001 *1037 active
 * "Mi tarjeta", T0002 *1074 PREACTIVA, T0003 *1111 waiting for its contract, T0004 *1148 waiting
 * to be sent.
 */
class CardJobsTest : AppTest() {

    private val app get() = context as Application

    /**
     * The compose clock moves only as waitUntil advances it: loaders (shimmer, spinners) animate
     * forever and would otherwise keep Compose from ever being idle.
     */
    @Before fun stepTheClock() {
        compose.mainClock.autoAdvance = false
    }
    private fun card(id: String) = backend.customer().card(id)

    /** Logs in, taps the card on Home and follows into CardsActivity. */
    private fun openCard(lastDigits: String): ActivityScenario<Activity> {
        val home = logInToHome()
        click(lastDigits)
        return followNext().also { home.close() }
    }

    private fun clickDescription(description: String) {
        waitUntil { compose.onAllNodes(hasContentDescription(description) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription(description) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun followNext(): ActivityScenario<Activity> {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return followStartedActivity()
    }

    private var usedCode: String? = null

    /**
     * Types the code just sent (a new one unless [fresh] is false: a retry of the same operation)
     * into the last four one-character boxes on screen (the open code modal) and accepts.
     */
    private fun enterCode(fresh: Boolean = true, sentCode: () -> String?) {
        waitUntil { sentCode() != null && (!fresh || sentCode() != usedCode) }
        waitFor("Aceptar")
        val code = sentCode()!!.also { usedCode = it }
        val boxes = compose.onAllNodes(hasSetTextAction())
        val n = boxes.fetchSemanticsNodes().size
        code.forEachIndexed { i, c -> boxes[n - 4 + i].performTextReplacement(c.toString()) }
        click("Aceptar")
    }

    /** Clicks [text] on the carousel page shown; the neighbouring pages lie beside it, off the screen. */
    private fun clickOnShownPage(text: String) {
        waitUntil { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().any { it.boundsInRoot.left >= 0 } }
        clickNode(compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= 0 }.minBy { it.boundsInRoot.left })
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty()

    /** Clickable nodes without text or description (bare icons), in reading order. */
    private fun bareIcons(): List<SemanticsNode> = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }

    private fun clickNode(node: SemanticsNode, unmerged: Boolean = false) {
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, useUnmergedTree = unmerged)
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The icon at the far right of the top bar (close / download). */
    private fun topBarIcon(fromRight: Int = 0): SemanticsNode {
        val icons = bareIcons()
        val top = icons.minOf { it.boundsInRoot.top }
        return icons.filter { it.boundsInRoot.top < top + 10 }.sortedBy { it.boundsInRoot.left }.reversed()[fromRight]
    }

    /** Edits the [nth] editable row titled [title] of the card details: pencil, new value, tick. */
    private fun editRow(title: String, value: String, nth: Int = 0) {
        waitFor(title)
        // In the screen's column the row's title comes first, then its value or field, then its pencil.
        val after = { what: SemanticsPropertyKey<*> ->
            val t = compose.onAllNodes(hasText(title), useUnmergedTree = true).fetchSemanticsNodes()[nth]
            t.parent!!.children.dropWhile { it.id != t.id }.firstOrNull {
                it.config.contains(what) && (what == SemanticsActions.SetText || !it.config.contains(SemanticsActions.SetText))
            }
        }
        clickNode(after(SemanticsActions.OnClick)!!, unmerged = true)
        waitUntil { after(SemanticsActions.SetText) != null }
        compose.onNode(SemanticsMatcher("field") { it.id == after(SemanticsActions.SetText)!!.id }, useUnmergedTree = true)
            .performTextReplacement(value)
        clickNode(after(SemanticsActions.OnClick)!!, unmerged = true)
    }

    /**
     * Opens the card's details and waits for the limits they load, as that call's success would close the code
     * modal of a request made meanwhile (BaseViewModel). Returns the cards screen's view model.
     */
    private fun openDetails(cards: ActivityScenario<Activity>): CardsViewModel {
        lateinit var viewModel: CardsViewModel
        cards.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[CardsViewModel::class.java] }
        click("Detalles")
        waitFor("Límites de operaciones")
        waitUntil { !viewModel.loadingState.value }
        return viewModel
    }

    @Test
    fun c1_carouselMovementsMoreAndDetail() {
        val c = backend.customer()
        repeat(12) { backend.post(c, c.account(card("T0001").s("idWallet")), -1.0 - it, "Compra $it", card = card("T0001"), mcc = "5411") }
        openCard("*1037")
        waitFor("Compra 11")
        assertFalse(screenTexts().contains("Supermercado Sol"))
        click("Ver más movimientos")
        waitFor("Supermercado Sol")
        assertFalse("all 15 shown: no more to load", screenTexts().contains("Ver más movimientos"))
        click("Supermercado Sol")
        waitFor("Concepto")
        assertTrue(screenTexts().containsAll(listOf("Concepto", "Supermercado Sol")))
    }

    @Test
    fun c2_detailsAliasAndEachLimitWithScaCode() {
        val viewModel = openDetails(openCard("*1037"))
        // Each change updates the card list, on which CardsScreen reloads the card's movements; the user waits for
        // them, as that call's success would close the code modal of a change made meanwhile (BaseViewModel).
        fun change(title: String, value: String, nth: Int = 0) {
            waitUntil { viewModel.detailMovements.value != null }
            val shown = viewModel.detailMovements.value
            editRow(title, value, nth)
            enterCode { backend.lastScaCode }
            waitUntil { viewModel.detailMovements.value.let { it != null && it !== shown } }
        }
        assertTrue(screenTexts().containsAll(listOf("Mi tarjeta", "1000.0€", "Máximo 3000.0€")))

        change("Alias", "Compras diarias")
        waitFor("Compras diarias")
        assertEquals("Compras diarias", card("T0001").s("alias"))

        // Each limit row, in screen order (comercios, internet, cajeros × operación/diario/semanal/mensual).
        val fields = listOf("Compras", "ECompras", "Cajeros").flatMap { kind ->
            listOf("Operacion", "Diario", "Semanal", "Mensual").map { "limite$it$kind" } }
        val titles = listOf("Límite de operación", "Límite diario", "Límite semanal", "Límite mensual")
        fields.forEachIndexed { i, field ->
            val value = card("T0001").get(field).asDouble - 50
            change(titles[i % 4], value.toInt().toString(), nth = i / 4)
            assertEquals(value, card("T0001").get(field).asDouble, 0.0)
            waitFor("${value}€")
        }
    }

    @Test
    fun c2_limitAboveItsMaximumIsRefusedWithTheFieldNameTranslated() {
        openCard("*1037")
        click("Detalles")
        editRow("Límite de operación", "5000")
        waitFor("Límite por operación en compras supera el máximo permitido (3000.0 €)")
        assertEquals(1000.0, card("T0001").get("limiteOperacionCompras").asDouble, 0.0)
        assertFalse("no code asked", screenTexts().contains("Clave sms"))
    }

    @Test
    fun c2_limitTypedWithADecimalCommaIsSavedAndTextThatIsNoNumberIsNotSent() {
        val viewModel = openDetails(openCard("*1037"))
        editRow("Límite de operación", "mil")
        assertEquals(1000.0, card("T0001").get("limiteOperacionCompras").asDouble, 0.0)
        assertFalse("no code asked", screenTexts().contains("Clave sms"))
        // The movements reload's success would close the code modal (BaseViewModel), so it is awaited first.
        waitUntil { viewModel.detailMovements.value != null }
        editRow("Límite de operación", "950,50")
        enterCode { backend.lastScaCode }
        waitFor("950.5€")
        assertEquals(950.5, card("T0001").get("limiteOperacionCompras").asDouble, 0.0)
    }

    @Test
    fun c3_viewPinAfterTheScaCode() {
        val cards = openCard("*1037")
        openDetails(cards)
        click("Consultar PIN")
        enterCode { backend.lastScaCode }
        val web = webView(cards)
        assertTrue(backend.visit(shadowOf(web).lastLoadedUrl).contains(backend.customer().cardPins["T0001"]!!))
    }

    @Test
    fun c4_activateFromCardsWithTheSmsCode() {
        openCard("*1074")
        click("Activar")
        waitFor("Activar tarjeta")
        enterCode { backend.lastSmsCode }
        waitFor("Ya tienes tarjeta")
        assertEquals("ACTIVADA", card("T0002").s("situacion"))
    }

    @Test
    fun c4_activateFromHomeWithTheSmsCode() {
        logInToHome()
        // The user lets Home finish loading: each call that succeeds closes the code modal (BaseViewModel), so a
        // card's movements or limits arriving after the tap would close the modal the tap opened.
        val cards = { (app as SefideApplication).session.cardsState.value.orEmpty().associateBy { it.idTarjeta } }
        waitUntil {
            screenTexts().containsAll(listOf("Cena cumpleaños", "Traspaso a ahorro")) && cards()["T0001"]?.movimientos != null &&
                listOf("T0001", "T0004").all { cards()[it]?.limiteOperacionCompras != null }
        }
        click("Activar")
        enterCode { backend.lastSmsCode }
        waitUntil { card("T0002").s("situacion") == "ACTIVADA" }
        waitFor("Tarjeta VISA")
    }

    @Test
    fun c5_blockThenUnblockWithTheScaCode() {
        // A second active card: the user opens *1037 from Home and swipes the carousel to it before "Bloquear".
        val c = backend.customer()
        val other = backend.newCard(c, c.accounts.first(), CardState.ACTIVE, "Compras online")
        val id = other.s("idTarjeta")!!
        logInToHome()
        click("*1037")
        val cardsScreen = followNext()
        waitFor("Bloquear")
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(c.cards.indexOf(other))
        clickOnShownPage("Bloquear")
        val blockScreen = followNext()
        click("Bloqueo Temporal")
        click("Bloquear tarjeta")
        enterCode { backend.lastScaCode }
        waitFor("Has bloqueado correctamente la tarjeta")
        assertEquals(listOf("ON", "OFF"), listOf(card("T0001").s("estado"), card(id).s("estado")))

        // The user closes the confirmation and goes back to Home; there the card now offers unblocking.
        blockScreen.close()
        cardsScreen.close()
        click("*" + other.s("panEnmascarado")!!.takeLast(4))
        followNext()
        // Home reloads the card's details in the background; until they arrive the block screen
        // still shows the card as active, and the user goes back and opens it again.
        waitUntil(20_000) {
            clickOnShownPage("Bloquear")
            val screen = followNext()
            waitFor("Baja permanente")
            compose.onAllNodes(hasText("Desbloquear tarjeta")).fetchSemanticsNodes().isNotEmpty().also { if (!it) screen.close() }
        }
        click("Desbloquear tarjeta")
        waitFor("Desbloqueo")
        compose.onAllNodes(hasText("Desbloquear tarjeta") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        enterCode { backend.lastScaCode }
        waitFor("Tarjeta desbloqueada")
        assertEquals("ON", card(id).s("estado"))
    }

    @Test
    fun c6_cancelWithAReasonAndTheScaCode_wrongCodeFirst() {
        openCard("*1037")
        click("Bloquear")
        followNext()
        click("Baja permanente")
        click("Continuar")
        waitFor("Baja por denuncia de robo o extravío")
        waitUntil { compose.onAllNodes(hasText("Continuar")).fetchSemanticsNodes().size == 1 }
        // Harmless mistake: "Continuar" before choosing a reason is disabled and does nothing.
        compose.onAllNodes(hasText("Continuar") and hasClickAction()).onFirst().assertIsNotEnabled()
        assertEquals("ACTIVADA", card("T0001").s("situacion"))

        click("Baja por denuncia de robo o extravío")
        click("Continuar")
        // A wrong code: the server's refusal is shown and the pending cancel is kept for the replay.
        enterCode { backend.lastScaCode?.let { if (it == "0000") "1111" else "0000" } }
        waitFor("Código de SCA inválido")
        assertEquals("ACTIVADA", card("T0001").s("situacion"))
        clickDescription("Cerrar")
        enterCode(fresh = false) { backend.lastScaCode }
        waitFor("Tarjeta dada de baja")
        assertEquals("BAJA", card("T0001").s("situacion"))
        assertEquals("02", card("T0001").s("motivoAnulacion"))
    }

    @Test
    fun c7_addToGooglePayThroughTheWalletThenShownAsAdded() {
        // The device's part: an NFC phone with host card emulation (Google Pay's tap to pay).
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        val cards = openCard("*1037")
        clickDescription("Add to Google Wallet")
        click("Continuar")
        enterCode { backend.lastScaCode }
        // Google Pay's own sheet: the device's part answers the push-tokenize request.
        var sent: Intent? = null
        waitUntil {
            cards.onActivity { a ->
                sent = generateSequence { shadowOf(a).nextStartedActivityForResult?.intent }
                    .firstOrNull { it.action == TapAndPayClient.ACTION_PUSH_TOKENIZE }
            }
            sent != null
        }
        assertNotNull("enrolled at the backend", card("T0001").s("tokenizadaEn"))
        cards.onActivity {
            shadowOf(it).receiveResult(sent, Activity.RESULT_OK,
                Intent().putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, sent!!.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)))
        }
        waitFor("Tarjeta agregada a\nGoogle Pay")
        clickNode(topBarIcon())
        waitFor("Añadida a Google Pay")
    }

    @Test
    fun c8_movementProofDownloadedAsPdfAndOpened() {
        val cards = openCard("*1037")
        click("Supermercado Sol")
        waitFor("Concepto")
        clickNode(topBarIcon(fromRight = 1))
        click("Descargar")
        click("¡Llévame al documento!")
        val event = backend.customer().movements.first { it.s("concepto") == "Supermercado Sol" }.s("numeroEvento")
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "justificante_$event.pdf")
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        var view: Intent? = null
        waitUntil { cards.onActivity { view = shadowOf(app).nextStartedActivity }; view != null }
        assertEquals(Intent.ACTION_VIEW, view!!.action)
        assertEquals("application/pdf", view!!.type)
        assertEquals("es.lorravio.momo.fileprovider", view!!.data!!.authority)
        assertTrue(view!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun c9_signThePendingContract() {
        openCard("*1111")
        click("Firmar contrato")
        val sign = followNext()
        passOnThePage(sign, "https://sefide.com/OK")
        waitUntil { card("T0003").s("situacion") == "DESACTIVADA - PENDIENTE ENVIO" }
        waitFor("Comprobar estado") // SignActivity's success step
    }

    @Test
    fun c9_requestANewCardThroughCreateCardAndSignIt() {
        openCard("*1148")
        click("Solicitar")
        val create = followNext()
        click("Siguiente")
        click("Ahorro")
        passOnThePage(create, "https://sefide.com/OK")
        val newCard = backend.customer().cards.last()
        assertEquals("T0005", newCard.s("idTarjeta"))
        waitUntil { newCard.s("situacion") == "DESACTIVADA - PENDIENTE ENVIO" }
        waitFor("Comprobar estado") // CreateCardActivity's success step
    }

    @Test
    fun actionsEachCardStateOffers() {
        openCard("*1074")
        waitFor("Firmar contrato")
        val t = screenTexts()
        assertEquals(2, t.count { it == "Detalles" })        // ACTIVADA and PENDIENTE ENVIO
        assertEquals(1, t.count { it == "Bloquear" })        // ACTIVADA only
        assertEquals(1, t.count { it == "Activar" })         // PREACTIVA
        assertEquals(1, t.count { it == "Firmar contrato" }) // PENDIENTE DE CONTRATO
    }
}
