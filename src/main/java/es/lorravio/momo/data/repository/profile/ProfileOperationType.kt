package es.lorravio.momo.data.repository.profile

/**
 * Enum for defining operation types for updating profile information.
 */
enum class ProfileOperationType {
    /**
     * modifyCustomer has no branch for this value; addresses are sent through
     * modifyCustomerAddress.
     */
    UPDATE_ADDRESS,
    UPDATE_EMAIL,
    UPDATE_PHONE,
    UNDEFINED
}
