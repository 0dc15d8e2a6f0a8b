/*
 * Describes a JSON request body as Kotlin data classes whose properties are all nullable and
 * default to null, so callers name only the arguments they need. Gson's @SerializedName fixes each
 * JSON key to the same spelling as its property, so renaming a Kotlin property leaves the wire
 * format unchanged. A nested data class describes a postal address in the same style.
 */
package es.lorravio.momo.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Carries customer fields, most of them strings, including flags such as emailVerificado and dates
 * such as fecNacimiento, so their format is whatever the caller passes; numeroSucursales is the
 * only scalar typed Int. With Gson's default settings, null properties are left out of the
 * serialized JSON, so ModifyCustomerRequestDTO(email = a, nuevoEmail = b) yields an object with
 * just those two keys. direcciones serializes as a JSON array of DirectionDTO elements, and the
 * generated copy() lets a caller change a few fields of an existing instance.
 */
data class ModifyCustomerRequestDTO(
    @SerializedName("agencia") val agencia: String? = null,
    @SerializedName("nombre") val nombre: String? = null,
    @SerializedName("telefonoMovil") val telefonoMovil: String? = null,
    @SerializedName("fecNacimiento") val fecNacimiento: String? = null,
    @SerializedName("nacionalidad") val nacionalidad: String? = null,
    @SerializedName("tipoIdentificador") val tipoIdentificador: String? = null,
    @SerializedName("idenOficial") val idenOficial: String? = null,
    @SerializedName("paisDocumentoOficial") val paisDocumentoOficial: String? = null,
    @SerializedName("apellidos") val apellidos: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("nuevoEmail") val nuevoEmail: String? = null,
    @SerializedName("emailVerificado") val emailVerificado: String? = null,
    @SerializedName("telefonoMovilVerificado") val telefonoMovilVerificado: String? = null,
    @SerializedName("paisResidencia") val paisResidencia: String? = null,
    @SerializedName("paisNacimiento") val paisNacimiento: String? = null,
    @SerializedName("tipoAlta") val tipoAlta: String? = null,
    @SerializedName("nie") val nie: String? = null,
    @SerializedName("fecEmisionIdenOficial") val fecEmisionIdenOficial: String? = null,
    @SerializedName("fecCaducidadIdenOficial") val fecCaducidadIdenOficial: String? = null,
    @SerializedName("ibanIn") val ibanIn: String? = null,
    @SerializedName("ibanOut") val ibanOut: String? = null,
    @SerializedName("idioma") val idioma: String? = null,
    @SerializedName("situacionJuridica") val situacionJuridica: String? = null,
    @SerializedName("cnae") val cnae: String? = null,
    @SerializedName("cno") val cno: String? = null,
    @SerializedName("iae") val iae: String? = null,
    @SerializedName("inscritaEn") val inscritaEn: String? = null,
    @SerializedName("numInscripcionRegistral") val numInscripcionRegistral: String? = null,
    @SerializedName("fecInscripcionRegistral") val fecInscripcionRegistral: String? = null,
    @SerializedName("nivelRRPP") val nivelRRPP: String? = null,
    @SerializedName("nivelIngresos") val nivelIngresos: String? = null,
    @SerializedName("volumenVentas") val volumenVentas: String? = null,
    @SerializedName("objetoSocial") val objetoSocial: String? = null,
    @SerializedName("numeroSucursales") val numeroSucursales: Int? = null,
    @SerializedName("paisesDondeOpera") val paisesDondeOpera: String? = null,
    @SerializedName("direcciones") val direcciones: List<DirectionDTO>? = null,
    @SerializedName("categoriaPBC") val categoriaPBC: String? = null,
    @SerializedName("riesgoPBC") val riesgoPBC: String? = null,
    @SerializedName("situacionDocumentoOficial") val situacionDocumentoOficial: String? = null,
    @SerializedName("pep") val pep: String? = null,
    @SerializedName("cargoPEP") val cargoPEP: String? = null,
    @SerializedName("paisPEP") val paisPEP: String? = null,
    @SerializedName("indicadorIncidenciaPBC") val indicadorIncidenciaPBC: String? = null,
    @SerializedName("indicadorColaborador") val indicadorColaborador: String? = null,
) {
    // Holds seven nullable string fields, each keyed in JSON by its own name; all default to null
    // so any subset can be given, and with Gson's defaults the unset ones are omitted from the
    // output.
    data class PostalAddress(
        @SerializedName("via") val via: String? = null,
        @SerializedName("numero") val numero: String? = null,
        @SerializedName("datosAdicionales") val datosAdicionales: String? = null,
        @SerializedName("codigoPostal") val codigoPostal: String? = null,
        @SerializedName("localidad") val localidad: String? = null,
        @SerializedName("codigoProvincia") val codigoProvincia: String? = null,
        @SerializedName("codigoPais") val codigoPais: String? = null
    )
}
