/*
 * A mutable holder of fourteen optional fields that can be passed through an Android Parcel.
 * writeToParcel flattens the fields in declaration order, and CREATOR rebuilds an instance by
 * reading them back in that same order, so the two must change together. Strings use the Parcel's
 * own null-aware string encoding, while the three nullable Booleans use a presence int followed by
 * a value int.
 */
package es.lorravio.momo.data.model.request

import android.os.Parcel
import android.os.Parcelable

data class DirectionDTO(
    var via: String? = null,
    var numero: String? = null,
    var datosAdicionales: String? = null,
    var validada: String? = null,
    var metodoValidacion: String? = null,
    var codigoPostal: String? = null,
    var localidad: String? = null,
    var provincia: String? = null,
    var pais: String? = null,
    var postal: Boolean? = null,
    var residencia: Boolean? = null,
    var fiscal: Boolean? = null,
    var codigoProvincia: String? = null,
    var codigoPais: String? = null
) : Parcelable {

    /**
     * Writes nine strings, then three flagged booleans, then two strings; a new field needs its
     * write at the same position as its read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(via)
        parcel.writeString(numero)
        parcel.writeString(datosAdicionales)
        parcel.writeString(validada)
        parcel.writeString(metodoValidacion)
        parcel.writeString(codigoPostal)
        parcel.writeString(localidad)
        parcel.writeString(provincia)
        parcel.writeString(pais)
        // Nullable booleans: presence flag (0/1) followed by the value when present
        val postal = this.postal
        if (postal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (postal) 1 else 0)
        }
        val residencia = this.residencia
        if (residencia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (residencia) 1 else 0)
        }
        val fiscal = this.fiscal
        if (fiscal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fiscal) 1 else 0)
        }
        parcel.writeString(codigoProvincia)
        parcel.writeString(codigoPais)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionDTO> {
        override fun createFromParcel(parcel: Parcel): DirectionDTO {
            // Kotlin evaluates these arguments in source order, so each boolean's flag is read
            // before its value. For postal = false the parcel holds 1 then 0, which reads back as
            // false, while null holds only 0 and the second read is skipped.
            return DirectionDTO(
                via = parcel.readString(),
                numero = parcel.readString(),
                datosAdicionales = parcel.readString(),
                validada = parcel.readString(),
                metodoValidacion = parcel.readString(),
                codigoPostal = parcel.readString(),
                localidad = parcel.readString(),
                provincia = parcel.readString(),
                pais = parcel.readString(),
                postal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                residencia = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                fiscal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                codigoProvincia = parcel.readString(),
                codigoPais = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DirectionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
