/*
 * Describes a file through five nullable strings; two instances are equal when all five match.
 */
package es.lorravio.momo.data.repository.homeaccounts

data class TestFichero(
    val extensionArchivo: String?,
    val idFichero: String?,
    val fechaCreacion: String?,
    val version: String?,
    val nombre: String?
)
