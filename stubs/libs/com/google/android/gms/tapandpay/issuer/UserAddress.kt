// Stand-in for play-services-tapandpay's issuer.UserAddress: the cardholder's billing address.
package com.google.android.gms.tapandpay.issuer

class UserAddress private constructor(
    val name: String?,
    val address1: String?,
    val address2: String?,
    val locality: String?,
    val administrativeArea: String?,
    val countryCode: String?,
    val postalCode: String?,
    val phoneNumber: String?
) {
    class Builder internal constructor() {
        private var name: String? = null
        private var address1: String? = null
        private var address2: String? = null
        private var locality: String? = null
        private var administrativeArea: String? = null
        private var countryCode: String? = null
        private var postalCode: String? = null
        private var phoneNumber: String? = null

        fun setName(name: String?) = apply { this.name = name }
        fun setAddress1(address1: String?) = apply { this.address1 = address1 }
        fun setAddress2(address2: String?) = apply { this.address2 = address2 }
        fun setLocality(locality: String?) = apply { this.locality = locality }
        fun setAdministrativeArea(administrativeArea: String?) = apply { this.administrativeArea = administrativeArea }
        fun setCountryCode(countryCode: String?) = apply { this.countryCode = countryCode }
        fun setPostalCode(postalCode: String?) = apply { this.postalCode = postalCode }
        fun setPhoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }
        fun build() = UserAddress(name, address1, address2, locality, administrativeArea, countryCode, postalCode, phoneNumber)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
