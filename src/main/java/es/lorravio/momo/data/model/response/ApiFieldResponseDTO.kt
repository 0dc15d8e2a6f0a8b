package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Objeto de respuesta común a la mayoría de productos
 *
 * Ejemplo:
 * ```
 * {
 *   "_datos": {
 *     "nombre": "paisesNacimiento",
 *     "lista": [
 *       {
 *         "valor": "0108",
 *         "descripcion": "AFGANISTAN",
 *         "adicional": "Y"
 *       }
 *     ]
 *   }
 * }
 * ```
 */
data class ApiFieldResponseDTO(
    @SerializedName("lista")
    val lista: List<ApiFieldValues>,

    @SerializedName("nombre")
    val nombre: String
) {
    /**
     * One entry of lista. In the example, valor holds a code and descripcion its readable text.
     * Gson fills the fields by reflection, so a missing key leaves null despite the non-null type.
     */
    data class ApiFieldValues(
        @SerializedName("valor")
        val valor: String,
        @SerializedName("descripcion")
        val descripcion: String,
        @SerializedName("adicional")
        val adicional: String
    )
}
