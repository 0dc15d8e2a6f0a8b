// Stand-in for the app's REST backend: the in-memory state (customers and their accounts, cards, movements, documents, beneficiaries, transfers) and the seed data.
package es.lorravio.momo.stubs.backend

import com.google.gson.JsonObject
import java.math.BigInteger
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** Card situations exactly as the app compares them (core/const_/CardConst.kt). */
object CardState {
    const val ACTIVE = "ACTIVADA"
    const val PREACTIVE = "PREACTIVA"
    const val PENDING_CONTRACT = "DESACTIVADA - PENDIENTE DE CONTRATO"
    const val PENDING_SHIPPING = "DESACTIVADA - PENDIENTE ENVIO"
    const val CANCELLED = "BAJA"
}

/** A customer: [data] is the CustomerResponseDTO "_datos" object; the rest is what they own. */
class Customer(val data: JsonObject, var passwordHash: String, var pinHash: String) {
    val id: String get() = data.s("idClienteSefide")!!
    val fullName: String get() = "${data.s("nombre") ?: ""} ${data.s("apellidos") ?: ""}".trim()
    val accounts = mutableListOf<JsonObject>()
    val cards = mutableListOf<JsonObject>()
    val cardPins = mutableMapOf<String, String>()
    val movements = mutableListOf<JsonObject>()
    val beneficiaries = mutableListOf<JsonObject>()
    val transfers = mutableListOf<Transfer>()
    val documents = mutableListOf<JsonObject>()
    val documentUrls = mutableMapOf<String, MutableList<JsonObject>>()
    /** Registered push tokens → tipoDispositivo. */
    val devices = mutableMapOf<String, String>()
    /** Codes sent and not yet used, by the operation they authorise. */
    val pendingCodes = mutableMapOf<String, String>()

    fun account(id: String?) = accounts.firstOrNull { it.s("idWallet") == id || it.s("ibanEde") == id }
        ?: fail(404, "04004", "Cuenta $id no encontrada")
    fun card(id: String?) = cards.firstOrNull { it.s("idTarjeta") == id } ?: fail(404, "05004", "Tarjeta $id no encontrada")
    fun document(id: String?) = documents.firstOrNull { it.s("idDocumento") == id } ?: fail(404, "06104", "Documento $id no encontrado")
}

/** A transfer: [detail] is TransferDetailResponseDTO's "_datos"; situacion P (pending), E (done) or Z (failed). */
class Transfer(val detail: JsonObject, val origin: JsonObject, val destination: JsonObject?, val sca: String)

fun today(): String = LocalDate.now().toString()
fun round2(x: Double) = Math.round(x * 100) / 100.0

fun ibanOf(bban: String, country: String = "ES"): String {
    val check = 98 - BigInteger(ibanDigits(bban + country + "00")).mod(BigInteger.valueOf(97)).toInt()
    return country + check.toString().padStart(2, '0') + bban
}
private fun ibanDigits(s: String) = s.map { if (it.isLetter()) (it.uppercaseChar() - 'A' + 10).toString() else it.toString() }.joinToString("")
fun validIban(iban: String) = iban.length in 15..34 && iban.all { it.isLetterOrDigit() } && iban.take(2).all { it.isLetter() } &&
    BigInteger(ibanDigits(iban.drop(4) + iban.take(4))).mod(BigInteger.valueOf(97)) == BigInteger.ONE
fun normalizeIban(iban: String?) = iban?.replace(" ", "")?.uppercase() ?: ""

fun Backend.newAccount(c: Customer, alias: String?, sitCuenta: String, tipoCuenta: String = "EDE"): JsonObject {
    val id = newId("W")
    val iban = ibanOf("15830001" + "00" + (4_000_000_000L + id.drop(1).toLong() * 7919).toString())
    return obj("idWallet" to id, "ibanEde" to iban, "iban" to iban, "codigoBicIbanEde" to "MOMOESM2XXX",
        "saldoReal" to 0.0, "saldoDisponible" to 0.0, "divisa" to "EUR", "numOpUltimo" to 0, "fecUltimo" to "",
        "fecActivacion" to if (sitCuenta == "AC") today() else "", "fecBaja" to "", "sitCuenta" to sitCuenta, "alias" to alias,
        "blNormativo" to false, "blOperativo" to true, "blReferenciado" to false, "tipoCuenta" to tipoCuenta,
        "indicadorReembolsoAutomatico" to "N", "ibanReembolso" to "", "agencia" to "MO", "nombreAgencia" to "Momo Pocket",
        "titularPrincipal" to c.fullName, "tipoRelacion" to "TIT", "fecAltaRelacion" to today(), "permiteOperarUsuario" to true,
    ).also { c.accounts += it }
}

/** Limits: (name, current, maximum), one per operación/diario/semanal/mensual × cajeros/compras/ecompras. */
private val LIMITS = listOf(
    Triple("Operacion", listOf(300.0, 1000.0, 500.0), listOf(600.0, 3000.0, 1500.0)),
    Triple("Diario", listOf(300.0, 1500.0, 1000.0), listOf(600.0, 3000.0, 1500.0)),
    Triple("Semanal", listOf(1000.0, 3000.0, 2000.0), listOf(1500.0, 6000.0, 3000.0)),
    Triple("Mensual", listOf(2000.0, 6000.0, 4000.0), listOf(3000.0, 12000.0, 6000.0)),
).flatMap { (period, current, max) ->
    listOf("Cajeros", "Compras", "ECompras").mapIndexed { i, kind -> Triple("limite$period$kind", current[i], max[i]) }
}

fun Backend.newCard(c: Customer, account: JsonObject, situacion: String, alias: String?): JsonObject {
    val id = newId("T")
    val card = obj("idTarjeta" to id, "idWallet" to account.s("idWallet"), "idClienteSefide" to c.id,
        "panEnmascarado" to "4743XXXXXXXX" + (1000 + id.drop(1).toInt() * 37 % 9000), "tipoTarjeta" to "DEBITO", "marca" to "VISA",
        "situacion" to situacion, "situacionProducto" to situacion, "nombreCliente" to c.data.s("nombre"),
        "apellidoCliente" to c.data.s("apellidos"), "alias" to (alias ?: ""), "iban" to account.s("ibanEde"), "fechaAlta" to today(),
        "caducidad" to LocalDate.now().plusYears(4).format(DateTimeFormatter.ofPattern("MMyy")),
        "nombreEstampacion" to c.fullName.uppercase(), "indicadorRenovacionAuto" to "S", "idioma" to "es",
        "limiteCategoriaMcc" to emptyList<String>(), "limiteCategoriaMccPermitir" to "S", "limiteDias" to "", "limiteDiasPermitir" to "S",
        "limiteHoraMinima" to "0000", "limiteHoraMaxima" to "2359", "estado" to if (situacion == CardState.ACTIVE) "ON" else "OFF",
        "contactless" to "S", "banda" to "S", "chipEmv" to "S", "ecom" to "S", "authEcom" to "S", "moto" to "N", "movil" to "S",
        "controlGeografico" to "N", "tarjetaFisica" to "S")
    LIMITS.forEach { (name, current, max) -> card[name] = current; card[name + "Maximo"] = max }
    c.cards += card
    c.cardPins[id] = "%04d".format((id.drop(1).toInt() * 7331 + 1234) % 10_000)
    return card
}

/** Books a movement on [account] (and [card]) of [owner], moving both balances; AccountTransactionDTO/CardTransactionDTO shape. */
fun Backend.post(owner: Customer, account: JsonObject, importe: Double, concepto: String, texto: String = "", related: String = "",
                 card: JsonObject? = null, mcc: String = "", shop: String = "", at: LocalDateTime = LocalDateTime.now()): JsonObject {
    val real = round2(account.d("saldoReal") + importe)
    val available = round2(account.d("saldoDisponible") + importe)
    val event = ++eventSeq
    val operation = ++operationSeq
    account["saldoReal"] = real
    account["saldoDisponible"] = available
    account["numOpUltimo"] = operation
    account["fecUltimo"] = at.toLocalDate().toString()
    val date = at.format(DateTimeFormatter.ofPattern("yyyyMMdd")).toInt()
    val time = at.format(DateTimeFormatter.ofPattern("HHmmss")).toInt()
    return obj("numeroEvento" to event, "numeroOperacion" to operation, "fechaOperacionLocal" to date, "horaOperacionLocal" to time,
        "fechaOperacionServidor" to date, "horaOperacionServidor" to time, "concepto" to concepto, "textoAdicional" to texto,
        "cuentaRelacionada" to related, "importe" to importe, "importeNeto" to importe, "divisa" to "EUR", "comision" to 0.0,
        "comisionCondonada" to 0.0, "descuento" to 0.0, "saldoReal" to real, "saldoDisponible" to available,
        "debeHaber" to if (importe < 0) "D" else "H", "origen" to if (card != null) "TARJETA" else "APP", "destino" to "",
        "refExterna" to "", "numDocumento" to "", "idSesionSefide" to 0, "idSesionAgente" to 0,
        "tipoEvento" to if (card != null) "TAR" else "TRF", "subtipoEvento" to if (importe < 0) "CARGO" else "ABONO",
        "codigoEspecifico" to "", "liquidado" to "S", "facturado" to "N", "blReferenciado" to "N",
        "tokenMovimiento" to UUID.randomUUID().toString(), "idWallet" to account.s("idWallet"), "idTarjeta" to (card?.s("idTarjeta") ?: ""),
        "mcc" to mcc, "nombreEstablecimiento" to shop, "localidadEstablecimiento" to "", "situacionOperacion" to "LIQ",
        "tipoOperacionTarjeta" to if (card != null) "COMPRA" else "", "motivoDenegacion" to "", "idRemesa" to "",
    ).also { owner.movements += it }
}

/** A document (DocumentResponseDTO shape) from the NewDocumentRequestDTO fields. */
fun Backend.newDocument(c: Customer, fields: JsonObject): JsonObject = fields.deepCopy().apply {
    this["idDocumento"] = newId("D")
    this["situacion"] = "PE"
    this["ficheros"] = emptyList<Any>()
    this["fecAlta"] = today()
    if (s("agencia") == null) this["agencia"] = "MO"
    this["cliente"] = obj("idClienteSefide" to c.id, "nivelKYC" to c.data.s("nivelKYC"))
    c.documents += this
}

fun Backend.addFile(doc: JsonObject, name: String) {
    val file = obj("idFichero" to newId("F"), "nombre" to name, "extension" to name.substringAfterLast('.', ""),
        "extensionArchivo" to name.substringAfterLast('.', ""), "fechaCreacion" to today(), "version" to "1")
    doc.getAsJsonArray("ficheros").add(file)
}

/** Signing a contract moves its product on: CTU account PR → AC, CTT card pending contract → pending shipping. */
fun Backend.sign(c: Customer, doc: JsonObject) {
    doc["situacion"] = "FI"
    doc["idDocumentoFirmado"] = "S" + doc.s("idDocumento")
    doc["fecVerificacion"] = today()
    when (doc.s("tipoDocumento")) {
        "CTU" -> c.accounts.firstOrNull { it.s("idWallet") == doc.s("idWallet") && it.s("sitCuenta") == "PR" }?.let {
            it["sitCuenta"] = "AC"
            it["fecActivacion"] = today()
            if (c.data.s("idWallet") == null) c.data["idWallet"] = it.s("idWallet")
        }
        "CTT" -> c.cards.firstOrNull { it.s("idTarjeta") == doc.s("idTarjeta") && it.s("situacion") == CardState.PENDING_CONTRACT }?.let {
            it["situacion"] = CardState.PENDING_SHIPPING
            it["situacionProducto"] = CardState.PENDING_SHIPPING
        }
    }
}

fun Backend.contract(c: Customer, tipo: String, account: JsonObject, card: JsonObject? = null): JsonObject {
    val doc = newDocument(c, obj("tipoDocumento" to tipo, "fecExpedicion" to LocalDate.now().format(DateTimeFormatter.ofPattern("MMyy")),
        "idClienteSefideTitular" to c.id, "paisIdenOficialTitular" to c.data.s("paisResidencia"), "nombreTitular" to c.data.s("nombre"),
        "apellidosTitular" to c.data.s("apellidos"), "idWallet" to account.s("idWallet"), "idTarjeta" to card?.s("idTarjeta")))
    addFile(doc, "contrato_${tipo}_${doc.s("idDocumento")}.pdf")
    doc["situacion"] = "GE"
    return doc
}

/** Stored addresses carry "direccion" (via and número) as CustomerResponseDTO's Direccion has it. */
fun addresses(list: com.google.gson.JsonArray) = list.map { it.asJsonObject.deepCopy() }.onEach {
    it["direccion"] = listOfNotNull(it.s("via"), it.s("numero")).joinToString(" ")
}

/** Club (Lucentum) season-ticket holders by DNI. */
val CLUB_MEMBERS = mapOf(
    Backend.SEED_DNI to listOf(mapOf("nombre" to "Lucía", "apellidos" to "Martín Pérez", "zona" to "Tribuna", "seccion" to "T4",
        "fila" to "12", "asiento" to "8", "precio" to "320.00", "tarifa" to "ADULTO")),
    "87654321X" to listOf(mapOf("nombre" to "Jorge", "apellidos" to "Sanz Gil", "zona" to "Fondo Norte", "seccion" to "N2",
        "fila" to "3", "asiento" to "15", "precio" to "180.00", "tarifa" to "JOVEN")),
)

/** Field lists (pdu); lk_paises values are ISO 3166 alpha-2 as the app's flags and phone prefixes need. */
val PDU_FIELDS = mapOf(
    "lk_paises" to listOf("ES" to "España", "PT" to "Portugal", "FR" to "Francia", "DE" to "Alemania", "IT" to "Italia",
        "GB" to "Reino Unido", "NL" to "Países Bajos", "BE" to "Bélgica", "IE" to "Irlanda", "MA" to "Marruecos",
        "AR" to "Argentina", "CO" to "Colombia", "MX" to "México", "US" to "Estados Unidos"),
    "TIPO_IDENTIFICACION" to listOf("NIF" to "DNI / NIF", "NIE" to "NIE", "PAS" to "Pasaporte"),
    "LK_CNO" to listOf("2121" to "Médicos de familia", "2230" to "Profesores de enseñanza secundaria", "2711" to "Analistas de sistemas",
        "3613" to "Asistentes de dirección y administrativos", "5220" to "Vendedores en tiendas y almacenes", "9999" to "Otras ocupaciones"),
    "LK_IAE" to listOf("659.4" to "Comercio al por menor de libros y prensa", "671.4" to "Restaurantes de un tenedor",
        "751" to "Profesionales de la informática", "842" to "Servicios financieros y contables", "999" to "Otros servicios"),
    "NIVEL_INGRESOS" to listOf("1" to "Menos de 12.000 €", "2" to "De 12.000 € a 30.000 €", "3" to "De 30.000 € a 60.000 €", "4" to "Más de 60.000 €"),
)

fun Backend.seed() {
    val home = obj("via" to "Calle Mayor", "numero" to "5", "datosAdicionales" to "3º B", "codigoPostal" to "28013", "localidad" to "Madrid",
        "provincia" to "Madrid", "pais" to "España", "codigoProvincia" to "28", "codigoPais" to "ES", "postal" to true,
        "residencia" to true, "fiscal" to true, "validada" to "S", "metodoValidacion" to "MANUAL")
    val c = Customer(obj("idClienteSefide" to newId("C", 6), "agencia" to "MO", "nombre" to "Lucía", "apellidos" to "Martín Pérez",
        "email" to Backend.SEED_EMAIL, "emailVerificado" to "S", "telefonoMovil" to "+34612345678", "telefonoMovilVerificado" to "S",
        "fecNacimiento" to "1990-04-12", "sexo" to "M", "nacionalidad" to "ES", "tipoIdentificador" to "NIF", "idenOficial" to Backend.SEED_DNI,
        "paisDocumentoOficial" to "ES", "paisResidencia" to "ES", "paisNacimiento" to "ES", "idioma" to "es", "cno" to "2711",
        "nivelIngresos" to "2", "pep" to "N", "situacionDocumentoOficial" to "VE", "nivelKYC" to "2", "situacion" to "AC",
        "fecAlta" to "2024-01-15", "tipoPersona" to "F", "direcciones" to addresses(com.google.gson.JsonArray().apply { add(home) })),
        sha256(Backend.SEED_PASSWORD), sha256(Backend.SEED_PIN))
    customers += c

    val main = newAccount(c, "Cuenta principal", "AC")
    val savings = newAccount(c, "Ahorro", "AC")
    val travel = newAccount(c, "Viajes", "PR")
    c.data["idWallet"] = main.s("idWallet")
    val debit = newCard(c, main, CardState.ACTIVE, "Mi tarjeta")
    val preactive = newCard(c, main, CardState.PREACTIVE, null)
    val unsigned = newCard(c, savings, CardState.PENDING_CONTRACT, null)
    val shipping = newCard(c, savings, CardState.PENDING_SHIPPING, null)
    listOf(main, savings).forEach { sign(c, contract(c, "CTU", it)); it["fecActivacion"] = "2024-01-16" }
    listOf(debit to main, preactive to main, shipping to savings).forEach { (card, acc) -> sign(c, contract(c, "CTT", acc, card)) }
    contract(c, "CTU", travel)
    contract(c, "CTT", savings, unsigned)
    addFile(newDocument(c, obj("tipoDocumento" to "IDE", "fecExpedicion" to "0124", "idClienteSefideTitular" to c.id,
        "paisIdenOficialTitular" to "ES", "nombreTitular" to "Lucía", "apellidosTitular" to "Martín Pérez")).also { it["situacion"] = "VE" },
        "dni_lucia_martin.pdf")

    val employer = ibanOf("21000418450200051332")
    val friend = ibanOf("00810216790001234567")
    val day = { n: Long -> LocalDateTime.now().minusDays(n).withHour(10).withMinute(15) }
    post(c, main, 1850.0, "Nómina", "Ejemplo Servicios SL", employer, at = day(20))
    post(c, main, -300.0, "Traspaso a ahorro", c.fullName, savings.s("ibanEde")!!, at = day(15))
    post(c, savings, 300.0, "Traspaso a ahorro", c.fullName, main.s("ibanEde")!!, at = day(15))
    post(c, main, -45.30, "Supermercado Sol", card = debit, mcc = "5411", shop = "Supermercado Sol", at = day(10))
    post(c, main, -28.50, "Restaurante La Plaza", card = debit, mcc = "5812", shop = "La Plaza", at = day(7))
    post(c, main, -60.0, "Cena cumpleaños", "Carlos Ruiz", friend, at = day(4))
    post(c, main, -12.99, "Suscripción streaming", card = debit, mcc = "4899", shop = "StreamFlix", at = day(2))
    c.beneficiaries += obj("idWallet" to main.s("idWallet"), "tokenInstrumento" to newId("TI", 6), "alias" to "Carlos Ruiz",
        "tipoInstrumento" to "CEXT", "situacion" to "A", "beneficiarioConfianza" to "N", "fechaCaducidad" to "", "sca" to "S", "iban" to friend)
}
