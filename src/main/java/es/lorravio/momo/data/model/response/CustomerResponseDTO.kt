/*
 * Holds the parsed form of a customer response body, which Gson maps from JSON using the
 * SerializedName key on each property. The outer type carries a list of warning strings and one
 * data object. That data object nests addresses, address-validation incidents that pair an address
 * with proposed replacements, and a blockchain wallet record. Gson builds the whole tree in one
 * pass and callers only read it afterwards, so the only order to keep is parsing before reading.
 * Equality, hashing and copy come from the data class declarations, and nested lists are compared
 * by content.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Neither property has a default, so Kotlin emits no no-argument constructor and Gson creates the
 * instance without running the constructor. If the body lacks "_avisos" or "_datos", that field is
 * left null despite its non-null type, and the first read of it throws a NullPointerException. An
 * empty "_avisos" array gives an empty list.
 */
data class CustomerResponseDTO(
    @SerializedName("_avisos")
    val avisos: List<String>,
    @SerializedName("_datos")
    val datos: Datos
) {
    /**
     * Every property defaults to null, so on the JVM Kotlin also emits a no-argument constructor,
     * and any key missing from "_datos" simply stays null. Most flags arrive as strings rather
     * than booleans. Only numeroSucursales and idTarifaComisiones are Int, so a non-numeric value
     * there makes parsing fail. telefonoMovilVerificado is the only var, so it alone can change
     * after parsing, and that also changes equals and hashCode. oauthToken has no SerializedName,
     * so its JSON key follows the Gson field naming policy, which by default is "oauthToken".
     */
    data class Datos(
        @SerializedName("agencia")
        val agencia: String? = null,
        @SerializedName("nombre")
        val nombre: String? = null,
        @SerializedName("apellidos")
        val apellidos: String? = null,
        @SerializedName("alias")
        val alias: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("emailVerificado")
        val emailVerificado: String? = null,
        @SerializedName("telefonoMovil")
        val telefonoMovil: String? = null,
        @SerializedName("telefonoMovilVerificado")
        var telefonoMovilVerificado: String? = null,
        @SerializedName("fecNacimiento")
        val fecNacimiento: String? = null,
        @SerializedName("sexo")
        val sexo: String? = null,
        @SerializedName("nacionalidad")
        val nacionalidad: String? = null,
        @SerializedName("tipoIdentificador")
        val tipoIdentificador: String? = null,
        @SerializedName("idenOficial")
        val idenOficial: String? = null,
        @SerializedName("paisDocumentoOficial")
        val paisDocumentoOficial: String? = null,
        @SerializedName("paisResidencia")
        val paisResidencia: String? = null,
        @SerializedName("paisNacimiento")
        val paisNacimiento: String? = null,
        @SerializedName("tipoAlta")
        val tipoAlta: String? = null,
        @SerializedName("nie")
        val nie: String? = null,
        @SerializedName("fecEmisionIdenOficial")
        val fecEmisionIdenOficial: String? = null,
        @SerializedName("fecCaducidadIdenOficial")
        val fecCaducidadIdenOficial: String? = null,
        @SerializedName("ibanIn")
        val ibanIn: String? = null,
        @SerializedName("ibanOut")
        val ibanOut: String? = null,
        @SerializedName("idioma")
        val idioma: String? = null,
        @SerializedName("naturalezaJuridica")
        val naturalezaJuridica: String? = null,
        @SerializedName("situacionJuridica")
        val situacionJuridica: String? = null,
        @SerializedName("cnae")
        val cnae: String? = null,
        @SerializedName("cno")
        val cno: String? = null,
        @SerializedName("iae")
        val iae: String? = null,
        @SerializedName("inscritaEn")
        val inscritaEn: String? = null,
        @SerializedName("numInscripcionRegistral")
        val numInscripcionRegistral: String? = null,
        @SerializedName("fecInscripcionRegistral")
        val fecInscripcionRegistral: String? = null,
        @SerializedName("nivelRRPP")
        val nivelRRPP: String? = null,
        @SerializedName("nivelIngresos")
        val nivelIngresos: String? = null,
        @SerializedName("volumenVentas")
        val volumenVentas: String? = null,
        @SerializedName("objetoSocial")
        val objetoSocial: String? = null,
        @SerializedName("numeroSucursales")
        val numeroSucursales: Int? = null,
        @SerializedName("paisesDondeOpera")
        val paisesDondeOpera: String? = null,
        @SerializedName("direcciones")
        val direcciones: List<Direccion>? = null,
        @SerializedName("categoriaPBC")
        val categoriaPBC: String? = null,
        @SerializedName("riesgoPBC")
        val riesgoPBC: String? = null,
        @SerializedName("situacionDocumentoOficial")
        val situacionDocumentoOficial: String? = null,
        @SerializedName("idTarifaComisiones")
        val idTarifaComisiones: Int? = null,
        @SerializedName("pep")
        val pep: String? = null,
        @SerializedName("cargoPEP")
        val cargoPEP: String? = null,
        @SerializedName("paisPEP")
        val paisPEP: String? = null,
        @SerializedName("tipoVerificacionIdentificador")
        val tipoVerificacionIdentificador: String? = null,
        @SerializedName("indicadorIncidenciaPBC")
        val indicadorIncidenciaPBC: String? = null,
        @SerializedName("indicadorColaborador")
        val indicadorColaborador: String? = null,
        @SerializedName("telefonoMovilVinculado")
        val telefonoMovilVinculado: String? = null,
        @SerializedName("fecAlta")
        val fecAlta: String? = null,
        @SerializedName("fecBaja")
        val fecBaja: String? = null,
        @SerializedName("situacion")
        val situacion: String? = null,
        @SerializedName("ibanInVerificado")
        val ibanInVerificado: String? = null,
        @SerializedName("ibanOutVerificado")
        val ibanOutVerificado: String? = null,
        @SerializedName("nivelKYC")
        val nivelKYC: String? = null,
        @SerializedName("observacionesNivelKYC")
        val observacionesNivelKYC: String? = null,
        @SerializedName("tipoPersona")
        val tipoPersona: String? = null,
        @SerializedName("organoAdmision")
        val organoAdmision: String? = null,
        @SerializedName("nivelKYCExigible")
        val nivelKYCExigible: String? = null,
        @SerializedName("fecUltimaRevisionPbc")
        val fecUltimaRevisionPbc: String? = null,
        @SerializedName("indicadorRiesgoIdentificacion")
        val indicadorRiesgoIdentificacion: String? = null,
        @SerializedName("indicadorRiesgoPais")
        val indicadorRiesgoPais: String? = null,
        @SerializedName("indicadorRiesgoSector")
        val indicadorRiesgoSector: String? = null,
        @SerializedName("indicadorRiesgoSectorNoAutorizacionIlicita")
        val indicadorRiesgoSectorNoAutorizacionIlicita: String? = null,
        @SerializedName("indicadorRiesgoListasBDFT")
        val indicadorRiesgoListasBDFT: String? = null,
        @SerializedName("fecUltimaComprobacionListasBCFT")
        val fecUltimaComprobacionListasBCFT: String? = null,
        @SerializedName("indicadorRiesgoListasPEP")
        val indicadorRiesgoListasPEP: String? = null,
        @SerializedName("fechaUltimaComprobacionListasPEP")
        val fechaUltimaComprobacionListasPEP: String? = null,
        @SerializedName("sociedadRegladaKYC")
        val sociedadRegladaKYC: String? = null,
        @SerializedName("indicadorIncidenciaLimitesKYC")
        val indicadorIncidenciaLimitesKYC: String? = null,
        @SerializedName("nuevoEmail")
        val nuevoEmail: String? = null,
        @SerializedName("incidenciasValidacionDireccion")
        val incidenciasValidacionDireccion: List<IncidenciaValidacionDireccion>? = null,
        @SerializedName("idClienteSefide")
        val idClienteSefide: String? = null,
        @SerializedName("idWallet")
        val idWallet: String? = null,
        @SerializedName("ibanInToken")
        val ibanInToken: String? = null,
        @SerializedName("ibanOutToken")
        val ibanOutToken: String? = null,
        @SerializedName("walletBlockchain")
        val walletBlockchain: WalletBlockchain? = null,
        val oauthToken: TokenDTO? = null
    ) {
        // Every property is a var, so an address can be edited in place after parsing, and its
        // equals and hashCode change with it. Only datosAdicionales is nullable. There are no
        // defaults, so Gson bypasses the constructor: a missing string key leaves null in a
        // non-null field, and a missing postal, residencia or fiscal key reads as false. validada
        // is a string, while postal, residencia and fiscal are booleans.
        data class Direccion(
            @SerializedName("direccion")
            var direccion: String,
            @SerializedName("via")
            var via: String,
            @SerializedName("numero")
            var numero: String,
            @SerializedName("datosAdicionales")
            var datosAdicionales: String?,
            @SerializedName("validada")
            var validada: String,
            @SerializedName("metodoValidacion")
            var metodoValidacion: String,
            @SerializedName("codigoPostal")
            var codigoPostal: String,
            @SerializedName("localidad")
            var localidad: String,
            @SerializedName("provincia")
            var provincia: String,
            @SerializedName("pais")
            var pais: String,
            @SerializedName("postal")
            var postal: Boolean,
            @SerializedName("residencia")
            var residencia: Boolean,
            @SerializedName("fiscal")
            var fiscal: Boolean,
            @SerializedName("codigoProvincia")
            var codigoProvincia: String,
            @SerializedName("codigoPais")
            var codigoPais: String
        )

        // Reuses Direccion both for the address that raised the incident and for each proposed
        // alternative, so a proposal has exactly the same shape as the original and can stand in
        // for it. Both lists are non-null in type. An incident whose JSON lacks the
        // "direccionesPropuestas" or "advertencias" key still leaves that field null, while an
        // empty array gives an empty list.
        data class IncidenciaValidacionDireccion(
            @SerializedName("direccion")
            val direccion: Direccion,
            @SerializedName("direccionesPropuestas")
            val direccionesPropuestas: List<Direccion>,
            @SerializedName("advertencias")
            val advertencias: List<String>
        )

        // All seven values are non-null strings with no defaults, so Gson fills each one only from
        // a key that is present, and a missing key leaves null behind a non-null type.
        // blockchainNetworkId is kept as text rather than a number, so any numeric comparison
        // needs an explicit conversion first.
        data class WalletBlockchain(
            @SerializedName("walletAddress")
            val walletAddress: String,
            @SerializedName("blockchainNetworkId")
            val blockchainNetworkId: String,
            @SerializedName("tokenAddress")
            val tokenAddress: String,
            @SerializedName("tokenName")
            val tokenName: String,
            @SerializedName("tokenType")
            val tokenType: String,
            @SerializedName("tokenSymbol")
            val tokenSymbol: String,
            @SerializedName("currency")
            val currency: String
        )
    }
}
