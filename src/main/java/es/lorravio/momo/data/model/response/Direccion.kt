/*
 * Carries an address between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and CREATOR rebuilds the object by reading them back in that same order. The
 * three flags travel as ints. Any field that is added or moved must be changed in both methods
 * together.
 */
package es.lorravio.momo.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class Direccion(
    var direccion: String?,
    var via: String?,
    var numero: String?,
    var datosAdicionales: String?,
    var validada: String?,
    var metodoValidacion: String?,
    var codigoPostal: String?,
    var localidad: String?,
    var provincia: String?,
    var pais: String?,
    var postal : Boolean = false,
    var residencia : Boolean = false,
    var fiscal : Boolean = false,
    var codigoProvincia: String?,
    var codigoPais: String?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(direccion)
        parcel.writeString(via)
        parcel.writeString(numero)
        parcel.writeString(datosAdicionales)
        parcel.writeString(validada)
        parcel.writeString(metodoValidacion)
        parcel.writeString(codigoPostal)
        parcel.writeString(localidad)
        parcel.writeString(provincia)
        parcel.writeString(pais)
        // Each flag is stored as an int, so postal=true writes 1 and false writes 0.
        parcel.writeInt(if(postal) 1 else 0)
        parcel.writeInt(if(residencia) 1 else 0)
        parcel.writeInt(if(fiscal) 1 else 0)
        parcel.writeString(codigoProvincia)
        parcel.writeString(codigoPais)
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Direccion> {
        override fun createFromParcel(parcel: Parcel): Direccion {
            // Reads must mirror writeToParcel: ten strings, then three ints where any nonzero
            // value is true, then two strings.
            return Direccion(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns size null slots, so size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<Direccion?> {
            return arrayOfNulls(size)
        }
    }

}
