// Stand-in for the app's REST backend: OAuth (login, refresh, logout), the customer, registration, public lookups, verifications, password and PIN.
package es.lorravio.momo.stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime

/** Keys a customer cannot set through registration or PUT 2.0/cliente. */
private val PROTECTED = setOf("idClienteSefide", "agencia", "nivelKYC", "situacionDocumentoOficial", "emailVerificado",
    "telefonoMovilVerificado", "idWallet", "situacion", "fecAlta", "fecBaja", "nuevoEmail", "oauthToken", "iss", "sub", "assertion")

private fun verification(id: String, tipo: String, situacion: String) = mapOf("idVerificacion" to id, "tipo" to tipo,
    "situacion" to situacion, "fechaCaducidad" to LocalDateTime.now().plusHours(24).toString(),
    "fechaVerificacion" to if (situacion == "VE") LocalDateTime.now().toString() else "")

/** "Sends" an email whose link (path /sefide/app/volver, as the app's deep link) runs [onOk] when followed. */
private fun Backend.sendEmail(to: String, onOk: () -> Unit): String {
    val token = newPage(Page(null, null, "Email verificado. Ya puedes volver a la app.", onOk)).substringAfterLast('/')
    lastEmailLink = "${url}sefide/app/volver?token=$token"
    println("[backend] email to $to: $lastEmailLink")
    return token
}

private fun Backend.checkFree(c: Customer?, key: String, value: String?, mensaje: String) {
    if (value != null && customers.any { it !== c && it.data.s(key).equals(value, ignoreCase = true) }) fail(409, "03001", mensaje)
}

fun Backend.customerRoutes() {
    on("POST", "2.0/app/cliente/token", auth = false) {
        val claims = assertion(form["assertion"])
        val c = customers.firstOrNull { it.data.s("email").equals(claims.getStringClaim("username"), ignoreCase = true) }
        if (c == null || c.passwordHash != claims.getStringClaim("password")) fail(401, "01005", "Usuario o contraseña incorrectos")
        if (c.data.s("situacion") == "BA") fail(401, "01003", "El cliente está dado de baja")
        issueTokens(c, claims.getStringClaim("device_uuid"))
    }
    on("POST", "2.0/app/cliente/token/refresh", auth = false) {
        if (form["grant_type"] != "refresh_token") fail(400, "01006", "grant_type no soportado")
        refreshTokens(form["refresh_token"])
    }
    on("POST", "2.0/app/cliente/logout", auth = false) {
        revokeToken(form["access_token"])
        revokeToken(bearer)
        mapOf("status" to 200, "codigo" to "00000", "mensaje" to "Sesión cerrada")
    }

    on("GET", "2.0/cliente") { ok(customer.data) }
    on("PUT", "2.0/cliente") {
        val c = customer
        val newEmail = (json.s("nuevoEmail") ?: json.s("email"))?.trim()?.takeIf { !it.equals(c.data.s("email"), ignoreCase = true) }
        if (newEmail != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(newEmail)) fail(400, "03003", "El email no es válido")
        checkFree(c, "email", newEmail, "Ese email ya está registrado")
        checkFree(c, "telefonoMovil", json.s("telefonoMovil"), "Ese teléfono ya está registrado")
        sca()
        for ((key, value) in json.entrySet()) when (key) {
            "email", "nuevoEmail" -> {}
            "telefonoMovil" -> if (value.asString != c.data.s("telefonoMovil")) {
                c.data["telefonoMovil"] = value.asString
                c.data["telefonoMovilVerificado"] = "N"
            }
            "direcciones" -> c.data["direcciones"] = addresses(value.asJsonArray)
            !in PROTECTED -> c.data.add(key, value)
        }
        if (newEmail != null) {
            c.data["nuevoEmail"] = newEmail
            sendEmail(newEmail) {
                if (c.data.s("nuevoEmail") == newEmail) {
                    c.data["email"] = newEmail
                    c.data.remove("nuevoEmail")
                }
            }
        }
        ok(c.data)
    }
    on("POST", "2.0/cliente/email-cancelar-cambio") {
        customer.data.remove("nuevoEmail") ?: fail(409, "03020", "No hay ningún cambio de email pendiente")
        empty()
    }

    // Registration: the customer (with password and PIN hashes from the JWE) and a token for the rest of the sign-up.
    on("POST", "2.0/cliente", auth = false) {
        val claims = assertion(json.s("assertion"))
        val password = claims.getStringClaim("new_password")
        val pin = claims.getStringClaim("new_pin")
        if (password == null || password != claims.getStringClaim("new_password_confirmation")) fail(400, "02002", "Las contraseñas no coinciden")
        if (pin == null || pin != claims.getStringClaim("new_pin_confirmation")) fail(400, "02003", "Los PIN no coinciden")
        listOf("nombre", "apellidos", "email", "telefonoMovil", "idenOficial").forEach {
            if (json.s(it).isNullOrBlank()) fail(400, "03004", "Falta el campo $it")
        }
        checkFree(null, "email", json.s("email"), "Ese email ya está registrado")
        checkFree(null, "telefonoMovil", json.s("telefonoMovil"), "Ese teléfono ya está registrado")
        checkFree(null, "idenOficial", json.s("idenOficial"), "Ese documento ya está registrado")
        val data = JsonObject()
        json.entrySet().filter { it.key !in PROTECTED }.forEach { (k, v) -> data.add(k, v) }
        json.getAsJsonArray("direcciones")?.let { data["direcciones"] = addresses(it) }
        data["idClienteSefide"] = newId("C", 6)
        data["agencia"] = "MO"
        data["emailVerificado"] = "N"
        data["telefonoMovilVerificado"] = "N"
        data["situacionDocumentoOficial"] = "NE"
        data["nivelKYC"] = "1"
        data["situacion"] = "AC"
        data["fecAlta"] = today()
        val c = Customer(data, password, pin)
        customers += c
        ok(data.deepCopy().apply { this["oauthToken"] = issueTokens(c, claims.getStringClaim("device_uuid")) })
    }
    on("GET", "2.0/clientes-publico", auth = false) {
        assertion(query("assertion"))
        val filters = listOf("email", "telefonoMovil", "idenOficial", "paisDocumentoOficial", "tipoIdentificador").mapNotNull { k -> query(k)?.let { k to it } }
        mapOf("total" to if (filters.isEmpty()) 0 else customers.count { c -> filters.all { (k, v) -> c.data.s(k).equals(v, ignoreCase = true) } })
    }
    val field: Call.() -> Any = {
        val values = PDU_FIELDS[query("campo")] ?: fail(404, "00404", "Campo ${query("campo")} desconocido")
        mapOf("nombre" to query("campo"), "lista" to values.map { (v, d) -> mapOf("valor" to v, "descripcion" to d, "adicional" to "") })
    }
    on("GET", "2.0/pdu-publico", auth = false) { assertion(query("assertion")); field() }
    on("GET", "2.0/pdu", handler = field)

    on("POST", "2.0/cliente/telefono/verificar/enviar-codigo") {
        issueCode(customer, "telefono", sms = true)
        ok(verification(newId("V"), "SMS", "PE"))
    }
    on("POST", "2.0/cliente/telefono/verificar/confirmar-codigo") {
        val expected = customer.pendingCodes["telefono"] ?: fail(409, "03011", "No hay ningún código pendiente: pide uno nuevo")
        if (json.s("codigoVerificacion") != expected) fail(400, "03010", "El código de verificación no es correcto")
        customer.pendingCodes.remove("telefono")
        customer.data["telefonoMovilVerificado"] = "S"
        ok(verification(newId("V"), "SMS", "VE"))
    }
    on("POST", "2.0/cliente/email/verificar/enviar-email") {
        val c = customer
        val id = sendEmail(c.data.s("email")!!) { c.data["emailVerificado"] = "S" }
        ok(verification(id, "EMAIL", if (c.data.s("emailVerificado") == "S") "VE" else "PE"))
    }
    // Identity (video-ID): the page returned is the check; passing it (or failing with ?resultado=KO) redirects to urlOk / urlNok.
    on("POST", "2.0/cliente/identidad/verificar/url") {
        val c = customer
        val page = newPage(Page(json.s("urlOk"), json.s("urlNok"), "Verificación de identidad", onOk = {
            c.data["situacionDocumentoOficial"] = "VE"
            if ((c.data.s("nivelKYC")?.toIntOrNull() ?: 0) < 2) c.data["nivelKYC"] = "2"
        }, onKo = { c.data["situacionDocumentoOficial"] = "VI" }))
        ok(mapOf("url" to page))
    }
    on("POST", "2.0/cliente/registrar-dispositivo") {
        customer.devices[query("idDispositivo") ?: fail(400, "03030", "Falta idDispositivo")] = query("tipoDispositivo") ?: "A"
        empty()
    }
    on("POST", "2.0/cliente/solicitar-baja") {
        val c = customer
        if (c.accounts.any { it.d("saldoReal") != 0.0 || it.d("saldoDisponible") != 0.0 }) {
            fail(409, "04009", "Para solicitar la baja tus cuentas deben tener saldo 0€", "04009: Cuentas con saldo")
        }
        c.data["situacion"] = "BA"
        c.data["fecBaja"] = today()
        c.cards.forEach { it["situacion"] = CardState.CANCELLED; it["situacionProducto"] = CardState.CANCELLED; it["estado"] = "OFF" }
        c.accounts.forEach { it["sitCuenta"] = "BA"; it["fecBaja"] = today() }
        revokeAll(c)
        empty()
    }

    on("PUT", "2.0/cliente/clave") {
        val claims = assertion(form["assertion"])
        if (claims.getStringClaim("password") != customer.passwordHash) fail(400, "02001", "La contraseña actual no es correcta")
        val new = claims.getStringClaim("new_password")
        if (new == null || new != claims.getStringClaim("new_password_confirmation")) fail(400, "02002", "Las contraseñas no coinciden")
        customer.passwordHash = new
        empty()
    }
    on("PUT", "2.0/cliente/pin") {
        val claims = assertion(form["assertion"])
        if (claims.getStringClaim("password") != customer.passwordHash) fail(400, "02001", "La contraseña no es correcta")
        if (claims.getStringClaim("pin") != customer.pinHash) fail(400, "02004", "El PIN actual no es correcto")
        val new = claims.getStringClaim("new_pin")
        if (new == null || new != claims.getStringClaim("new_pin_confirmation")) fail(400, "02003", "Los PIN no coinciden")
        customer.pinHash = new
        empty()
    }

    // Club (Lucentum): season-ticket lookup by DNI, and the contact request of a non-member.
    on("POST", "2.0/externo/lucentum/abonos/listar", auth = false) {
        assertion(json.s("assertion"))
        val members = CLUB_MEMBERS[json.s("dni")?.trim()?.uppercase()].orEmpty()
        ok(mapOf("elementos" to members, "resultado" to members.isNotEmpty()))
    }
    on("POST", "2.0/contactar/lucentum/tarjeta-no-socio", auth = false) {
        assertion(json.s("assertion"))
        val name = json.s("nombreApellidos")?.trim()
        val email = json.s("email")?.trim()
        if (name.isNullOrEmpty() || email.isNullOrEmpty()) fail(400, "03040", "Nombre y email son obligatorios")
        contactRequests += mapOf("nombreApellidos" to name, "email" to email)
        ok(mapOf("elementos" to emptyList<Any>(), "resultado" to true))
    }
}
