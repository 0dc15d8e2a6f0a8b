// Stand-in for the app's REST backend: transfers (create, confirm with SCA, state) and beneficiaries (financial instruments).
package es.lorravio.momo.stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.util.UUID

/** A CEXT transfer whose concepto contains this word is rejected by the receiving bank: situacion "Z", no money moves. */
const val REJECTED_CONCEPT = "RECHAZAR"

private fun transferAnswer(t: Transfer) = mapOf("_avisos" to emptyList<String>(), "_incumplimientos" to emptyList<Any>(),
    "_datos" to mapOf("idOperacion" to t.detail.s("idOperacion"), "sca" to t.sca, "divisa" to "EUR",
        "idClienteSefideOrdenante" to t.detail.s("idClienteSefideOrdenante"), "comision" to 0.0, "comisionCondonada" to 0.0,
        "mensajeError" to t.detail.s("mensajeError"), "nonce" to UUID.randomUUID().toString()))

private fun Backend.owner(account: JsonObject) = customers.first { c -> c.accounts.any { it === account } }

private fun Backend.execute(c: Customer, t: Transfer) {
    val d = t.detail
    val importe = d.d("importe")
    if (t.origin.d("saldoDisponible") < importe) fail(409, "07006", "Saldo insuficiente", "07006: Saldo insuficiente")
    d["fechaRegistro"] = LocalDateTime.now().toString()
    if (d.s("tipoTransferencia") == "CEXT" && d.s("concepto")!!.uppercase().contains(REJECTED_CONCEPT)) {
        d["situacion"] = "Z"
        d["codigoError"] = "AC01"
        d["mensajeError"] = "La entidad del beneficiario ha rechazado la transferencia"
        return
    }
    val out = post(c, t.origin, -importe, d.s("concepto")!!, d.s("nombreBeneficiario")!!, d.s("ibanBeneficiario")!!)
    d["numeroEventoOriginal"] = out.get("numeroEvento").asLong
    d["tokenMovimientoOriginal"] = out.s("tokenMovimiento")
    t.destination?.let { post(owner(it), it, importe, d.s("concepto")!!, d.s("nombreOrdenante")!!, d.s("ibanOrdenante")!!) }
    d["situacion"] = "E"
}

fun Backend.transferRoutes() {
    // Create: validated and kept pending; sca "N" only towards a trusted (favourite) beneficiary, else a code is sent.
    on("POST", "2.0/fondear/transferencia") {
        val c = customer
        val importe = json.get("importe")?.asDouble ?: 0.0
        if (importe <= 0) fail(400, "07001", "El importe debe ser mayor que 0")
        val origin = c.account(json.s("tokenInstrumentoOrigen") ?: fail(400, "07007", "Falta la cuenta de origen"))
        if (origin.s("sitCuenta") != "AC") fail(409, "07002", "La cuenta de origen no está activa")
        val concepto = json.s("concepto")?.trim()
        if (concepto.isNullOrEmpty()) fail(400, "07003", "El concepto es obligatorio")
        val dest = json.getAsJsonObject("cuentaDestino") ?: fail(400, "07005", "Falta la cuenta de destino")
        val tipo = dest.s("tipoInstrCuenta")
        val destination: JsonObject?
        val destIban: String
        when (tipo) {
            "CEDE" -> {
                destination = c.account(dest.s("cuenta"))
                if (destination.s("sitCuenta") != "AC") fail(409, "07008", "La cuenta de destino no está activa")
                destIban = destination.s("ibanEde")!!
            }
            "CEXT" -> {
                destIban = normalizeIban(dest.s("cuenta"))
                if (!validIban(destIban)) fail(400, "07004", "El IBAN de destino no es válido")
                destination = customers.flatMap { it.accounts }.firstOrNull { it.s("ibanEde") == destIban && it.s("sitCuenta") == "AC" }
            }
            else -> fail(400, "07005", "Tipo de cuenta de destino no válido")
        }
        if (destIban == origin.s("ibanEde")) fail(400, "07009", "Las cuentas de origen y destino son la misma")
        if (origin.d("saldoDisponible") < importe) fail(409, "07006", "Saldo insuficiente", "07006: Saldo insuficiente")
        val trusted = tipo == "CEXT" && c.beneficiaries.any {
            it.s("idWallet") == origin.s("idWallet") && it.s("iban") == destIban && it.s("situacion") == "A" && it.s("beneficiarioConfianza") == "S"
        }
        val id = newId("OP", 8)
        val detail = obj("idOperacion" to id, "referenciaOrden" to id, "referenciaExterna" to "", "referenciaEntidadOrdenante" to "MOMO$id",
            "numeroEventoOriginal" to 0, "tokenMovimientoOriginal" to "", "idRemesa" to "", "concepto" to concepto, "importe" to importe,
            "divisa" to "EUR", "fechaRegistro" to LocalDateTime.now().toString(), "tipoTransferencia" to tipo,
            "prioridad" to (json.s("prioridadInstruccion") ?: "NORMAL"), "idWallet" to origin.s("idWallet"),
            "ibanOrdenante" to origin.s("ibanEde"), "nombreOrdenante" to (json.s("porOrdenDe")?.takeIf { it.isNotBlank() } ?: c.fullName),
            "idClienteSefideOrdenante" to c.id, "ibanBeneficiario" to destIban,
            "nombreBeneficiario" to (json.s("beneficiario")?.takeIf { it.isNotBlank() } ?: destination?.let { owner(it).fullName } ?: ""),
            "idTransferencia" to "TR$id", "situacion" to "P")
        val t = Transfer(detail, origin, destination, if (trusted) "N" else "S")
        c.transfers += t
        if (t.sca == "S") issueCode(c, "transfer:$id")
        transferAnswer(t)
    }
    // Confirm: checks the code (when sca was "S"), then debits the origin and credits a destination held here.
    on("PUT", "2.0/fondear/transferencia/*/confirmar") {
        val t = customer.transfers.firstOrNull { it.detail.s("idOperacion") == args[0] } ?: fail(404, "07010", "Operación no encontrada")
        if (t.detail.s("situacion") != "P") fail(409, "07011", "La operación ya está confirmada")
        if (t.sca == "S") verifyCode("transfer:${args[0]}")
        execute(customer, t)
        transferAnswer(t)
    }
    on("GET", "2.0/cliente/cuentas/*/transferencias/*") {
        val account = customer.account(args[0])
        val t = customer.transfers.firstOrNull { it.detail.s("idOperacion") == args[1] && it.origin === account }
            ?: fail(404, "07010", "Operación no encontrada")
        ok(t.detail)
    }

    // Beneficiaries: saved pending ("P") with sca "S" and a code sent; confirming with the code makes them "A".
    on("GET", "2.0/cliente/cuentas/*/instrumentos-financieros") {
        val id = customer.account(args[0]).s("idWallet")
        val list = customer.beneficiaries.filter { it.s("idWallet") == id }
        ok(mapOf("instrumentos-financieros" to list, "totalRegistros" to list.size))
    }
    on("POST", "2.0/cliente/cuentas/*/instrumentos-financieros") {
        val c = customer
        val id = c.account(args[0]).s("idWallet")
        val cuenta = json.getAsJsonObject("cuenta") ?: fail(400, "08005", "Falta la cuenta del beneficiario")
        val iban = normalizeIban(cuenta.s("cuenta"))
        if (!validIban(iban)) fail(400, "08001", "El IBAN no es válido")
        val alias = cuenta.s("aliasCuenta")?.trim()
        if (alias.isNullOrEmpty()) fail(400, "08002", "El alias es obligatorio")
        if (c.beneficiaries.any { it.s("idWallet") == id && it.s("iban") == iban && it.s("situacion") == "A" }) {
            fail(409, "08003", "Ya tienes guardado ese beneficiario")
        }
        c.beneficiaries.removeAll { it.s("idWallet") == id && it.s("iban") == iban }
        val b = obj("idWallet" to id, "tokenInstrumento" to newId("TI", 6), "alias" to alias, "tipoInstrumento" to (cuenta.s("tipoInstrCuenta") ?: "CEXT"),
            "situacion" to "P", "beneficiarioConfianza" to if (json.s("beneficiarioConfianza") == "S") "S" else "N",
            "fechaCaducidad" to (json.s("fechaCaducidad") ?: ""), "sca" to "S", "iban" to iban)
        c.beneficiaries += b
        issueCode(c, "beneficiario:${b.s("tokenInstrumento")}")
        ok(b)
    }
    on("PUT", "2.0/cliente/cuentas/*/instrumentos-financieros/*/confirmar") {
        val id = customer.account(args[0]).s("idWallet")
        val b = customer.beneficiaries.firstOrNull { it.s("idWallet") == id && it.s("tokenInstrumento") == args[1] }
            ?: fail(404, "08006", "Beneficiario no encontrado")
        if (b.s("situacion") != "P") fail(409, "08004", "El beneficiario ya está confirmado")
        verifyCode("beneficiario:${args[1]}")
        b["situacion"] = "A"
        ok(b)
    }
}
