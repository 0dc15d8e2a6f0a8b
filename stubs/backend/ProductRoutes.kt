// Stand-in for the app's REST backend: accounts, cards, their movements and proofs, documents and contract signing.
package es.lorravio.momo.stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okio.Buffer

private fun Backend.ownershipPdf(c: Customer, account: JsonObject, english: Boolean) = buildPdf(
    if (english) "Certificate of account ownership" else "Certificado de titularidad",
    listOf(
        (if (english) "Holder: " else "Titular: ") + c.fullName,
        (if (english) "ID document: " else "Documento: ") + c.data.s("idenOficial"),
        "IBAN: " + account.s("ibanEde"),
        "BIC: " + account.s("codigoBicIbanEde"),
        (if (english) "Opened on: " else "Fecha de apertura: ") + account.s("fecActivacion"),
        (if (english) "Issued on: " else "Fecha de emisión: ") + today(),
        if (english) "Momo Pocket certifies that the holder above owns this account." else "Momo Pocket certifica que la persona indicada es titular de esta cuenta.",
    ))

private fun Backend.movementPdf(c: Customer, account: JsonObject, m: JsonObject, english: Boolean) = buildPdf(
    if (english) "Transaction receipt" else "Justificante de movimiento",
    listOf(
        (if (english) "Account: " else "Cuenta: ") + account.s("ibanEde") + " (" + c.fullName + ")",
        (if (english) "Date: " else "Fecha: ") + m.s("fechaOperacionLocal") + " " + m.s("horaOperacionLocal")!!.padStart(6, '0'),
        (if (english) "Concept: " else "Concepto: ") + m.s("concepto"),
        (if (english) "Amount: " else "Importe: ") + "%.2f %s".format(m.d("importe"), m.s("divisa")),
        (if (english) "Balance after: " else "Saldo posterior: ") + "%.2f %s".format(m.d("saldoDisponible"), m.s("divisa")),
        (if (english) "Counterparty: " else "Ordenante / beneficiario: ") + m.s("textoAdicional") + " " + m.s("cuentaRelacionada"),
        (if (english) "Reference: " else "Referencia: ") + m.s("numeroEvento") + "/" + m.s("numeroOperacion"),
    ))

private val CARD_OPTIONS = setOf("contactless", "banda", "chipEmv", "ecom", "authEcom", "moto", "movil", "controlGeografico",
    "tarjetaFisica", "indicadorRenovacionAuto", "idioma")

private fun requireActive(card: JsonObject) {
    if (card.s("situacion") != CardState.ACTIVE) fail(409, "05002", "La tarjeta no está activada")
}

fun Backend.productRoutes() {
    // Accounts
    on("GET", "2.0/cliente/cuentas") { ok(mapOf("cuentas" to customer.accounts)) }
    on("GET", "2.0/cliente/cuentas/*") { ok(customer.account(args[0])) }
    on("PUT", "2.0/cliente/cuentas/*") {
        val account = customer.account(args[0])
        val refund = json.s("ibanReembolso")?.let(::normalizeIban)
        if (refund != null && !validIban(refund)) fail(400, "04010", "El IBAN de reembolso no es válido")
        if (json.s("alias")?.let { it.isBlank() || it.length > 40 } == true) fail(400, "04011", "El alias debe tener entre 1 y 40 caracteres")
        sca()
        json.s("alias")?.let { account["alias"] = it.trim() }
        refund?.let { account["ibanReembolso"] = it }
        ok(account)
    }
    on("POST", "2.0/cliente/cuentas") {
        val c = customer
        if (json.s("idClienteSefidePersona").let { !it.isNullOrEmpty() && it != c.id }) fail(403, "00403", "El cliente no coincide con la sesión")
        if (c.data.s("situacionDocumentoOficial") != "VE") fail(409, "04012", "Antes de abrir una cuenta debes verificar tu identidad")
        ok(newAccount(c, json.s("alias"), "PR", json.s("tipoCuenta") ?: "EDE"))
    }
    // Closing: refused (aviso 04008) while the account holds money; its cards are cancelled.
    on("DELETE", "2.0/cliente/cuentas/*") {
        val c = customer
        val account = c.account(args[0])
        if (account.d("saldoReal") != 0.0 || account.d("saldoDisponible") != 0.0) {
            fail(409, "04008", "La cuenta tiene saldo", "04008: La cuenta tiene saldo", "Para dar de baja la cuenta su saldo debe ser 0€")
        }
        c.accounts.remove(account)
        c.cards.filter { it.s("idWallet") == account.s("idWallet") }.forEach {
            it["situacion"] = CardState.CANCELLED; it["situacionProducto"] = CardState.CANCELLED; it["estado"] = "OFF"
        }
        if (c.data.s("idWallet") == account.s("idWallet")) c.data["idWallet"] = c.accounts.firstOrNull { it.s("sitCuenta") == "AC" }?.s("idWallet")
        empty()
    }
    on("GET", "2.0/cliente/cuentas/*/movimientos") {
        val id = customer.account(args[0]).s("idWallet")
        page(customer.movements.filter { it.s("idWallet") == id })
    }
    on("GET", "2.0/cliente/cuentas/*/justificante-titularidad") {
        val account = customer.account(args[0])
        if (account.s("sitCuenta") != "AC") fail(409, "04013", "La cuenta no está activa")
        pdf(ownershipPdf(customer, account, query("language") == "en"))
    }
    on("GET", "2.0/cliente/cuentas/*/movimientos/*/justificante") {
        val account = customer.account(args[0])
        val m = customer.movements.firstOrNull {
            it.s("idWallet") == account.s("idWallet") && it.s("numeroEvento") == args[1] &&
                (query("numeroOperacion") == null || it.s("numeroOperacion") == query("numeroOperacion"))
        } ?: fail(404, "04014", "Movimiento no encontrado")
        pdf(movementPdf(customer, account, m, query("language") == "en"))
    }

    // Cards
    on("GET", "2.0/cliente/tarjetas") { ok(mapOf("tarjetas" to customer.cards)) }
    on("GET", "2.0/cliente/tarjetas/*") { ok(customer.card(args[0])) }
    on("GET", "2.0/cliente/tarjetas/*/movimientos") {
        val id = customer.card(args[0]).s("idTarjeta")
        page(customer.movements.filter { it.s("idTarjeta") == id })
    }
    // Alias, limits (each up to its "…Maximo"), estado ON/OFF (temporary block) and the card's options.
    on("PUT", "2.0/cliente/tarjetas/*") {
        val card = customer.card(args[0])
        if (card.s("situacion") == CardState.CANCELLED) fail(409, "05001", "La tarjeta está dada de baja")
        for ((key, value) in json.entrySet()) when {
            card.has(key + "Maximo") -> {
                if (value.asDouble < 0) fail(400, "05005", "$key no puede ser negativo")
                if (value.asDouble > card.d(key + "Maximo")) fail(400, "05006", "$key supera el máximo permitido (${card.d(key + "Maximo")} €)")
            }
            key == "estado" -> {
                if (value.asString !in setOf("ON", "OFF")) fail(400, "05007", "estado debe ser ON u OFF")
                requireActive(card)
            }
            key == "alias" -> if (value.asString.length > 40) fail(400, "05008", "El alias no puede superar 40 caracteres")
            key.startsWith("limite") && card.has(key) || key in CARD_OPTIONS -> {}
            else -> fail(400, "05009", "$key no se puede modificar")
        }
        sca()
        json.entrySet().forEach { (key, value) -> card.add(key, if (key == "limiteDias" && value.isJsonArray) gson.toJsonTree(value.asJsonArray.joinToString(",") { it.asString }) else value) }
        ok(card)
    }
    on("DELETE", "2.0/cliente/tarjetas/*") {
        val card = customer.card(args[0])
        if (card.s("situacion") == CardState.CANCELLED) fail(409, "05001", "La tarjeta ya está dada de baja")
        if (query("motivoAnulacion") !in setOf("01", "02", "03", "04")) fail(400, "05010", "Motivo de anulación no válido")
        sca()
        card["situacion"] = CardState.CANCELLED
        card["situacionProducto"] = CardState.CANCELLED
        card["estado"] = "OFF"
        card["motivoAnulacion"] = query("motivoAnulacion")
        ok(card)
    }
    on("GET", "2.0/cliente/tarjetas/*/pin") {
        val card = customer.card(args[0])
        requireActive(card)
        sca()
        val pin = customer.cardPins[card.s("idTarjeta")]
        ok(mapOf("url" to newPage(Page(null, null, "<h1>PIN de tu tarjeta ${card.s("panEnmascarado")!!.takeLast(4)}</h1><p id=\"pin\">$pin</p>"))))
    }
    // Activation: the first call (no codSca) texts a code (lastSmsCode); the call carrying it activates the card.
    on("POST", "2.0/cliente/tarjetas/*/activar") {
        val card = customer.card(args[0])
        if (card.s("situacion") != CardState.PREACTIVE) fail(409, "05003", "La tarjeta no está pendiente de activación")
        if (query("codSca") == null) issueCode(customer, "activar:${args[0]}", sms = true)
        else {
            verifyCode("activar:${args[0]}", sms = true)
            card["situacion"] = CardState.ACTIVE
            card["situacionProducto"] = CardState.ACTIVE
            card["estado"] = "ON"
        }
        ok(card)
    }
    on("POST", "2.0/cliente/tarjetas/*/xpays/enrolar") {
        val c = customer
        val card = c.card(args[0])
        requireActive(card)
        if (card.s("estado") != "ON") fail(409, "05011", "La tarjeta está bloqueada")
        listOf("application", "clientAppID", "clientDeviceID", "clientWalletAccountID").forEach {
            if (json.s(it).isNullOrEmpty()) fail(400, "05012", "Falta $it")
        }
        sca()
        val home = c.data.getAsJsonArray("direcciones")?.map { it.asJsonObject }?.let { list -> list.firstOrNull { it.s("residencia") == "true" } ?: list.firstOrNull() }
        val payload = gson.toJson(mapOf("idTarjeta" to card.s("idTarjeta"), "pan" to card.s("panEnmascarado"), "exp" to card.s("caducidad"),
            "wallet" to json.s("clientWalletAccountID"), "device" to json.s("clientDeviceID")))
        card["tokenizadaEn"] = json.s("application")
        ok(mapOf(
            "billingAddress" to mapOf("line1" to listOfNotNull(home?.s("via"), home?.s("numero")).joinToString(" "), "line2" to (home?.s("datosAdicionales") ?: ""),
                "city" to (home?.s("localidad") ?: ""), "state" to (home?.s("provincia") ?: ""), "country" to (home?.s("codigoPais") ?: ""),
                "postalCode" to (home?.s("codigoPostal") ?: "")),
            "cardholderName" to card.s("nombreEstampacion"), "mobilePhone" to c.data.s("telefonoMovil"),
            "activationData" to java.util.Base64.getEncoder().encodeToString(sha256(payload).toByteArray()),
            "ephemeralPublicKey" to java.util.Base64.getEncoder().encodeToString(java.util.UUID.randomUUID().toString().toByteArray()),
            "wrappedKey" to java.util.Base64.getEncoder().encodeToString(java.util.UUID.randomUUID().toString().toByteArray()),
            "walletPayload" to java.util.Base64.getEncoder().encodeToString(payload.toByteArray())))
    }
    on("POST", "2.0/cliente/tarjetas") {
        val c = customer
        if (json.s("idClienteSefide").let { !it.isNullOrEmpty() && it != c.id }) fail(403, "00403", "El cliente no coincide con la sesión")
        val account = c.account(json.s("idWallet"))
        if (account.s("sitCuenta") != "AC") fail(409, "05013", "La cuenta no está activa")
        ok(newCard(c, account, CardState.PENDING_CONTRACT, json.s("alias")))
    }

    // Documents: contracts (CTU account, CTT card) are generated and signed; KYC documents get uploaded files.
    on("GET", "2.0/cliente/documentos") { ok(mapOf("documentos" to customer.documents)) }
    on("POST", "2.0/cliente/documentos") {
        val c = customer
        val tipo = json.s("tipoDocumento") ?: fail(400, "06101", "Falta tipoDocumento")
        if (json.s("idClienteSefideTitular").let { !it.isNullOrEmpty() && it != c.id }) fail(403, "00403", "El cliente no coincide con la sesión")
        json.s("idWallet")?.let { c.account(it) } ?: if (tipo == "CTU") fail(400, "06102", "Un contrato de cuenta necesita idWallet") else null
        json.s("idTarjeta")?.let { c.card(it) } ?: if (tipo == "CTT") fail(400, "06103", "Un contrato de tarjeta necesita idTarjeta") else null
        ok(newDocument(c, json))
    }
    on("POST", "2.0/cliente/documentos/*/generar-fichero") {
        val doc = customer.document(args[0])
        if (doc.s("tipoDocumento") !in setOf("CTU", "CTT")) fail(409, "06105", "Solo se generan contratos")
        if (doc.getAsJsonArray("ficheros").isEmpty) addFile(doc, "contrato_${doc.s("tipoDocumento")}_${args[0]}.pdf")
        if (doc.s("situacion") == "PE") doc["situacion"] = "GE"
        ok(doc)
    }
    on("GET", "2.0/cliente/documentos/*/urls") {
        customer.document(args[0])
        val urls = customer.documentUrls[args[0]].orEmpty()
        ok(mapOf("totalRegistros" to urls.size, "urls" to urls))
    }
    // The signing URL: visiting its page signs the document and redirects to urlFirmaOk (?resultado=KO → urlFirmaNok, unsigned).
    on("POST", "2.0/cliente/documentos/*/urls") {
        val c = customer
        val doc = c.document(args[0])
        val signing = json.s("solicitudFirma") == "S"
        if (signing && doc.s("situacion") == "FI") fail(409, "06121", "El documento ya está firmado")
        if (signing && doc.getAsJsonArray("ficheros").isEmpty) fail(409, "06120", "El documento no tiene fichero generado")
        val entry = json.deepCopy().apply {
            this["idDocumentoUrl"] = newId("U")
            this["idDocumentos"] = listOf(args[0])
            this["idClienteSefide"] = c.id
            this["situacion"] = "PE"
            this["fechaCaducidadUrl"] = LocalDate.now().plusDays(7).toString()
        }
        entry["urlDocumento"] = newPage(Page(json.s("urlFirmaOk"), json.s("urlFirmaNok"), "Documento ${args[0]}", onOk = {
            if (signing && doc.s("situacion") != "FI") sign(c, doc)
            entry["situacion"] = if (signing) "FI" else "VI"
        }, onKo = { entry["situacion"] = "RE" }))
        c.documentUrls.getOrPut(args[0]) { mutableListOf() } += entry
        ok(entry)
    }
    on("DELETE", "2.0/cliente/documentos/*/urls/*") {
        customer.document(args[0])
        val urls = customer.documentUrls[args[0]]
        if (urls?.removeIf { it.s("idDocumentoUrl") == args[1] } != true) fail(404, "06106", "URL ${args[1]} no encontrada")
        empty()
    }
    on("POST", "2.0/cliente/documentos/*/adjuntar-fichero") {
        val doc = customer.document(args[0])
        val boundary = request.getHeader("Content-Type")?.toMediaType()?.parameter("boundary") ?: fail(400, "06130", "Se esperaba multipart/form-data")
        var fileName: String? = null
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (disposition.contains("name=\"fichero\"") && part.body.readByteString().size > 0) fileName = name ?: "fichero"
            }
        }
        addFile(doc, fileName ?: fail(400, "06131", "Falta el fichero"))
        if (doc.s("tipoDocumento") !in setOf("CTU", "CTT")) doc["situacion"] = "PV"
        ok(doc)
    }
}
