// Stand-in for the app's REST backend (ApiService + OauthApiService): the loopback server, routing, bearer tokens, SCA codes, JWE/digest, JSON and PDF helpers.
package es.lorravio.momo.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jwt.EncryptedJWT
import com.nimbusds.jwt.JWTClaimsSet
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.data.model.response.ErrorResponseDTO
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

val gson = GsonBuilder().disableHtmlEscaping().create()!!

/** An error answer: HTTP [status] with an ErrorResponseDTO body. */
class ApiFail(val status: Int, val codigo: String, val mensaje: String, val avisos: List<String>) : RuntimeException(mensaje)

fun fail(status: Int, codigo: String, mensaje: String, vararg avisos: String): Nothing =
    throw ApiFail(status, codigo, mensaje, avisos.toList())

fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.d(key: String): Double = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
operator fun JsonObject.set(key: String, value: Any?) = add(key, gson.toJsonTree(value))
fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) this[k] = v } }

/** The success envelopes the app's DTOs parse. */
fun ok(datos: Any?) = mapOf("_avisos" to emptyList<String>(), "_datos" to datos)
fun empty() = mapOf("_avisos" to emptyList<String>())

fun sha256(text: String): String =
    Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

/** One request being answered; [args] are the path segments matched by "*". */
class Call(val backend: Backend, val request: RecordedRequest, val args: List<String>) {
    val url: HttpUrl = request.requestUrl!!
    val body: ByteArray = request.body.readByteArray()
    val json: JsonObject by lazy { if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject }
    val form: Map<String, String> by lazy {
        String(body).split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
    }
    val bearer: String? get() = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
    lateinit var customer: Customer

    fun query(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotEmpty() }

    /** Decrypts a JWE assertion; its audience must name this request's path. */
    fun assertion(jwe: String?): JWTClaimsSet {
        val claims = try {
            EncryptedJWT.parse(jwe).apply { decrypt(RSADecrypter(backend.privateKey)) }.jwtClaimsSet
        } catch (e: Exception) {
            fail(401, "01010", "Aserción no válida")
        }
        if (claims.audience.none { it.endsWith(url.encodedPath) }) fail(401, "01011", "Aserción emitida para otro destino")
        if ((claims.expirationTime?.time ?: Long.MAX_VALUE) < System.currentTimeMillis() - 60_000) fail(401, "01012", "Aserción caducada")
        return claims
    }

    /**
     * Checks the code bound to [key] (codSca query). Without one, a code is issued and the
     * SCA-required answer is sent; a wrong one answers codigo 06010.
     */
    fun verifyCode(key: String, sms: Boolean = false) {
        val given = query("codSca")
        if (given == null) {
            backend.issueCode(customer, key, sms)
            fail(BaseLoggedViewModel.SCA_REQUIRED_STATUS, BaseLoggedViewModel.SCA_REQUIRED_CODE,
                "Operación pendiente de autorizar: introduce el código que te hemos enviado")
        }
        if (customer.pendingCodes[key] != given) fail(400, "06010", "Código de SCA inválido")
        customer.pendingCodes.remove(key)
    }

    /** SCA for a call the app sends with codSca: the code is bound to this method and path. */
    fun sca() = verifyCode("${request.method} ${url.encodedPath}")

    /** Movements paged by offset indice and cantidad, newest first unless ordenacion=ASC. */
    fun page(list: List<JsonObject>): Any {
        val from = query("indice")?.toInt() ?: 0
        val count = query("cantidad")?.toInt() ?: 10
        if (from < 0 || count !in 1..100) fail(400, "00400", "Parámetros de paginación no válidos")
        val sorted = list.sortedBy { it.get("numeroEvento").asLong }.let { if (query("ordenacion") == "ASC") it else it.reversed() }
        return ok(mapOf("totalRegistros" to list.size, "movimientos" to sorted.drop(from).take(count)))
    }
}

/** A page the server hands out (identity check, signing, PIN, email link): visiting it is the user's action there. */
class Page(val okUrl: String?, val nokUrl: String?, val html: String, val onOk: () -> Unit = {}, val onKo: () -> Unit = {})

class Backend private constructor() {
    companion object {
        const val URL_PROPERTY = "momo.backend.url"
        const val SEED_EMAIL = "lucia.martin@momo.test"
        const val SEED_PASSWORD = "Momo2024"
        const val SEED_PIN = "2468"
        const val SEED_DNI = "12345678Z"

        /** Starts on a free loopback port, seeded, and points the app at it (system property momo.backend.url). */
        fun start(): Backend = Backend().apply {
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty(URL_PROPERTY, url)
        }
    }

    private val server = MockWebServer()
    private class Route(val method: String, val path: List<String>, val auth: Boolean, val handler: Call.() -> Any)
    private val routes = mutableListOf<Route>()
    private val random = SecureRandom()

    /** A logged-in session: access and refresh token with their expiry (epoch ms). */
    class Session(val customer: Customer, val deviceUuid: String?, val access: String, val refresh: String,
                  var accessExp: Long, val refreshExp: Long, var revoked: Boolean = false)
    private val sessions = mutableListOf<Session>()
    var accessTokenLifetimeMs = 15 * 60_000L

    val customers = mutableListOf<Customer>()
    val pages = mutableMapOf<String, Page>()
    val contactRequests = mutableListOf<Map<String, String>>()
    private val counters = mutableMapOf<String, Int>()
    var eventSeq = 700_000L
    var operationSeq = 9_100_000L

    /** The last codes sent (by SMS or as SCA) and the last email link, for the start and the tests. */
    @Volatile var lastScaCode: String? = null; private set
    @Volatile var lastSmsCode: String? = null; private set
    @Volatile var lastEmailLink: String? = null; internal set

    val url: String get() = "http://127.0.0.1:${server.port}/"

    val privateKey: RSAPrivateKey by lazy {
        val file = File(System.getProperty("momo.backend.key") ?: "stubs/backend/private_key.pk8")
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(file.readBytes())) as RSAPrivateKey
    }

    init {
        customerRoutes()
        productRoutes()
        transferRoutes()
        on("GET", "p/*", auth = false) { visitPage(args[0]) }
        on("GET", "sefide/app/volver", auth = false) { visitPage(query("token") ?: "") }
        seed()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@Backend) { answer(request) }
        }
    }

    fun stop() {
        server.shutdown()
        if (System.getProperty(URL_PROPERTY) == url) System.clearProperty(URL_PROPERTY)
    }

    fun on(method: String, path: String, auth: Boolean = true, handler: Call.() -> Any) {
        routes += Route(method, path.split("/"), auth, handler)
    }

    private fun answer(request: RecordedRequest): MockResponse = try {
        val segments = request.requestUrl!!.pathSegments
        val route = routes.firstOrNull { r ->
            r.method == request.method && r.path.size == segments.size && r.path.indices.all { r.path[it] == "*" || r.path[it] == segments[it] }
        } ?: fail(404, "00404", "Recurso no encontrado: ${request.method} ${request.requestUrl!!.encodedPath}")
        val call = Call(this, request, route.path.indices.filter { route.path[it] == "*" }.map { segments[it] })
        checkDigest(call)
        if (route.auth) call.customer = authenticate(call)
        when (val out = route.handler(call)) {
            is MockResponse -> out
            else -> json(200, out)
        }
    } catch (e: ApiFail) {
        json(e.status, ErrorResponseDTO(e.codigo, null, null, e.mensaje, e.status, e.avisos))
    } catch (e: Exception) {
        val malformed = e is JsonParseException || e is IllegalStateException || e is NumberFormatException ||
            e is UnsupportedOperationException || e is ClassCastException
        if (!malformed) e.printStackTrace()
        val status = if (malformed) 400 else 500
        json(status, ErrorResponseDTO("00$status", null, null, if (malformed) "Petición mal formada" else "Error interno: $e", status, emptyList()))
    }

    fun json(status: Int, body: Any?): MockResponse = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    fun pdf(bytes: ByteArray): MockResponse = MockResponse().setHeader("Content-Type", "application/pdf")
        .setBody(okio.Buffer().write(bytes))

    /** A digest, when sent, must be an RSA/PKCS1 encryption of a SHA-256 hash under the app's public key. */
    private fun checkDigest(call: Call) {
        val digest = call.query("digest") ?: return
        val hash = try {
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey) }
                .doFinal(Base64.getUrlDecoder().decode(digest))
        } catch (e: Exception) {
            null
        }
        if (hash?.size != 32) fail(400, "00401", "Firma de la petición (digest) no válida")
    }

    private fun authenticate(call: Call): Customer {
        val session = sessions.firstOrNull { it.access == call.bearer } ?: fail(401, "01001", "Sesión no válida")
        if (session.revoked || session.accessExp < System.currentTimeMillis()) fail(401, "01002", "Sesión caducada")
        if (session.customer.data.s("situacion") == "BA") fail(401, "01003", "El cliente está dado de baja")
        return session.customer
    }

    /** Issues access and refresh tokens; answers in LoginResponseDTO's shape (iat and exp in epoch ms). */
    fun issueTokens(customer: Customer, deviceUuid: String?): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val s = Session(customer, deviceUuid, "at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), now + accessTokenLifetimeMs, now + 24 * 3_600_000L)
        sessions += s
        return mapOf("iat" to now, "exp" to s.accessExp, "jti" to UUID.randomUUID().toString(),
            "access_token" to s.access, "refresh_token" to s.refresh, "device_uuid" to deviceUuid)
    }

    /** Refresh: the old refresh token is spent. */
    fun refreshTokens(refresh: String?): Map<String, Any?> {
        val s = sessions.firstOrNull { it.refresh == refresh }
        if (s == null || s.revoked || s.refreshExp < System.currentTimeMillis() || s.customer.data.s("situacion") == "BA") {
            fail(401, "01004", "La sesión ha caducado, vuelve a iniciar sesión")
        }
        s.revoked = true
        return issueTokens(s.customer, s.deviceUuid)
    }

    fun revokeToken(token: String?) = sessions.filter { it.access == token }.forEach { it.revoked = true }
    fun revokeAll(customer: Customer) = sessions.filter { it.customer === customer }.forEach { it.revoked = true }

    /** Test hook: every access token issued so far is expired (refresh tokens stay valid). */
    fun expireAccessTokens() = synchronized(this) { sessions.forEach { it.accessExp = System.currentTimeMillis() - 1 } }

    /** Issues a 4-digit code bound to [key] for [customer] ("sent" by SMS or as the SCA code). */
    fun issueCode(customer: Customer, key: String, sms: Boolean = false): String {
        val code = "%04d".format(random.nextInt(10_000))
        customer.pendingCodes[key] = code
        if (sms) lastSmsCode = code else lastScaCode = code
        println("[backend] ${if (sms) "SMS" else "SCA"} code for ${customer.data.s("telefonoMovil")} ($key): $code")
        return code
    }

    fun newId(prefix: String, width: Int = 4): String =
        prefix + counters.merge(prefix, 1, Int::plus).toString().padStart(width, '0')

    fun newPage(page: Page): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        pages[token] = page
        return "${url}p/$token"
    }

    private fun Call.visitPage(token: String): MockResponse {
        val page = pages[token] ?: fail(404, "00404", "Página caducada o inexistente")
        val ko = query("resultado") == "KO" && page.nokUrl != null
        if (ko) page.onKo() else page.onOk()
        val target = if (ko) page.nokUrl else page.okUrl
        return if (target != null) MockResponse().setResponseCode(302).setHeader("Location", target)
        else MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>${page.html}</body></html>")
    }

    /**
     * Test hook: opens a page URL the server handed out (signing, identity check, email link, PIN)
     * as the user would; "?resultado=KO" appended takes the failure path. Returns where the page
     * redirects (e.g. "https://sefide.com/OK"), or its HTML when it does not redirect.
     */
    fun visit(pageUrl: String): String {
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(pageUrl).build()).execute().use {
            return it.header("Location") ?: it.body!!.string()
        }
    }

    fun customer(email: String = SEED_EMAIL): Customer = synchronized(this) { customers.first { it.data.s("email") == email } }

    /** Test hook: a card waiting to be sent ("DESACTIVADA - PENDIENTE ENVIO") arrives and becomes PREACTIVA. */
    fun deliverCard(idTarjeta: String) = synchronized(this) {
        val card = customers.flatMap { it.cards }.first { it.s("idTarjeta") == idTarjeta }
        check(card.s("situacion") == CardState.PENDING_SHIPPING) { "card $idTarjeta is ${card.s("situacion")}" }
        card["situacion"] = CardState.PREACTIVE
        card["situacionProducto"] = CardState.PREACTIVE
    }

    /** A one-page PDF (Helvetica, WinAnsi) with a title and lines of text. */
    fun buildPdf(title: String, lines: List<String>): ByteArray {
        fun esc(t: String) = t.replace("€", "EUR").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val text = (listOf(title) + lines).mapIndexed { i, l ->
            "BT /F1 ${if (i == 0) 16 else 11} Tf 50 ${790 - i * 22} Td (${esc(l)}) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o ->
            out.toString().toByteArray(Charsets.ISO_8859_1).size.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") }
        }
        val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
