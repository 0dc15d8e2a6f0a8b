package es.lorravio.momo.data.repository.carddetail

/**
 * Identifies the card operation in progress. The limit entries come in groups of four per channel
 * (purchases, e-purchases, ATMs): per operation, then daily, weekly and monthly accumulated.
 * Declaration order fixes each ordinal, so inserting or reordering entries shifts the ordinals of
 * the ones after.
 */
enum class CardOperationType {
    /** Operación de activar tarjeta. */
    ACTIVATE_CARD,

    /** Operación de alias de tarjeta. */
    ALIAS,

    /** Operación de alta en OPC. */
    ENROLL_OPC,

    /** Operación de visualizar el PIN.*/
    VIEW_PIN,

    /** Operación de modificar el límite de operaciones de compras. */
    LIMITE_OPERACION_COMPRAS,
    /** Operación de modificar el límite acumulado diario de compras. */
    LIMITE_DIARIO_COMPRAS,
    /** Operación de modificar el límite acumulado semanal de compras. */
    LIMITE_SEMANAL_COMPRAS,
    /** Operación de modificar el límite acumulado mensual de compras. */
    LIMITE_MENSUAL_COMPRAS,

    /** Operación de modificar el límite de operaciones de ecompras. */
    LIMITE_OPERACION_ECOMPRAS,
    /** Operación de modificar el límite acumulado diario de ecompras. */
    LIMITE_DIARIO_ECOMPRAS,
    /** Operación de modificar el límite acumulado semanal de ecompras. */
    LIMITE_SEMANAL_ECOMPRAS,
    /** Operación de modificar el límite acumulado mensual de ecompras. */
    LIMITE_MENSUAL_ECOMPRAS,

    /** Operación de modificar el límite de operaciones de cajeros. */
    LIMITE_OPERACION_CAJEROS,
    /** Operación de modificar el límite acumulado diario de cajeros. */
    LIMITE_DIARIO_CAJEROS,
    /** Operación de modificar el límite acumulado semanal de cajeros. */
    LIMITE_SEMANAL_CAJEROS,
    /** Operación de modificar el límite acumulado mensual de cajeros. */
    LIMITE_MENSUAL_CAJEROS
}
