/*
 * Holds one account's identifiers, type, balances, currency and alias as an immutable value that
 * Android can pass through a Parcel. The Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The platform calls CREATOR to
 * rebuild instances from that stream.
 */
package es.lorravio.momo.features.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class AccountBasicInfo(
    val accountId: String,
    val accountIban: String,
    val accountType: String,
    val realBalance: Double,
    val sitCuenta: String,
    val availableBalance: Double,
    val divisa: String,
    val accountAlias: String,
    val codigoBicIbanEde: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, doubles included; the !!
     * throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(accountIban)
        parcel.writeString(accountType)
        parcel.writeDouble(realBalance)
        parcel.writeString(sitCuenta)
        parcel.writeDouble(availableBalance)
        parcel.writeString(divisa)
        parcel.writeString(accountAlias)
        parcel.writeString(codigoBicIbanEde)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountBasicInfo> {
        override fun createFromParcel(parcel: Parcel): AccountBasicInfo {
            return AccountBasicInfo(parcel)
        }
        override fun newArray(size: Int): Array<AccountBasicInfo?> = arrayOfNulls(size)
    }
}
